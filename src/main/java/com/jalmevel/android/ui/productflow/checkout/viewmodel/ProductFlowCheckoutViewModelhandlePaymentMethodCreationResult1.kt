/*
 * Acts on the three-state outcome of creating a payment method. On true it reads back the newest
 * method, stores its type and id in the payment data and, if payAfterCreation is set, completes
 * the order. On false it maps the error to a message resource and fails the transaction. On null
 * it only turns off the loading state.
 */
package com.jalmevel.android.ui.productflow.checkout.viewmodel

import com.jalmevel.android.ui.payment.stripe.StripePaymentFailureMessageMapper
import com.jalmevel.android.ui.payment.stripe.StripeThrowableParser
import com.jalmevel.android.ui.productflow.checkout.viewstate.ProductFlowCheckoutViewState

import kotlinx.coroutines.CoroutineScope

internal class `ProductFlowCheckoutViewModel$handlePaymentMethodCreationResult$1`(
    private val result: Boolean?,
    private val model: ProductFlowCheckoutViewModel,
    private val error: Throwable?,
    private val payAfterCreation: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (result) {
            true -> {
                val method = model.paymentRepositoryRefactored.getLastCreatedPaymentMethod()
                // A missing method re-enters the handler with false, so the user sees a
                // failed-transaction message instead of nothing.
                if (method != null) {
                    val repository = model.paymentRepositoryRefactored
                    val paymentData = model.paymentRepositoryRefactored.getPaymentData()
                    // copy keeps the other payment fields, and a null type or id is saved as an
                    // empty string.
                    repository.savePaymentData(
                        paymentData.copy(
                            paymentType = method.paymentType ?: "",
                            paymentMethodId = method.paymentMethodId ?: ""
                        )
                    )
                    // The order is completed only after the payment data has been saved.
                    if (payAfterCreation) {
                        model.completeOrder()
                    }
                } else {
                    // The created payment method could not be read back
                    model.handlePaymentMethodCreationResult(false)
                }
            }
            false -> {
                val details = StripeThrowableParser.toFailureDetails(error)
                model.transactionFailed(StripePaymentFailureMessageMapper.messageResId(details))
            }
            null -> model.updateViewState(ProductFlowCheckoutViewState.LoadingState(false))
        }
    }
}
