/*
 * Translates each plan through the view model's translation manager and returns the same plan
 * objects in a new list.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan

class PlansTranslator(
    private val model: FreeTrialPaywallV2ViewModel
) : (List<MembershipPlan>) -> List<MembershipPlan> {
    override fun invoke(plans: List<MembershipPlan>): List<MembershipPlan> = plans.map {
        it.translate(model.translationManager)
        // Returns the same instance that translate was called on, so any translation has to change
        // that object itself.
        it
    }
}
