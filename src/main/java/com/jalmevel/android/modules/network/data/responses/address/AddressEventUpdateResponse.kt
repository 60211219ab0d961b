/*
 * Gson maps the "event" key of a JSON body onto event, which stays null if the key is absent.
 */
package com.jalmevel.android.modules.network.data.responses.address

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress

class AddressEventUpdateResponse(

        @SerializedName("event")
        var event: ApiAddress.RecipientEvents? = null
)
