/*
 * Attaches a fixed payment method to each incoming payment details value, building the pair that
 * JoinMembershipRequest reads as first and second.
 */
package com.jalmevel.android.payment

import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.payments.PaymentDetails

class JoinMembershipPairMapper(private val paymentMethod: PaymentMethod) : (PaymentDetails) -> Pair<PaymentDetails, PaymentMethod> {
    override fun invoke(it: PaymentDetails): Pair<PaymentDetails, PaymentMethod> = Pair(it, paymentMethod)
}
