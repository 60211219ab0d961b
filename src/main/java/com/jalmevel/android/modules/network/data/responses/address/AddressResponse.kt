/*
 * Gson fills address from the "address" key; a missing key or a JSON null leaves it null.
 */
package com.jalmevel.android.modules.network.data.responses.address

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress

class AddressResponse(

        @SerializedName("address")
        var address: ApiAddress? = null

)
