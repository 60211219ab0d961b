/*
 * Pairs a chosen payment method with the current payment details, taking the first value from the
 * details stream as a Single.
 */
package com.jalmevel.android.payment

import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import io.reactivex.SingleSource

class JoinMembershipDetails(private val helper: PayWithGPayHelper) : (PaymentMethod) -> SingleSource<out Pair<PaymentDetails, PaymentMethod>> {
    override fun invoke(paymentMethod: PaymentMethod): SingleSource<out Pair<PaymentDetails, PaymentMethod>> {
        // take(1) lets singleOrError finish after the first item. A stream that completes empty
        // errors instead.
        return helper.paymentRepository.getPaymentDetailsStream()
            .take(1)
            .map(JoinMembershipPairMapper(paymentMethod))
            .singleOrError()
    }
}
