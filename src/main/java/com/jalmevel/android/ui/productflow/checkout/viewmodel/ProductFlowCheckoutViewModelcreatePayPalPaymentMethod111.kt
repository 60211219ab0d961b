/*
 * Adapts a result-and-error callback to the view model's payment-method result handler, passing
 * both values through unchanged.
 */
package com.jalmevel.android.ui.productflow.checkout.viewmodel

internal class `ProductFlowCheckoutViewModel$createPayPalPaymentMethod$1$1$1`(
    private val model: ProductFlowCheckoutViewModel
) : (Boolean?, Throwable?) -> Unit {
    override fun invoke(result: Boolean?, error: Throwable?) {
        // The handler's second parameter is not passed, so its default value applies.
        model.handlePaymentMethodCreationResult(result, error = error)
    }
}
