/*
 * Models what the discounted membership paywall screen can show: its content, a loading toggle,
 * payment success, and a call-to-action label for each payment method. Being sealed, it lets a
 * `when` over it be exhaustive.
 */
package com.jalmevel.android.ui.paywall.membership.discount.viewstate

import android.text.Spannable
import com.jalmevel.android.core.viewstate.ViewState

sealed class DiscountedPaywallViewState: ViewState {

    /**
     * The title is a Spannable so it can carry styling. The price and perks arrive as
     * ready-formatted strings.
     */
    data class PaywallData(
        val headerImage: String,
        val title: Spannable,
        val subtitle: String,
        val totalPrice: String,
        val firstPerkText: String,
        val secondPerkText: String,
        val thirdPerkText: String,
        val forthPerkText: String
    ): DiscountedPaywallViewState()

    data class LoadingState(val enable: Boolean): DiscountedPaywallViewState()

    object SuccessPayment : DiscountedPaywallViewState()
    /**
     * The three CTA variants share one shape, so only the subclass tells which payment button the
     * text belongs to.
     */
    data class DefaultPaymentCta(val text: String): DiscountedPaywallViewState()
    data class PayPalPaymentCta(val text: String): DiscountedPaywallViewState()
    data class GPayPaymentCta(val text: String): DiscountedPaywallViewState()
}
