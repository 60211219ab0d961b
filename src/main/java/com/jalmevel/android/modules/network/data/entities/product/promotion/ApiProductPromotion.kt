package com.jalmevel.android.modules.network.data.entities.product.promotion

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.responses.shipment.ApiProductShipmentMethod
import java.io.Serializable

/**
 *
 * @param promotionId promo uuid
 * @param applyCount number of applicable items per shipment method
 * @param shipmentMethods list of shipment methods those selected product could be send by
 *
 */
data class ApiProductPromotion(

        @SerializedName("promotionId") val promotionId: String = "",

        @SerializedName("applyCount") val applyCount: Int = 0,

        @SerializedName("productCreditCost") val productCreditCost: Int = 0,

        @SerializedName("shipmentMethods") val shipmentMethods: List<ApiProductShipmentMethod> = emptyList()

): Serializable
