/*
 * Holds one address change read by Gson, with JSON keys renamed on the way: "eventTime" becomes
 * timestamp and "addressId" becomes serverUuid.
 */
package com.jalmevel.android.modules.network.data.responses.address

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress

class AddressUpdateEvent(
        @SerializedName("eventTime")
        val timestamp: Long = 0,

        @SerializedName("event")
        val event: String? = null,

        @SerializedName("addressId")
        val serverUuid: String? = null,

        @SerializedName("address")
        val address: ApiAddress? = null
)
