/*
 * Gson-mapped response body holding a nullable list of ShipmentOrder entries under the "orders"
 * key.
 */
package com.jalmevel.android.modules.network.data.responses.order

import com.google.gson.annotations.SerializedName

data class ApiShipmentOrder(
        @SerializedName("orders")
        val orders: List<ShipmentOrder>? = listOf())
