/*
 * Gson reads the "addresses" JSON array into addressList, which stays null rather than empty when
 * the key is absent.
 */
package com.jalmevel.android.modules.network.data.responses.address

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress

class AddressesResponse(

        @SerializedName(value = "addresses")
        val addressList: ArrayList<ApiAddress>? = null
)
