/*
 * Records one shipment status change: when it happened, and the status it moved from and to.
 * Implementing Serializable lets Java serialization write it.
 */
package com.jalmevel.android.network.entities.requests.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiOrderShipmentHistory(
    @SerializedName("movedAt") var movedAt: Long? = null,
    @SerializedName("fromStatus") var fromStatus: String? = null,
    @SerializedName("toStatus") var toStatus: String? = null

) : Serializable
