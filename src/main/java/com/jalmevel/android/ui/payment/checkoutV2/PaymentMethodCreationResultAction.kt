/*
 * Drives the checkout after an attempt to create a payment method: failure or cancel updates the
 * UI and stops, while success loads the last created method from the repository and routes it to a
 * membership change, an automatic simple payment or the payment result step.
 */
package com.jalmevel.android.ui.payment.checkoutV2

/** Reacts to the outcome of creating a payment method: `true` success, `false` failure, `null` cancelled. */
internal class PaymentMethodCreationResultAction(
    private val result: Boolean?,
    private val viewModel: CheckoutViewModelV2,
    private val autoPay: Boolean,
) {

    suspend fun invoke() {
        if (result != true) {
            when (result) {
                null -> viewModel.updateViewState(CheckoutUIStateV2.RevertViewState)
                else -> {
                    viewModel.updateViewEvent(CheckoutUiEventsV2.ShowErrorDialog)
                    viewModel.updateViewState(CheckoutUIStateV2.UpdateCheckoutButton(viewModel.setCheckoutButton()))
                }
            }
            return
        }

        val paymentRepositoryRefactored = viewModel.paymentRepositoryRefactored
        val paymentMethod = paymentRepositoryRefactored.getLastCreatedPaymentMethod()
        if (paymentMethod != null) {
            viewModel.paymentMethodViewModel.paymentMethod = paymentMethod

            viewModel.updateViewState(CheckoutUIStateV2.UpdateCheckoutButton(viewModel.setCheckoutButton()))

            // Order matters: a membership change wins over autoPay, which wins over the default
            // result step.
            when {
                viewModel.isChangePayment -> viewModel.handlePaymentMethodChangeForMembership(paymentMethod)
                autoPay -> viewModel.payForSimpleProduct(false)
                else -> viewModel.setDeterminePaymentResult(viewModel.paymentInfo, true)
            }
        } else {
            // Success without a stored method is handled as a failed creation.
            viewModel.handlePaymentMethodCreationResult(false)
        }
    }
}
