/*
 * Lists the closed set of states for a discounted paywall screen, so a when over this sealed type
 * can cover every case without an else.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewstate

import android.text.Spannable
import com.jalmevel.android.core.viewstate.ViewState

sealed class DiscountedPaywallViewState: ViewState {
    /**
     * One type carries the flag, so the same state can both turn loading on and turn it off.
     */
    data class LoadingState(val enable: Boolean) : DiscountedPaywallViewState()
    data class PaywallData(
        val headerImage: String,
        val title: Spannable,
        val subtitle: String,
        val totalPrice: String,
        val firstPerkText : String,
        val secondPerkText : String,
        val thirdPerkText : String,
        val forthPerkText : String
    ) : DiscountedPaywallViewState()
    /**
     * The payment button's text, with one state per payment method.
     */
    data class DefaultPaymentCta(val text : String) : DiscountedPaywallViewState()
    data class GPayPaymentCta(val text : String) : DiscountedPaywallViewState()
    data class PayPalPaymentCta(val text : String) : DiscountedPaywallViewState()
    object SuccessPayment : DiscountedPaywallViewState()
}
