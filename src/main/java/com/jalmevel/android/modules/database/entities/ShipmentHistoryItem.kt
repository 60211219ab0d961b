/*
 * One shipment status entry with its timestamp; status defaults to empty, timestamp to 0, and
 * tracking may be null.
 */
package com.jalmevel.android.modules.database.entities

import com.google.gson.annotations.SerializedName

data class ShipmentHistoryItem(
        @SerializedName("status")
        val status: String = "",
        @SerializedName("timestamp")
        val timestamp: Long = 0,
        @SerializedName("tracking")
        val tracking: String? = null
)
