/*
 * Chooses the payment result when the payment for a gift is changed, based on the last payment
 * method used and the request params.
 */
package com.jalmevel.android.use_cases.product_flow

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.use_cases.results.DeterminePaymentResult

internal class DeterminePaymentUseCaseHandleGiftingChangePayment1(private val input: DeterminePaymentParams) : Function1<Optional<PaymentMethod>, DeterminePaymentResult> {
    override fun invoke(lastPaymentMethodUsed: Optional<PaymentMethod>): DeterminePaymentResult {
        val giftingPaymentTypeForLastPaymentUsed: DeterminePaymentResult
        // An absent method, or one whose paymentType is null or empty, falls back to cash, and
        // this PayWithCash is built with no cost calculation argument.
        if (!lastPaymentMethodUsed.isPresent() || lastPaymentMethodUsed.get().paymentType.isNullOrEmpty()) {
            giftingPaymentTypeForLastPaymentUsed = DeterminePaymentResult.PayWithCash()
        } else {
            // Only a method with a non-empty paymentType reaches
            // getGiftingPaymentTypeForLastPaymentUsed, which receives the params as well.
            giftingPaymentTypeForLastPaymentUsed = DeterminePaymentUseCase.getGiftingPaymentTypeForLastPaymentUsed(input, lastPaymentMethodUsed.get())
        }
        return giftingPaymentTypeForLastPaymentUsed
    }
}
