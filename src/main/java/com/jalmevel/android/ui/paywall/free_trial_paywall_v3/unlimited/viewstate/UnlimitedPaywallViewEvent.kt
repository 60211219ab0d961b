/*
 * Defines ViewEvents that start a PayPal or Google Pay payment, each with a token, a BigDecimal
 * price and a currency string.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import java.math.BigDecimal

sealed class UnlimitedPaywallViewEvent : ViewEvent {
    /**
     * Only the PayPal event carries the recurringPayment flag.
     */
    data class StartPayPal(
        val token: String,
        val price: BigDecimal,
        val recurringPayment: Boolean,
        val currency: String
    ) : UnlimitedPaywallViewEvent()

    data class StartGPay(
        val token: String,
        val price: BigDecimal,
        val currency: String
    ) : UnlimitedPaywallViewEvent()
}
