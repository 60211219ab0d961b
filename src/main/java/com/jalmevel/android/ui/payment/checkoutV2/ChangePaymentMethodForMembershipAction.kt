/*
 * Moves a subscription to a chosen payment method and branches on the server response: not found,
 * an error carrying a payment intent to confirm, any other error, or success, which saves the new
 * method into the membership payment data and refreshes subscriptions.
 */
package com.jalmevel.android.ui.payment.checkoutV2

import com.jalmevel.android.analytics.events.payment.PaymentErrorType
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod

/**
 * Switches the membership to [paymentMethod], confirming the payment intent first when the server
 * asks for it.
 */
internal class ChangePaymentMethodForMembershipAction(
    private val viewModel: CheckoutViewModelV2,
    private val subscriptionId: String,
    private val paymentMethod: PaymentMethod,
) {
    suspend fun invoke() {
        // Throws a NullPointerException if the method has no id.
        val paymentMethodId = paymentMethod.paymentMethodId!!
        val response =
            viewModel.subscriptionRepositoryRefactored
                .changePaymentMethodForSubscription(subscriptionId, paymentMethodId)
        val dataError = response.dataError
        // Not found is checked first, so it ends the action before the intent branch and the
        // generic error branch can run.
        if (dataError != null && dataError.isResourceNotFound()) {
            viewModel.handleResourceNotFoundError()
            return
        }
        val paymentIntent =
            response.dataError
                ?.extras
                ?.paymentTransactionErrorResponse
                ?.paymentMethodError
                ?.paymentIntent
        // An error that carries a payment intent is not reported; instead the intent is confirmed,
        // and the lambda stores its id (empty if absent) and calls the change handler with true.
        if (paymentIntent != null) {
            viewModel.confirmMembershipPayment(paymentIntent) {
                viewModel.paymentPrefs.setApprovedPaymentIntentId(paymentIntent.extId ?: "")
                viewModel.handlePaymentMethodChangeForMembership(paymentMethod, true)
            }
        } else if (dataError != null) {
            viewModel.onPaymentProcessingError(dataError = dataError, errorType = PaymentErrorType.ChangePaymentMethod)
        } else {
            val updatedPaymentData =
                viewModel.paymentRepositoryRefactored.membershipPaymentData.copy(
                    paymentMethodType = paymentMethod.paymentType ?: "",
                    paymentMethodUuid = paymentMethodId,
                    cardEnding = paymentMethod.cardEnding ?: "",
                )
            viewModel.paymentRepositoryRefactored.savePaymentData(updatedPaymentData)
            // Both view state updates wait for the refresh.
            viewModel.refreshSubscriptions {
                viewModel.updateViewState(CheckoutUIStateV2.SwitchPaymentMethod(false))
                viewModel.updateViewState(CheckoutUIStateV2.SimplePaymentSuccessful())
            }
        }
    }
}
