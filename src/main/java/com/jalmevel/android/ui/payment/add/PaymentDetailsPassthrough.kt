/*
 * Mapping function that ignores the subscription Optional and returns the payment details captured
 * at construction, so a subscription lookup can resume with the original details.
 */
package com.jalmevel.android.ui.payment.add

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.payments.PaymentDetails

internal class PaymentDetailsPassthrough(private val paymentDetails: PaymentDetails) :
    (Optional<UserSubscription>) -> PaymentDetails {
    override fun invoke(it: Optional<UserSubscription>): PaymentDetails {
        return paymentDetails
    }
}
