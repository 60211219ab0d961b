/*
 * Saves the approved payment intent's external id in payment preferences, then calls
 * payForMembership again with true.
 */
package com.jalmevel.android.ui.payment.checkoutV2

import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse

private class ApprovedPaymentIntentSaver(
    private val viewModel: CheckoutViewModelV2,
    private val paymentIntent: PaymentTransactionErrorResponse.PaymentIntent
) : Function0<Unit> {
    override fun invoke() {
        viewModel.paymentPrefs.setApprovedPaymentIntentId(paymentIntent.extId ?: "")
        viewModel.payForMembership(true)
    }
}
