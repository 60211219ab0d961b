/*
 * Holds optional payment details; credits defaults to 0 and every other field defaults to null.
 */
package com.jalmevel.android.objecttypes.payments

import com.jalmevel.android.utils.PriceUtils
import java.math.BigDecimal

class PaymentData(
    val totalPrice: BigDecimal? = null,
    val token: String? = null,
    val credits: Int? = 0,
    val consumableType: String? = null,
    val consumableId: String? = null,
    val nonce: String? = null,
    val paymentIntentId: String? = null
) {

    /**
     * Passes totalPrice, which may be null, unchanged to PriceUtils for conversion to the server's
     * integer format.
     */
    fun getTotalPriceServerFormat(): Int {
        return PriceUtils.convertToServerPrice(totalPrice)
    }
}
