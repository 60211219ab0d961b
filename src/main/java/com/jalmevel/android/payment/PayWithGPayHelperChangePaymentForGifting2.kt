/*
 * Redeems the add-on product of the promotion named by the helper's promotionHandle, paying with
 * the given method, and emits whether the redeem response was successful.
 */
package com.jalmevel.android.payment

import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import io.reactivex.Single
import io.reactivex.SingleSource

internal class PayWithGPayHelperChangePaymentForGifting2(
    private val helper: PayWithGPayHelper,
) : Function1<PaymentMethod, SingleSource<out Boolean>> {
    override fun invoke(paymentMethod: PaymentMethod): SingleSource<out Boolean> {
        // When promotionHandle is null, the lookup still runs with an empty string.
        return helper.promotionsRepository
            .getPromotionByHandle(helper.promotionHandle ?: "")
            .flatMap {
                // it.get() relies on the promotion lookup having found a value. After the redeem,
                // jalmevelSubscriptions is collected with toList() and then mapped back to the
                // redeem result, so that stream must complete before the success check runs.
                helper.promotionsRepository.redeemAddOnProduct(it.get(), paymentMethod)
                    .flatMap { result ->
                        helper.subscriptionRepository.jalmevelSubscriptions.toList().map { result }
                    }
                    .flatMap { response ->
                        if (response.isSuccessful) {
                            Single.just(true)
                        } else {
                            Single.just(false)
                        }
                    }
            }
    }
}
