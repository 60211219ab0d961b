/*
 * Predicate object, usable as a function value, that is true when the plan set model has a default
 * plan.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

internal object HasDefaultPlan : (PlanSetModel) -> Boolean {
    override fun invoke(planSetModel: PlanSetModel): Boolean {
        return planSetModel.defaultPlan != null
    }
}
