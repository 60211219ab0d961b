/*
 * One-shot events sent to the view: start a PayPal or Google Pay payment with a token, amount and
 * currency, or dismiss with a success flag.
 */
package com.jalmevel.android.ui.productflow.featurepaywall.viewstate

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.core.viewstate.ViewEvent
import java.math.BigDecimal

@StabilityInferred(parameters = 0)
sealed class FeaturePaywallViewEvent : ViewEvent {
    /**
     * recurringPayment exists only here; StartGPay has no such field.
     */
    @StabilityInferred(parameters = 0)
    data class StartPayPal(
        val token: String,
        val price: BigDecimal,
        val recurringPayment: Boolean,
        val currency: String
    ) : FeaturePaywallViewEvent()
    @StabilityInferred(parameters = 0)
    data class StartGPay(
        val token: String,
        val price: BigDecimal,
        val currency: String
    ) : FeaturePaywallViewEvent()

    @StabilityInferred(parameters = 0)
    data class Dismiss(
        val success: Boolean
    ) : FeaturePaywallViewEvent()
}
