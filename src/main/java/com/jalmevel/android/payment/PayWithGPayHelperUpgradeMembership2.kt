/*
 * Pairs an already chosen payment method with the current payment details, turning the
 * repository's details stream into a Single so the result can feed the next chained step.
 */
package com.jalmevel.android.payment

import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import io.reactivex.SingleSource

internal class PayWithGPayHelperUpgradeMembership2 constructor(
    private val helper: PayWithGPayHelper
) : Function1<PaymentMethod, SingleSource<out Pair<PaymentDetails, PaymentMethod>>> {
    /**
     * take(1) keeps later emissions from failing singleOrError, while a stream that completes
     * empty still ends in an error.
     */
    override fun invoke(
            paymentMethod: PaymentMethod
        ) = helper.paymentRepository.paymentDetailsStream
            .take(1)
            .map { paymentDetails: PaymentDetails ->
                Pair(
                    paymentDetails,
                    paymentMethod
                )
            }
            .singleOrError()
}
