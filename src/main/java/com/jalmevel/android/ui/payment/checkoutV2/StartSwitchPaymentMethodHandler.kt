/*
 * Handles the result of switching payment method: when the method is set to dismiss checkout if
 * nothing is selected, a false result dismisses the fragment.
 */
package com.jalmevel.android.ui.payment.checkoutV2

internal class StartSwitchPaymentMethodHandler(
    private val method: CheckoutUIStateV2.SwitchPaymentMethod,
    private val fragment: CheckoutFragmentV2
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (method.dismissCheckoutIfNoneSelected) {
            if (!result) {
                fragment.dismiss()
            }
        }
    }
}
