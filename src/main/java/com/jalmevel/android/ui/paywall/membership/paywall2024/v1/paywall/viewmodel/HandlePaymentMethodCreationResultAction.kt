/*
 * Routes the outcome of payment method creation. When it is true, the newest created method is
 * selected on the view model and, with autopay, payment goes on. When it is false, the view
 * model's failure handling runs. When it is null, the processing and waiting flags are cleared and
 * the confirm button gets the dismiss text.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel

class HandlePaymentMethodCreationResultAction(
    private val result: Boolean?,
    private val viewModel: MembershipPaywallViewModel,
    private val autopay: Boolean
) {

    suspend operator fun invoke() {
        when (result) {
            true -> {
                // A null last-created method makes the true case do nothing and leaves the view
                // state as it was.
                viewModel.paymentRepositoryRefactored.getLastCreatedPaymentMethod()?.let { paymentMethod ->
                    val paymentUUID = paymentMethod.paymentMethodId
                    // A null paymentType or cardEnding becomes an empty string, and
                    // paymentMethodIcon carries the card ending.
                    val (paymentMethodCaption, paymentMethodIcon) = paymentMethod.run {
                        val type = paymentType.orEmpty()
                        val icon = cardEnding.orEmpty()
                        type to icon
                    }

                    viewModel.run {
                        paymentUUID?.let { id ->
                            setSelectedPaymentMethod(
                                methodUuid = id,
                                methodType = paymentMethodCaption,
                                cardEnding = paymentMethodIcon
                            )
                            // Payment starts only after the selection call, and only when a method
                            // id was present.
                            if (autopay) {
                                payThroughStripe()
                            }
                        }
                    }
                }
            }

            false -> viewModel.handlePaymentFailed()
            null -> {
                // With no current state there is nothing to copy, so no update is made.
                viewModel.currentViewState()?.let { existingState ->
                    viewModel.updateViewState(
                        existingState.copy(
                            isProcessingTransaction = false,
                            confirmButtonText = viewModel.dismissText,
                            isWaitingForBackEndResponse = false
                        )
                    )
                }
            }
        }
    }

}
