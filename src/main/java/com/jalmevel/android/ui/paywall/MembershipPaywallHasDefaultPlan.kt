/*
 * Predicate that is true once a default plan has been attached to the plan set.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

object MembershipPaywallHasDefaultPlan : (PlanSetModel) -> Boolean {
    override fun invoke(it: PlanSetModel) = it.defaultPlan != null
}
