/*
 * Callback that closes the checkout fragment first, then runs the optional failure callback if one
 * was given.
 */
package com.jalmevel.android.ui.payment.checkoutV2

private class DismissOnPaymentFailure(
    private val checkoutFragment: CheckoutFragmentV2,
    private val onPaymentFailure: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        checkoutFragment.dismiss()
        onPaymentFailure?.invoke()
    }
}
