/*
 * Converts a list of stored shipment entities into UI shipment data by delegating the whole list
 * to ObjectTypeAdapters.fromObjectTo.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.OrderShipmentEntity
import com.jalmevel.android.objecttypes.orders.OrderShipmentUiData
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

private object ShipmentEntitiesToUiData : Function1<List<OrderShipmentEntity>, List<OrderShipmentUiData>> {
    override fun invoke(it: List<OrderShipmentEntity>): List<OrderShipmentUiData> {
        return ObjectTypeAdapters.fromObjectTo(it)
    }
}
