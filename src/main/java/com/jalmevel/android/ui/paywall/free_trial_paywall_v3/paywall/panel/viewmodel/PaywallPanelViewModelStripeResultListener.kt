/*
 * Handles the result of a Stripe-path membership payment. It clears the in-progress flag and sends
 * method-creation results to createPaymentMethod with a type string. On failure, it looks for a
 * payment intent in the error, so that a payment needing confirmation goes to confirmPayment
 * instead of the retry dialog.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewmodel

import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase

internal class PaywallPanelViewModelStripeResultListener(
    private val model: PaywallPanelViewModel
) : (MembershipPaymentUseCase.Result) -> Unit {
    override fun invoke(
        result: MembershipPaymentUseCase.Result
    ) {
        model.processInProgress = false
        when (result) {
            is MembershipPaymentUseCase.Result.CreatePayPalMethod -> {
                // In createPaymentMethod, "paypal" and "new" both lead to the add-payment-method
                // flow; only "googlepay" opens Google Pay and pays right after the method is
                // created.
                model.createPaymentMethod("paypal")
            }

            is MembershipPaymentUseCase.Result.CreateGPayMethod -> {
                model.createPaymentMethod("googlepay")
            }

            is MembershipPaymentUseCase.Result.CreateCardMethod -> {
                model.createPaymentMethod("new")
            }

            is MembershipPaymentUseCase.Result.Success -> {
                model.handlePaymentSuccess()
            }

            is MembershipPaymentUseCase.Result.Failure -> {
                // The ?. chain gives null if any link is missing, which shows the retry dialog. A
                // present intent goes to confirmPayment, which runs the payment again once it is
                // approved.
                val paymentIntent = result.dataError?.extras?.paymentTransactionErrorResponse?.paymentMethodError?.paymentIntent

                when (paymentIntent) {
                    null -> {
                        model.handlePaymentFailed()
                    }
                    else -> {
                        model.confirmPayment(paymentIntent)
                    }
                }
            }
        }
    }
}
