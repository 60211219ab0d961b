/*
 * Defines the closed set of actions the discounted paywall handles: six payload-free taps or close
 * requests, then three outcomes of creating a payment method. Because the class is sealed, a when
 * expression over these actions can be checked for exhaustiveness, so adding a subtype flags any
 * such when that misses it.
 */
package com.jalmevel.android.ui.paywall.membership.discount.viewstate

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.core.viewstate.ViewAction

@StabilityInferred(parameters = 1)
sealed class DiscountedPaywallViewAction : ViewAction {

    @StabilityInferred(parameters = 1)
    object PaymentMethodTapped : DiscountedPaywallViewAction()

    @StabilityInferred(parameters = 1)
    object PayNowTapped : DiscountedPaywallViewAction()

    @StabilityInferred(parameters = 1)
    object NoThanksTapped : DiscountedPaywallViewAction()

    @StabilityInferred(parameters = 1)
    object FaqTapped : DiscountedPaywallViewAction()

    @StabilityInferred(parameters = 1)
    object TcsTapped : DiscountedPaywallViewAction()

    @StabilityInferred(parameters = 1)
    object ClosePaywall : DiscountedPaywallViewAction()

    // Payment method results
    @StabilityInferred(parameters = 1)
    data class OnPaymentMethodCreated(val methodUuid: String) : DiscountedPaywallViewAction()
    /**
     * A singleton like the tap actions, so comparisons are by identity and it carries no data.
     */
    @StabilityInferred(parameters = 1)
    object OnPaymentMethodCanceled : DiscountedPaywallViewAction()
    /**
     * The failure arrives only as a String, with no exception or cause attached.
     */
    @StabilityInferred(parameters = 1)
    data class OnPaymentMethodFailed(val error: String) : DiscountedPaywallViewAction()
}
