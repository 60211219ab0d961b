/*
 * These ViewEvents ask the screen to start a payment flow, each carrying a token, a BigDecimal
 * price and a currency string.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import java.math.BigDecimal

sealed class DiscountedPaywallViewEvent: ViewEvent {
    /**
     * Unlike StartGPay, this event also says whether the payment recurs.
     */
    data class StartPayPal(
        val token: String,
        val price: BigDecimal,
        val recurringPayment: Boolean,
        val currency: String,
    ) : DiscountedPaywallViewEvent()

    data class StartGPay(
        val token: String,
        val price: BigDecimal,
        val currency: String,
    ) : DiscountedPaywallViewEvent()
}
