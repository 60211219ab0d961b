/*
 * Lists the user inputs the unlimited paywall screen can send as a ViewAction: taps, closing, plan
 * selection and the outcomes of the payment-method flow.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class UnlimitedPaywallViewAction : ViewAction {
    object PayNowTapped : UnlimitedPaywallViewAction()
    object PaymentMethodTapped : UnlimitedPaywallViewAction()
    object FaqTapped : UnlimitedPaywallViewAction()
    object TcsTapped : UnlimitedPaywallViewAction()
    object OnPaymentMethodCanceled : UnlimitedPaywallViewAction()
    data class OnPaymentMethodFailed(val error: String) : UnlimitedPaywallViewAction()
    object ClosePaywall: UnlimitedPaywallViewAction()
    data class OnPaymentMethodCreated(val methodUuid: String) : UnlimitedPaywallViewAction()
    /**
     * Carries only the chosen plan's uuid string, not the whole plan data.
     */
    data class OnPlanSelected(val uuid: String) : UnlimitedPaywallViewAction()
    object NoThanksTapped : UnlimitedPaywallViewAction()
}
