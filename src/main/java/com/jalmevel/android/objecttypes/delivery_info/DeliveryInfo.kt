/*
 * Root of the delivery JSON, where the delivery_info key holds the per-country list.
 */
package com.jalmevel.android.objecttypes.delivery_info

import com.google.gson.annotations.SerializedName

data class DeliveryInfo (
    @SerializedName("delivery_info")
    val deliveryInfo: ArrayList<DeliveryCountry>
)
