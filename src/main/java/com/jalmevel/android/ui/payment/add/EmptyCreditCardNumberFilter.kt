/*
 * Predicate matching payment events with an empty credit card number; any character, even
 * whitespace, makes it fail.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.ui.payment.PaymentEvent

private object EmptyCreditCardNumberFilter : (PaymentEvent) -> Boolean {
    override fun invoke(it: PaymentEvent): Boolean {
        return it.creditCardNumber.isEmpty()
    }
}
