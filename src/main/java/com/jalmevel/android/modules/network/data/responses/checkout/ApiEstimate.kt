/*
 * Holds an order estimate as Gson reads it from JSON. Each property is bound to its key by
 * @SerializedName, so a Kotlin name can change without changing the wire format. serialId,
 * orderEstimateId and userId are required. Payment, status, timestamps and the nested account,
 * options and promotion are optional. Bundles and shipments use element types from the
 * request-side checkout package.
 */
package com.jalmevel.android.modules.network.data.responses.checkout

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.requests.checkout.ApiEstimateBundle
import com.jalmevel.android.modules.network.data.requests.checkout.ApiEstimateShipment

/**
 * Default values of null or emptyList() apply when Kotlin code leaves out an argument. bundles is
 * typed nullable, but shipments is not.
 */
data class ApiEstimate(
    @SerializedName("serialId") val serialId: Long,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("orderEstimateId") val orderEstimateId: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("paymentMethodId") val paymentMethodId: String? = null,
    @SerializedName("paymentTransactionId") val paymentTransactionId: String? = null,
    @SerializedName("paymentAmount") val paymentAmount: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("modifiedAt") val modifiedAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("deletedAt") val deletedAt: String? = null,
    @SerializedName("account") val account: ApiEstimateAccount? = null,
    @SerializedName("orderOptions") val orderOptions: ApiEstimateOrderOptions? = null,
    @SerializedName("bundles") val bundles: List<ApiEstimateBundle>? = emptyList(),
    @SerializedName("shipments") val shipments: List<ApiEstimateShipment> = emptyList(),
    @SerializedName("promotion") val promotion: ApiEstimatePromotion? = null
)
