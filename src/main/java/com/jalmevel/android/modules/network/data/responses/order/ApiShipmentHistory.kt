/*
 * Models one status change of a shipment, keyed by Gson names.
 */
package com.jalmevel.android.modules.network.data.responses.order

import com.google.gson.annotations.SerializedName

data class ApiShipmentHistory(
    @SerializedName("status") val status: String,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("tracking") val tracking: List<ApiTrackingInfo>
) {

    /**
     * Tracking steps nested under one history entry, each with its own status and timestamp.
     */
    data class ApiTrackingInfo(
        @SerializedName("status") val status: String,
        @SerializedName("timestamp") val timestamp: Long,
    )
}
