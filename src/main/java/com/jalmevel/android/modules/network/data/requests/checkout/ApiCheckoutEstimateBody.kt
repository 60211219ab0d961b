/*
 * Request body for a checkout estimate, with order options, bundles, shipments and a promotion
 * code sent as "promotion".
 */
package com.jalmevel.android.modules.network.data.requests.checkout

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a no-argument call builds an empty estimate; bundles is nullable
 * but shipments is not.
 */
data class ApiCheckoutEstimateBody(
    @SerializedName("orderOptions")
    val orderOptions: ApiEstimateOrderOptions = ApiEstimateOrderOptions(),
    @SerializedName("bundles")
    val bundles: List<ApiEstimateBundle>? = emptyList(),
    @SerializedName("shipments")
    val shipments: List<ApiEstimateShipment> = emptyList(),
    @SerializedName("promotion")
    val promotionCode: String? = null
)
