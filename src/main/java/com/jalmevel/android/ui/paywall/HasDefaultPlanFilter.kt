/*
 * Predicate that keeps only plan sets with a non-null defaultPlan.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

object HasDefaultPlanFilter : (PlanSetModel) -> Boolean {

    override fun invoke(it: PlanSetModel): Boolean {
        return it.defaultPlan != null
    }
}
