/*
 * Lets through only plan sets whose plans list is non-empty.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

internal object DefaultPlanSetHasPlansFilter: (PlanSetModel) -> Boolean {
    override fun invoke(planSet: PlanSetModel): Boolean =
        !planSet.plans.isEmpty()

}
