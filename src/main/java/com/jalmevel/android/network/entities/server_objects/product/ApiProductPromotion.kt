/*
 * A Gson-mapped, Serializable promotion record that holds its id, an apply count, a credit cost
 * and a list of shipment methods.
 */
package com.jalmevel.android.network.entities.server_objects.product

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.responses.shipment.ApiProductShipmentMethod
import java.io.Serializable

/**
 * Every parameter has a default, so keys missing from the JSON keep these values.
 */
data class ApiProductPromotion(
    @SerializedName("promotionId")
    val promotionId: String = "",
    @SerializedName("applyCount")
    val applyCount: Int = 0,
    @SerializedName("productCreditCost")
    val productCreditCost: Int = 0,
    @SerializedName("shipmentMethods")
    val shipmentMethods: List<ApiProductShipmentMethod> = listOf()
) : Serializable
