package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

class DefaultPlanSelector(
    private val planSet: PlanSetModel
) : (List<MembershipPlan>) -> PlanSetModel {
    /**
     * Changes the given plan set in place and returns it.
     */
    override fun invoke(plans: List<MembershipPlan>): PlanSetModel {
        planSet.plans = plans.toMutableList()
        // Falls back to the first plan when no plan matches the default plan id
        planSet.defaultPlan = planSet.plans.firstOrNull { it.subscriptionId == planSet.defaultPlanId }
            ?: planSet.plans[0]

        return planSet
    }
}
