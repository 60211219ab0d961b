/*
 * Copies one network shipment history entry's status and timestamp into a stored item. The
 * greeting card mapper runs it through mapList after dropping entries whose status is "Posted".
 */
package com.jalmevel.android.repositories.mapper.order

import com.jalmevel.android.modules.database.entities.ShipmentHistoryItem
import com.jalmevel.android.modules.network.data.responses.order.ApiShipmentHistory
import com.jalmevel.android.repositories.mapper.DataMapper

object ApiShipmentHistoryToEntityMapper : DataMapper<ApiShipmentHistory, ShipmentHistoryItem> {

    override fun map(obj: ApiShipmentHistory): ShipmentHistoryItem {
        return ShipmentHistoryItem(status = obj.status, timestamp = obj.timestamp)
    }
}
