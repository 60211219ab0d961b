/*
 * Reads shipment history rows from orders_shipment_history for one order.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.OrderShipmentEntity
import io.reactivex.Single

@Dao
@JvmDefaultWithoutCompatibility
abstract class OrdersShipmentDao : BaseDao<OrderShipmentEntity> {
    /**
     * Both must match: shipmentId is compared with server_uuid, and uuid with uuid.
     */
    @Query("SELECT * FROM orders_shipment_history WHERE server_uuid == :shipmentId AND uuid == :uuid")
    abstract fun getOrderHistoryByShipmentId(shipmentId: String, uuid: String): Single<List<OrderShipmentEntity>>
}
