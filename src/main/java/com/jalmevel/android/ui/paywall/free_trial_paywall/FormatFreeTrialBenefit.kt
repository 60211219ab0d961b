/*
 * Formats one trial benefit by running its title and description through the presenter's
 * membershipFormatter for the given plan, and returns a copy instead of changing the input.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan

import io.reactivex.functions.Function

internal class FormatFreeTrialBenefit(
    private val outer: FetchFreeTrialBenefits,
    private val plan: MembershipPlan
) : Function<MembershipPlan.FreeTrialBenefit, MembershipPlan.FreeTrialBenefit> {
    override fun apply(benefit: MembershipPlan.FreeTrialBenefit) =
        outer.presenter.membershipFormatter.run {
            with(benefit) {
                // A null title or description is formatted from an empty string. Both fields get
                // the same flow tag: "GC" when presenter.isGcFlow is true, otherwise "PC".
                copy(
                    benefitTitle = getFreeTrialBenefit(
                        benefitTitle ?: "",
                        plan,
                        if (outer.presenter.isGcFlow) "GC"
                        else "PC"
                    ),
                    benefitDescription = getFreeTrialBenefit(
                        benefitDescription ?: "",
                        plan,
                        if (outer.presenter.isGcFlow) "GC"
                        else "PC"
                    )
                )
            }
        }
}
