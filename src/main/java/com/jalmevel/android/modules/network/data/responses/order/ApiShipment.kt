/*
 * Holds one shipment of an order as Gson maps it from same-named JSON keys, with identifiers,
 * timestamps, status, address, contents and history; two checks classify it by its first ordered
 * product.
 */
package com.jalmevel.android.modules.network.data.responses.order

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress
import com.jalmevel.android.modules.network.data.requests.checkout.ApiDeliveryEstimate

/**
 * orderUuid is the only var, so only it can be reassigned after parsing; the nullable fields,
 * including address and the lists, may be absent.
 */
data class ApiShipment(
    @SerializedName(value = "orderId")
    val orderId: Long,
    @SerializedName(value = "orderUuid")
    var orderUuid: String,
    @SerializedName(value = "orderCreatedAt")
    val orderCreatedAt: Long,
    @SerializedName(value = "orderUpdatedAt")
    val orderUpdatedAt: Long?,
    @SerializedName(value = "serialId")
    val serialId: Long,
    @SerializedName(value = "shipmentId")
    val shipmentId: String,
    @SerializedName(value = "shipmentDate")
    val shipmentDate: Long?,
    @SerializedName(value = "processStatus")
    val processStatus: String,
    @SerializedName(value = "address")
    val address: ApiAddress?,
    @SerializedName(value = "quantity")
    val quantity: Long,
    @SerializedName(value = "hidden")
    val hidden: Boolean,
    @SerializedName(value = "override")
    val override: ApiShipmentOverride?,
    @SerializedName(value = "createdAt")
    val createdAt: Long,
    @SerializedName(value = "updatedAt")
    val updatedAt: Long?,
    @SerializedName(value = "orderedProducts")
    val orderedProducts: List<ApiOrderedProduct>?,
    @SerializedName(value = "orderedGifts")
    val orderedGifts: List<ApiOrderedGift>?,
    @SerializedName(value = "shipmentHistory")
    val shipmentHistory: List<ApiShipmentHistory>? = emptyList(),
    @SerializedName(value = "deliveryEstimate")
    val deliveryEstimate: ApiDeliveryEstimate? = null
) {

    /**
     * Only the first ordered product decides: a null or empty list, or a null product or render
     * type, gives false; a first renderType of "GC" gives true.
     */
    fun isGreetingCard() = orderedProducts?.firstOrNull()?.product?.renderType == "GC"

    /**
     * Same rule with "PC", so it and isGreetingCard are never both true.
     */
    fun isPostcard() = orderedProducts?.firstOrNull()?.product?.renderType == "PC"

}
