/*
 * Holds a delivery estimate that Gson maps from the JSON keys named in each SerializedName
 * annotation. Every property is nullable and defaults to null, so a key that is missing reads as
 * null and never as a made-up value.
 */
package com.jalmevel.android.modules.network.data.requests.checkout

import com.google.gson.annotations.SerializedName

data class ApiDeliveryEstimate(
        @SerializedName("requestedDeliveryDate")
        val requestedDeliveryDate: String? = null,
        @SerializedName("postalService")
        val postalService: String? = null,
        @SerializedName("inProductText")
        val inProductText: String? = null,
        @SerializedName("deliveryDate")
        val deliveryDate: String? = null,
        @SerializedName("isServiceDisrupted")
        val isServiceDisrupted: Boolean? = null,
        @SerializedName("deliveryEstimateRuleId")
        val deliveryEstimateRuleId: Int? = null,
        @SerializedName("isDelivered")
        val isDelivered: Boolean? = null
)
