/*
 * Wraps the minimum shipment method id from a gift shipping response.
 */
package com.jalmevel.android.modules.network.data.responses.gift

import com.google.gson.annotations.SerializedName

data class ApiGiftShipping(

    @SerializedName("minimumShipmentMethodId")
    val minimumShipmentMethodId: String? = ""
)
