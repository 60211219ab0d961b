/*
 * Tests whether any plan in a set names that set's own id as its default plan set id.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.functions.Predicate

object PlanSetDefaultPlanSetIdPredicate : Predicate<PlanSetModel> {
    /**
     * A missing payload or id is compared as an empty string.
     */
    override fun test(planSet: PlanSetModel) = planSet.plans
            .firstOrNull({ (it.payload?.defaultPlanSetId ?: "") == planSet.planSetId }) != null
}
