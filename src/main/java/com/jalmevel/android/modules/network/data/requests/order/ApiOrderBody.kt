/*
 * Gson request body for an order, with JSON names fixed by @SerializedName. Every parameter has a
 * default, so Kotlin emits a no-arg constructor, and absent keys leave null or an empty product
 * list.
 */
package com.jalmevel.android.modules.network.data.requests.order

import com.google.gson.annotations.SerializedName

data class ApiOrderBody(

    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("creditCost") val creditCost: Int? = null,
    @SerializedName("monetaryCost") val monetaryCost: Int? = null,
    @SerializedName("paymentMethodId") val paymentMethodId: String? = null,
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("updatedAt") val updatedAt: Long? = null,
    @SerializedName("cancelledAt") val cancelledAt: Long? = null,
    @SerializedName("orderedProducts") val orderedProducts: List<ApiOrderProduct> = ArrayList()
)
