/*
 * Zero-argument callback whose invocation reports a payment failure to the view model.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel

internal class PaymentFailedCallbackTwo(
    private val model: MembershipPaywallViewModel,
) : () -> Unit {
    override fun invoke() {
        model.handlePaymentFailed()
    }
}
