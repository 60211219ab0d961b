/*
 * Gson model for a shipment-methods reply; the list stays null when the key is absent.
 */
package com.jalmevel.android.modules.network.data.responses.shipment

import com.google.gson.annotations.SerializedName

data class ShipmentMethodsResponse(

        @SerializedName("shipmentMethods") val shipmentMethods: List<ApiShipmentMethod>? = null

)
