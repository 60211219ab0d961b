/*
 * Predicate accepting only payment details whose isSubscription flag is set.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.objecttypes.payments.PaymentDetails

private object SubscriptionFilter : (PaymentDetails) -> Boolean {
    override fun invoke(p1: PaymentDetails): Boolean {
        return p1.isSubscription
    }
}
