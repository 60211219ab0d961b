/*
 * Makes a copy of a plan-group benefit with its title and description run through the view model's
 * translate, leaving every other field as it was.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup

class BenefitTranslator(
    private val model: FreeTrialPaywallV2ViewModel
) : (MembershipPlanGroup.Benefit) -> MembershipPlanGroup.Benefit {
    override fun invoke(benefit: MembershipPlanGroup.Benefit): MembershipPlanGroup.Benefit = benefit.copy(
        title = model.translate(benefit.title),
        description = model.translate(benefit.description)
    )
}
