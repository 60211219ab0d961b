/*
 * Gson body pairing a promotion code with an optional payment method id that defaults to null.
 */
package com.jalmevel.android.network.entities.requests.promotion

import com.google.gson.annotations.SerializedName

data class AddOnProductRedeemRequest(
    @SerializedName("promotionCode")
    val promotionCode: String = "",
    @SerializedName("paymentMethodId")
    val paymentMethodId: String? = null,
)
