/*
 * Defines the closed set of commands that the free trial paywall sends to its screen, from opening
 * or embedding checkout to closing and showing error dialogs. Because the class is sealed, a when
 * expression over these actions must cover every subtype to compile, so adding an action forces
 * each such handler to deal with it.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

sealed class FreeTrialPaywallAction {
    data class StartCheckoutScreen(val input: DeterminePaymentParams) : FreeTrialPaywallAction()
    data class SetCheckoutFragment(val input: DeterminePaymentParams) : FreeTrialPaywallAction()
    data class StartFreeTrialButtonVisible(val show: Boolean) : FreeTrialPaywallAction()

    data class SetBenefits(val benefits: List<MembershipPlanGroup.Benefit>) : FreeTrialPaywallAction()
    data class SetSelectedPlan(val planPosition: Int) : FreeTrialPaywallAction()

    /**
     * Only success is required; the other two flags default to false and goTo defaults to null.
     */
    data class CloseActivity(
        val success: Boolean,
        val shouldContinueFlow: Boolean = false,
        val clickedClosePaywall: Boolean = false,
        val goTo: String? = null
    ) : FreeTrialPaywallAction()

    data class ShowConfirmationDialog(val membershipPlan: MembershipPlan?) : FreeTrialPaywallAction()

    object ShowMembershipExistsErrorDialog : FreeTrialPaywallAction()
    object ShowPaymentErrorDialog : FreeTrialPaywallAction()
    object ShowNetworkErrorDialog : FreeTrialPaywallAction()
    object ShowServerErrorDialog : FreeTrialPaywallAction()
}
