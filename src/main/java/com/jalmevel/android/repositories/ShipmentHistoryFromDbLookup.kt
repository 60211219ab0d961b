/*
 * Ignores the count from the server step and re-reads shipment history from the database, so it
 * emits whatever is stored, even when the fetch saved nothing.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.orders.OrderShipmentUiData

import io.reactivex.SingleSource

internal class ShipmentHistoryFromDbLookup(
    private val repository: OrderRepositoryRefactored,
    private val orderServerUuid: String,
    private val shipmentServerUuid: String
) : Function1<Long, SingleSource<out List<OrderShipmentUiData>>> {
    override fun invoke(it: Long): SingleSource<out List<OrderShipmentUiData>> {
        return repository.getOrderShipmentHistoryFromDb(orderServerUuid, shipmentServerUuid)
    }
}
