/*
 * Holds one shipment option for a product as Gson reads it from JSON, mapping server keys to
 * Kotlin names; being Serializable lets the whole object travel in Java serialization.
 */
package com.jalmevel.android.network.entities.server_objects.shipment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a key missing from the JSON leaves zero costs, an empty id or
 * an empty country list.
 */
data class ApiProductShipmentMethod(
        @SerializedName("shipmentMethodId")
        val shipmentMethodUuid: String = "",

        @SerializedName("supportedCountryIds")
        val countries: List<Int>? = emptyList(),

        @SerializedName("creditCost")
        val creditCost: Int = 0,

        @SerializedName("monetaryCost")
        val monetaryCost: Int = 0,

        @SerializedName("monetaryTax")
        val monetaryTax: Int = 0
) : Serializable
