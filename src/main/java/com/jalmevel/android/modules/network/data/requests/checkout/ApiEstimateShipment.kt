/*
 * Holds one shipment estimate's fields as plain data, with each JSON key pinned by @SerializedName
 * so renaming a Kotlin property does not change the wire name.
 */
package com.jalmevel.android.modules.network.data.requests.checkout

import com.google.gson.annotations.SerializedName

/**
 * Only addressId, quantity and sendToSelf must be supplied; everything else may be omitted. Gson's
 * default settings leave null fields out of the JSON, so unset optional values are absent, but
 * orderedProducts defaults to an empty list and is always written, as [] when empty, unlike
 * orderedGifts, which defaults to null.
 */
data class ApiEstimateShipment(
        @SerializedName("addressId")
        val addressId: String,
        @SerializedName("shipmentMethodId")
        val shipmentMethodId: String?,
        @SerializedName("shipmentId")
        val shipmentId: String?,
        @SerializedName("serialId")
        val serialId: Long? = null,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("sendToSelf")
        val sendToSelf: Boolean,
        @SerializedName("shipmentDate")
        val shipmentDate: Long?= null,
        @SerializedName("requestedDeliveryDate")
        val requestedDeliveryDate: String? = null,
        @SerializedName("override")
        val override: ApiEstimateOverride? = null,
        @SerializedName("paymentType")
        val paymentType: String? = null,
        @SerializedName("creditCost")
        val creditCost: Int? = null,
        @SerializedName("monetaryCost")
        val monetaryCost: Int? = null,
        @SerializedName("monetaryTax")
        val monetaryTax: Int? = null,
        @SerializedName("orderedProducts")
        val orderedProducts: List<ApiEstimateOrderedProduct> = listOf(),
        @SerializedName("orderedGifts")
        val orderedGifts: List<ApiEstimateOrderedGift>? = null,
        @SerializedName("deliveryEstimate")
        val deliveryEstimate: ApiDeliveryEstimate? = null
)
