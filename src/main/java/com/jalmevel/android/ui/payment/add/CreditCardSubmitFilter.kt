/*
 * Predicate matching payment events whose event code equals 9; it rejects every other code.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.ui.payment.PaymentEvent

private object CreditCardSubmitFilter : (PaymentEvent) -> Boolean {
    override fun invoke(e: PaymentEvent): Boolean {
        return e.event == 9
    }
}
