/*
 * Describes one product as Gson reads it from JSON. Every field is nullable, so absent keys leave
 * null. It gathers the product's cost, promotions, shipment methods and option types as nested API
 * entities. It points to illustration, sticker, template, stamp and special place groups only by
 * lists of ids.
 */
package com.jalmevel.android.modules.network.data.entities.product

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.product.cost.ApiCost
import com.jalmevel.android.modules.network.data.entities.product.options.ApiLinkedProductOptionType
import com.jalmevel.android.modules.network.data.entities.product.promotion.ApiProductPromotion
import com.jalmevel.android.modules.network.data.responses.shipment.ApiProductShipmentMethod

class ApiProduct(
        @SerializedName("handle") val handle: String? = null,
        @SerializedName("productId") val productId: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("infoUrl") val infoUrl: String? = null,
        @SerializedName("creditCost") val creditCost: Int? = null,
        @SerializedName("illustrationGroupIds") val illustrationGroupIds: List<String>? = null,
        @SerializedName("stickerGroupIds") val stickerGroupsIds: List<String>? = null,
        @SerializedName("shipmentMethods") val shipmentMethods: List<ApiProductShipmentMethod>? = null,
        @SerializedName("productOptions") val productOptionTypes: List<ApiLinkedProductOptionType>? = null,
        @SerializedName("templateGroupIds") val templateGroupIds: List<String>? = null,
        @SerializedName("stampGroupIds") val stampGroupIds: List<String>? = null,
        @SerializedName("promotions") val productPromotions: List<ApiProductPromotion>? = null,
        @SerializedName("cost") val productCost: ApiCost? = null,
        @SerializedName("specialPlaceGroupIds") val specialPlacesGroupIds: List<String>? = null,
        @SerializedName("attributes") val attributes: Map<String, Int>? = null)
