/*
 * The discounted paywall screen reports user input through these ViewAction types: taps on its
 * buttons and links, closing, and the outcome of adding a payment method.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class DiscountedPaywallViewAction : ViewAction {
    object NoThanksTapped : DiscountedPaywallViewAction()
    object PayNowTapped : DiscountedPaywallViewAction()
    object PaymentMethodTapped : DiscountedPaywallViewAction()
    object FaqTapped : DiscountedPaywallViewAction()
    object TcsTapped : DiscountedPaywallViewAction()
    object ClosePaywall : DiscountedPaywallViewAction()
    object OnPaymentMethodCanceled : DiscountedPaywallViewAction()
    /**
     * Success carries the new method's identifier, while failure carries only an error string.
     */
    data class OnPaymentMethodCreated(val methodUuid: String) : DiscountedPaywallViewAction()
    data class OnPaymentMethodFailed(val error: String) : DiscountedPaywallViewAction()
}
