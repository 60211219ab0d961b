/*
 * Decides whether cached shipment history can be used: an empty list, or one whose first entry is
 * over 3 minutes old, leads to a server fetch. ShipmentHistoryFromDbLookup then reloads the data
 * from the database.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.orders.OrderShipmentUiData

import io.reactivex.Single
import io.reactivex.SingleSource

import java.util.concurrent.TimeUnit

private class ShipmentHistoryFetcher(
    private val repository: OrderRepositoryRefactored,
    private val orderServerUuid: String,
    private val shipmentServerUuid: String
) : Function1<List<OrderShipmentUiData>, SingleSource<out List<OrderShipmentUiData>>> {

    override fun invoke(it: List<OrderShipmentUiData>): SingleSource<out List<OrderShipmentUiData>> {
        // createAt is in seconds, and TimeUnit.convert truncates; an entry 250 s old counts as 4
        // minutes and is refreshed, while one 200 s old counts as 3 and is kept. Only the first
        // entry's age is checked.
        return if (it.isEmpty() || TimeUnit.MINUTES.convert(System.currentTimeMillis() / 1000 - it[0].createAt, TimeUnit.SECONDS) > 3) {
            repository.getOrderShipmentHistoryFromServer(orderServerUuid, shipmentServerUuid)
                .flatMap(ShipmentHistoryFromDbLookup(repository, orderServerUuid, shipmentServerUuid))
        } else {
            if (it.isNotEmpty()) Single.just(it) else Single.just(emptyList())
        }
    }
}
