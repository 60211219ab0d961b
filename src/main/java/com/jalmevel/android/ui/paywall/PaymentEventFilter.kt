/*
 * Predicate that passes only payment events whose event field equals 14.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.ui.payment.PaymentEvent

object PaymentEventFilter : (PaymentEvent) -> Boolean {

    override fun invoke(it: PaymentEvent): Boolean {
        return it.event == 14
    }
}
