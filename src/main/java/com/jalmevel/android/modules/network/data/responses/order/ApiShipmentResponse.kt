/*
 * Gson response body wrapping a single ApiShipment under the "shipment" key.
 */
package com.jalmevel.android.modules.network.data.responses.order

import com.google.gson.annotations.SerializedName

data class ApiShipmentResponse(
	@SerializedName("shipment")
	val shipment: ApiShipment
)
