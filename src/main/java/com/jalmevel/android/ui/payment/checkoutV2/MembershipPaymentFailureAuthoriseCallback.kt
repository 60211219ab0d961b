/*
 * When invoked, moves the checkout view into the simple payment successful state.
 */
package com.jalmevel.android.ui.payment.checkoutV2

internal class MembershipPaymentFailureAuthoriseCallback(private val viewModel: CheckoutViewModelV2) : () -> Unit {
    override fun invoke() {
        viewModel.updateViewState(CheckoutUIStateV2.SimplePaymentSuccessful())
    }
}
