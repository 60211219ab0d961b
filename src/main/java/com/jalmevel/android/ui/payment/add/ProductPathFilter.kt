/*
 * Predicate for the plain product path: accepts payment details that are neither a subscription
 * nor a bundle.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.objecttypes.payments.PaymentDetails

private object ProductPathFilter : (PaymentDetails) -> Boolean {
    override fun invoke(p1: PaymentDetails): Boolean {
        return !p1.isSubscription && !p1.isBundle
    }
}
