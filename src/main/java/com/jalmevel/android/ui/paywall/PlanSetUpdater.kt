/*
 * Replaces the event's plans with those that have change-plan costs, fixes up the default plan,
 * and returns the same mutated plan set.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.ui.paywall.premium_bus.PremiumEvent

class PlanSetUpdater(private val event: PremiumEvent) : (List<MembershipPlan>) -> PlanSetModel? {

    override fun invoke(it: List<MembershipPlan>): PlanSetModel? {
        event.planSet.plans = it.filter { item -> !item.changePlanCosts.isNullOrEmpty() }.toMutableList()
        // For example, plans [A with no costs, B, C] become [B, C]; a default lacking costs
        // becomes B, or null if no plans remain.
        if (event.planSet.defaultPlan?.changePlanCosts.isNullOrEmpty()) {
            event.planSet.defaultPlan = if (event.planSet.plans.isNullOrEmpty()) null else event.planSet.plans?.first()
        }
        return event.planSet
    }
}
