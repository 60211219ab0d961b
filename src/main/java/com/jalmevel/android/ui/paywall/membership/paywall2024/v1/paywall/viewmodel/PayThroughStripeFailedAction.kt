/*
 * Passes a payment failure straight to the view model's failure handler.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel

class PayThroughStripeFailedAction(
    private val viewModel: MembershipPaywallViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.handlePaymentFailed()
    }
}
