/*
 * Holds one gifted item of an order as Gson reads it from a JSON response; each property is bound
 * to its JSON key by SerializedName, so renaming a property does not change parsing.
 */
package com.jalmevel.android.modules.network.data.responses.order

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.responses.gift.ApiGift

/**
 * Only shipment_id uses a snake_case key. The five nullable properties may be absent from the
 * JSON, while Gson leaves a non-null Long at zero when its key is missing.
 */
data class ApiOrderedGift(
        @SerializedName("shipment_id") val shipmentId: Long,
        @SerializedName("serialId") val serialId: Long?,
        @SerializedName("orderedGiftId") val orderedGiftId: String?,
        @SerializedName("productId") val productId: String,
        @SerializedName("variantId") val variantId: String,
        @SerializedName("sku") val sku: String,
        @SerializedName("monetaryCost") val monetaryCost: Long,
        @SerializedName("monetaryTax") val monetaryTax: Long,
        @SerializedName("originalMonetaryCost") val originalMonetaryCost: Long?,
        @SerializedName("creditCost") val creditCost: Long,
        @SerializedName("originalCreditCost") val originalCreditCost: Long?,
        @SerializedName("weight") val weight: Long,
        @SerializedName("gift") val giftVariant: ApiGift.ApiGiftVariant?
)
