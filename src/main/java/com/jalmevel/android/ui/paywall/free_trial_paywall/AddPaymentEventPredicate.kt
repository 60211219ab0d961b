/*
 * Lets through only payment events whose event code equals 14 and rejects every other code.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.ui.payment.PaymentEvent
import io.reactivex.functions.Predicate

object AddPaymentEventPredicate : Predicate<PaymentEvent> {
    override fun test(event: PaymentEvent): Boolean {
        return event.event == 14
    }
}
