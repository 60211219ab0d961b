/*
 * Callback that runs the pay-click handling only when it was built with proceedPayment true;
 * otherwise invoking it does nothing.
 */
package com.jalmevel.android.ui.productflow.checkout.viewmodel

internal class `ProductFlowCheckoutViewModel$handleCreditPackSelection$1$1`(
    private val proceedPayment: Boolean,
    private val model: ProductFlowCheckoutViewModel
) : () -> Unit {
    override fun invoke() {
        if (proceedPayment) {
            model.handleOnPayClicked()
        }
    }
}
