/*
 * Predicate accepting payment details flagged as a subscription, using the same test as
 * SubscriptionFilter.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.objecttypes.payments.PaymentDetails

private object SubscriptionPathFilter : (PaymentDetails) -> Boolean {
    override fun invoke(it: PaymentDetails): Boolean {
        return it.isSubscription
    }
}
