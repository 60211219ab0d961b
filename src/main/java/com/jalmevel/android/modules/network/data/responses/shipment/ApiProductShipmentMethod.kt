/*
 * Holds one product's shipment option as Gson maps it from JSON, with server keys renamed and
 * Serializable so it can be passed whole.
 */
package com.jalmevel.android.modules.network.data.responses.shipment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiProductShipmentMethod(
        @SerializedName("shipmentMethodId") val shipmentMethodUuid: String = "",
        @SerializedName("supportedCountryIds") val countries: List<Int>? = emptyList(),
        @SerializedName("creditCost") val creditCost: Int = 0,
        @SerializedName("monetaryCost") val monetaryCost: Int = 0,
        @SerializedName("monetaryTax") val monetaryTax: Int = 0
) : Serializable
