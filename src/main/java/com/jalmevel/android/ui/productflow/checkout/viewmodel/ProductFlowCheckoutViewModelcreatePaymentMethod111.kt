/*
 * Adapts a result-and-error callback to the view model's payment-method result handler, passing
 * the result and error through.
 */
package com.jalmevel.android.ui.productflow.checkout.viewmodel

internal class `ProductFlowCheckoutViewModel$createPaymentMethod$1$1$1`(
    private val model: ProductFlowCheckoutViewModel
) : (Boolean?, Throwable?) -> Unit {
    override fun invoke(result: Boolean?, error: Throwable?) {
        // Unlike the sibling adapters, this one passes false explicitly as the second argument.
        model.handlePaymentMethodCreationResult(result, false, error)
    }
}
