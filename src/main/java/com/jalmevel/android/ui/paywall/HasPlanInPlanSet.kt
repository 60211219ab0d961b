/*
 * Tests whether any plan in the set names this set as its default plan set.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

internal object HasPlanInPlanSet : (PlanSetModel) -> Boolean {
    override fun invoke(planSet: PlanSetModel): Boolean = planSet.plans.any { (it.payload?.defaultPlanSetId ?: "") == planSet.planSetId }
}
