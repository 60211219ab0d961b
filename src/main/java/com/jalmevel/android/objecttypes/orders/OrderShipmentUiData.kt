/*
 * Serializable holder pairing a shipment's two identifiers with its status history and a creation
 * time.
 */
package com.jalmevel.android.objecttypes.orders

import com.jalmevel.android.network.entities.requests.order.ApiOrderShipmentHistory
import java.io.Serializable

data class OrderShipmentUiData(
   val uuid: String,
   val server_uuid: String,
   val statusList: List<ApiOrderShipmentHistory>,
   val createAt: Long
) : Serializable
