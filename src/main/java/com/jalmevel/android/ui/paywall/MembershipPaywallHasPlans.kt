/*
 * Predicate that is true when the plan set holds at least one plan.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

object MembershipPaywallHasPlans : (PlanSetModel) -> Boolean {
    override fun invoke(it: PlanSetModel) = !it.plans.isEmpty()
}
