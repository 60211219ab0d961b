/*
 * Passes only plan sets that hold at least one loaded plan.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.functions.Predicate

object PlanSetHasPlansPredicate : Predicate<PlanSetModel> {
    override fun test(planSet: PlanSetModel) = planSet.plans.isNotEmpty()
}
