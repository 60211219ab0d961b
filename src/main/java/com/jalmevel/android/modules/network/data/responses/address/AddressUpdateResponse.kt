/*
 * Gson reads the "events" array into AddressUpdateEvent items; events is null, not empty, when the
 * key is missing.
 */
package com.jalmevel.android.modules.network.data.responses.address

import com.google.gson.annotations.SerializedName

data class AddressUpdateResponse(

        @SerializedName("events")
        val events: List<AddressUpdateEvent>? = null
)
