/*
 * Pays for the gifted add-on product with the given payment method and reports success as a
 * Boolean. The recipient fields, cost and product id come from the helper's giftingProduct.
 * GiftPaymentResultHandler then reads the response and logs analytics.
 */
package com.jalmevel.android.payment

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.requests.membership.MembershipGiftingRequest
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import io.reactivex.Single
import io.reactivex.SingleSource

class PayForGiftRequest(private val helper: PayWithGPayHelper) : (Optional<PaymentMethod>) -> SingleSource<out Boolean> {
    override fun invoke(method: Optional<PaymentMethod>): SingleSource<out Boolean> =
        if (method.isPresent) {
            // If the gifting product or any recipient field is missing, it falls back to an empty
            // string, or to 0 for the cost, and the request is still sent.
            val recipientData = helper.giftingProduct?.recipientData
            val name = recipientData?.name ?: ""
            val email = recipientData?.email ?: ""
            val message = recipientData?.message ?: ""
            val monetaryCost = helper.giftingProduct?.monetaryCost ?: 0
            val paymentMethodId = method.get().paymentMethodId ?: ""
            // The constructor takes email before name, which is the reverse of the order they are
            // read above.
            val request = MembershipGiftingRequest(
                email,
                name,
                message,
                monetaryCost,
                paymentMethodId
            )
            helper.addOnProductsRepository.payForAddOnProduct(helper.giftingProduct?.addonProductId ?: "", request)
                .flatMap(GiftPaymentResultHandler(helper))
        } else {
            // An absent payment method gives false with no network call.
            Single.just(false)
        }
}
