/*
 * True when any plan's payload gives a default plan set id equal to this set's own planSetId.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

object MembershipPaywallHasMatchingPlan: (PlanSetModel) -> Boolean {
    override fun invoke(it: PlanSetModel) =
        it.plans.firstOrNull { plan -> plan.payload?.defaultPlanSetId.orEmpty() == it.planSetId } != null
}
