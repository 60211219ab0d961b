/*
 * Function object that, when invoked, routes to the view model's handlePaymentFailed.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel

internal class PaymentFailedCallbackOne(
    private val model: MembershipPaywallViewModel,
) : () -> Unit {
    override fun invoke() {
        model.handlePaymentFailed()
    }
}
