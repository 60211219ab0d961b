/*
 * Sets the checkout view state to successful membership payment when invoked.
 */
package com.jalmevel.android.ui.payment.checkoutV2

private class MembershipPaymentSuccessCallback(
    private val viewModel: CheckoutViewModelV2
) : Function0<Unit> {
    override fun invoke() {
        viewModel.updateViewState(CheckoutUIStateV2.MembershipPaymentSuccessful)
    }
}
