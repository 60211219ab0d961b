/*
 * Turns the result of paying for a gift add-on into a Boolean. On success it first logs a purchase
 * analytics event chosen by the gifted product's content type.
 */
package com.jalmevel.android.payment

import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.Single
import io.reactivex.SingleSource

class GiftPaymentResultHandler(private val helper: PayWithGPayHelper) : (Data<AddOnProductResponse, DataError?>) -> SingleSource<out Boolean> {
    override fun invoke(it: Data<AddOnProductResponse, DataError?>): SingleSource<out Boolean> =
        if (it.isSuccessful) {
            // Only "credit" and "membership" log an event. Any other type, or a null gifting
            // product or content, logs nothing but still returns true.
            when (helper.giftingProduct?.content?.type) {
                "credit" -> helper.purchaseAnalyticsInteractor.purchaseGiftCreditCardPack()
                "membership" -> helper.purchaseAnalyticsInteractor.purchaseGiftMembership()
            }
            Single.just(true)
        } else {
            Single.just(false)
        }
}
