/*
 * Handles the result of a Braintree-path membership payment. It clears the in-progress flag, then,
 * depending on the result type, starts the PayPal or Google Pay token flow, asks the coordinator
 * to add a card, or shows the success or failure outcome on the view model.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewmodel

import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase

internal class PaywallPanelViewModelBraintreeResultListener(
    private val model: PaywallPanelViewModel
) : (MembershipPaymentUseCase.Result) -> Unit {
    override fun invoke(
        result: MembershipPaymentUseCase.Result
    ) {
        // Cleared before branching, so later payment data updates can turn loading off even when
        // another flow starts from here.
        model.processInProgress = false
        when (result) {
            is MembershipPaymentUseCase.Result.CreatePayPalMethod -> {
                model.startPayPal()
            }
            is MembershipPaymentUseCase.Result.CreateGPayMethod -> {
                model.startGPay()
            }
            is MembershipPaymentUseCase.Result.CreateCardMethod -> {
                model.sendCoordinatorEvent(
                    GlobalCoordinatorEvent.AddCardPaymentMethod
                )
            }
            is MembershipPaymentUseCase.Result.Success -> {
                model.handlePaymentSuccess()
            }
            is MembershipPaymentUseCase.Result.Failure -> {
                model.handlePaymentFailed()
            }
        }
    }
}
