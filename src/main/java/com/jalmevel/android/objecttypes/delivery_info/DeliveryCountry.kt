/*
 * Gson fills this from JSON, mapping the key country and the delivery_data object.
 */
package com.jalmevel.android.objecttypes.delivery_info

import com.google.gson.annotations.SerializedName

data class DeliveryCountry (
        @SerializedName("country")
        val country: String,
        @SerializedName("delivery_data")
        val deliveryData: DeliveryData
)
