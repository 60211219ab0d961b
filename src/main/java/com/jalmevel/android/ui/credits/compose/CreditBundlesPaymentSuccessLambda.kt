/*
 * Records the payment id on the checkout params, then posts them to the view model as a payment
 * success action.
 */
package com.jalmevel.android.ui.credits.compose

import com.jalmevel.android.core.base.viewmodel.SideEffect

class CreditBundlesPaymentSuccessLambda(
    private val sideEffect: SideEffect,
    private val viewModel: CreditBundlesViewModel
) : (String?) -> Unit {

    /**
     * The side effect must be a StartCheckout, or the cast throws.
     */
    override fun invoke(paymentId: String?) {
        (sideEffect as CreditBundlesUiEvent.StartCheckout).params.transactionId = paymentId
        viewModel.postAction(
            CreditBundlesUiAction.onPaymentSuccess(
                (sideEffect as CreditBundlesUiEvent.StartCheckout).params
            )
        )
    }
}
