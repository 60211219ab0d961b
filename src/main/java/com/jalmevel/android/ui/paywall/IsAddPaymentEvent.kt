/*
 * Predicate object that is true only for payment events whose event code equals 14.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.ui.payment.PaymentEvent

internal object IsAddPaymentEvent : (PaymentEvent) -> Boolean {
    override fun invoke(paymentEvent: PaymentEvent): Boolean {
        return paymentEvent.event == 14
    }
}
