/*
 * Tests whether a plan set holds at least one plan.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

internal object HasPlans : (PlanSetModel) -> Boolean {
    override fun invoke(planSet: PlanSetModel): Boolean = planSet.plans.isNotEmpty()
}
