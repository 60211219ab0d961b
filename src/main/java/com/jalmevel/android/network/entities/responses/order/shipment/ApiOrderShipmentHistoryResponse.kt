/*
 * Wraps the shipment history list returned for an order.
 */
package com.jalmevel.android.network.entities.responses.order.shipment

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipmentHistory

class ApiOrderShipmentHistoryResponse {
    /**
     * Stays null unless the parsed JSON supplies a shipmentHistory value.
     */
    @SerializedName("shipmentHistory") val shipmentHistory: List<ApiOrderShipmentHistory>? = null
}
