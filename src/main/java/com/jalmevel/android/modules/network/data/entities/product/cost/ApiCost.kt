package com.jalmevel.android.modules.network.data.entities.product.cost

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Network model for cost details.
 */
data class ApiCost(
        @SerializedName("creditCost")
        val creditCost: Int? = 0,

        @SerializedName("monetaryCost")
        val monetaryCost: Int? = 0,

        @SerializedName("monetaryTax")
        val monetaryTax: Int? = 0,

        @SerializedName("payload")
        val payload: Payload? = null) : Serializable {

    /**
     * Additional details.
     */
    data class Payload(
            @SerializedName("beforePrice")
            val beforePrice: Int? = 0,

            @SerializedName("monetaryPrice")
            val monetaryPrice: Int? = 0): Serializable
}
