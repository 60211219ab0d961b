/*
 * Sealed set of events the paywall panel emits to start a PayPal or GPay payment, each carrying a
 * token, a `BigDecimal` price and a currency.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import java.math.BigDecimal

sealed class PaywallPanelViewEvent : ViewEvent {

    /**
     * Only this event has the recurring-payment flag; `StartGPay` has none.
     */
    data class StartPayPal(
        val token: String,
        val price: BigDecimal,
        val recurringPayment: Boolean,
        val currency: String,
    ) : PaywallPanelViewEvent()

    data class StartGPay(
        val token: String,
        val price: BigDecimal,
        val currency: String,
    ) : PaywallPanelViewEvent()
}
