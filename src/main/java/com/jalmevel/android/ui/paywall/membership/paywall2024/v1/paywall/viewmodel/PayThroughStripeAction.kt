/*
 * Runs the membership payment use case and maps its result onto the view model. The three creation
 * results each request a payment method of one kind. Success hands the plan to the success
 * handler. Failure either confirms a returned payment intent or falls back to the failed action.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel

import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.use_cases.membership.MembershipPaymentSuspendUseCase

class PayThroughStripeAction(
    private val viewModel: MembershipPaywallViewModel,
    private val plan: MembershipPlanEntity
) {

    suspend operator fun invoke() {
        val result = viewModel.membershipPaymentUseCase.getAction()
        // The in-progress flag is cleared as soon as the use case returns, before any branch runs.
        viewModel.processInProgress = false
        when (result) {
            is MembershipPaymentSuspendUseCase.Result.CreatePayPalMethod -> {
                viewModel.createPaymentMethod("paypal")
            }

            is MembershipPaymentSuspendUseCase.Result.CreateGPayMethod -> {
                viewModel.createPaymentMethod("googlepay")
            }

            is MembershipPaymentSuspendUseCase.Result.CreateCardMethod -> {
                viewModel.createPaymentMethod("new")
            }

            is MembershipPaymentSuspendUseCase.Result.Success -> {
                viewModel.handlePaymentSuccess(plan)
            }

            is MembershipPaymentSuspendUseCase.Result.Failure -> {
                // Because also returns the intent itself, the fallback runs only when some link in
                // this chain is null.
                result.dataError?.extras?.paymentTransactionErrorResponse?.paymentMethodError?.paymentIntent?.also {
                    viewModel.confirmPayment(it)
                } ?: PayThroughStripeFailedAction(viewModel).invoke()
            }
        }
    }
}
