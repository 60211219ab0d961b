/*
 * Models events that start a Google Pay or PayPal checkout, each carrying a token, a price and a
 * currency.
 */
package com.jalmevel.android.ui.paywall.membership.discount.viewstate

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.core.viewstate.ViewEvent
import java.math.BigDecimal

@StabilityInferred(parameters = 1)
sealed class DiscountedPaywallViewEvent : ViewEvent {

    /**
     * Data-class equality uses BigDecimal.equals, which checks scale, so a price of 9.90 differs
     * from 9.9.
     */
    @StabilityInferred(parameters = 0)
    data class StartGPay(
        val token: String,
        val price: BigDecimal,
        val currency: String,
    ) : DiscountedPaywallViewEvent()

    /**
     * Adds recurringPayment, the one field StartGPay lacks.
     */
    @StabilityInferred(parameters = 0)
    data class StartPayPal(
        val token: String,
        val price: BigDecimal,
        val recurringPayment: Boolean,
        val currency: String
    ) : DiscountedPaywallViewEvent()
}
