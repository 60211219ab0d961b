/*
 * Room entity for the orders_shipment_history table, keyed by server UUID, holding a list of
 * status transitions.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(
        tableName = "orders_shipment_history"
)

data class OrderShipmentEntity(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = "server_uuid")
        val serverUUID: String = "",
        @ColumnInfo(name = "uuid")
        val uuid: String = "",
        @ColumnInfo(name = "status_history")
        val status: List<OrderHistory>? = null,
        @ColumnInfo(name = "created_at")
        val createdAt: Long = 0,
) {

    data class OrderHistory(
            @SerializedName("movedAt")
            val movedAt: Long? = 0,
            @SerializedName("fromStatus")
            val fromStatus: String? = "",
            @SerializedName("toStatus")
            val toStatus: String? = "",
    )
}
