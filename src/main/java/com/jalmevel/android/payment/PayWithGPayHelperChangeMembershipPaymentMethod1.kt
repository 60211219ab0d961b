/*
 * Turns an optional payment method into a Single that tells whether the active subscription now
 * uses it. False covers three cases: no method given, no active subscription, or a server response
 * that is not successful.
 */
package com.jalmevel.android.payment

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Change the payment method of the active membership subscription to be [paymentMethod].
 */
internal class PayWithGPayHelperChangeMembershipPaymentMethod1(
    private val helper: PayWithGPayHelper,
) : Function1<Optional<PaymentMethod>, SingleSource<out Boolean>> {
    override fun invoke(paymentMethod: Optional<PaymentMethod>): SingleSource<out Boolean> {
        return if (paymentMethod.isPresent) {
            // This branch only runs when a method is present, so the later paymentMethod.get() has
            // a value to return.
            helper.subscriptionRepository.activeSubscription
                .flatMap { subscription ->
                    if (subscription.isPresent) {
                        // The subscription's id and the method's id are sent to the server, and
                        // the response's isSuccessful flag becomes the emitted Boolean.
                        helper.subscriptionRepository.changePaymentMethodForSubscription(
                            subscription.get().subscriptionId,
                            paymentMethod.get().paymentMethodId
                        )
                            .flatMap { response ->
                                if (response.isSuccessful) {
                                    Single.just(true)
                                } else {
                                    Single.just(false)
                                }
                            }
                    } else {
                        // An error from activeSubscription or from the change call is passed on as
                        // an error, not turned into false.
                        Single.just(false)
                    }
                }
        } else {
            Single.just(false)
        }
    }
}
