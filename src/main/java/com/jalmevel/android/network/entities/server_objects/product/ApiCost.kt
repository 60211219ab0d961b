/*
 * Maps a product's cost from the server as Gson fields, with an optional payload of before and
 * monetary prices.
 */
package com.jalmevel.android.network.entities.server_objects.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field is nullable despite its 0 default, so readers must handle null as well as zero.
 */
data class ApiCost(
        @SerializedName("creditCost")
        val creditCost: Int? = 0,
        @SerializedName("monetaryCost")
        val monetaryCost: Int? = 0,
        @SerializedName("monetaryTax")
        val monetaryTax: Int? = 0,
        @SerializedName("payload")
        val payload: Payload? = null
): Serializable {

    data class Payload(
        @SerializedName("beforePrice")
        val beforePrice: Int? = 0,
        @SerializedName("monetaryPrice")
        val monetaryPrice: Int? = 0
    ): Serializable
}
