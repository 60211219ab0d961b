package com.jalmevel.android.repositories.mapper.order

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.network.data.responses.order.ShipmentOrder
import com.jalmevel.android.repositories.mapper.DataMapper
import java.util.UUID

object ApiOrderToEntityMapper : DataMapper<ShipmentOrder, OrderEntity> {

    // "Shipped" only when some shipment has no history yet and every shipment is posted
    private fun getOrderStatus(shipmentOrder: ShipmentOrder): String {
        val status = shipmentOrder.shipments.any { it.shipmentHistory == null }.let { hasShipmentWithoutHistory ->
            if (hasShipmentWithoutHistory &&
                shipmentOrder.shipments.all { it.processStatus.toLowerCase(Locale.current) == "posted" }
            ) {
                return@let "Shipped"
            }

            ""
        }
        return status
    }

    override fun map(obj: ShipmentOrder): OrderEntity {
        // Render type comes from the first shipment's first ordered product; empty string when
        // either list is empty or null.
        val renderType = obj.shipments.firstOrNull()?.orderedProducts?.firstOrNull()?.product?.renderType ?: ""
        // Status is always empty; a missing local uuid gets a new random UUID per call, and a
        // missing update time becomes 0.
        return OrderEntity(
            uuid = obj.localUuid.nullIfEmpty() ?: UUID.randomUUID().toString(),
            serverUuid = obj.uuid,
            status = "",
            type = renderType,
            createdAt = obj.createdAt,
            updatedAt = obj.updatedAt ?: 0,
        )
    }
}
