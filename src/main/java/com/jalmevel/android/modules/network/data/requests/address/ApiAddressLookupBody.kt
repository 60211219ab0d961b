/*
 * Lookup request body in which Gson writes areaCode under the key "postCode", alongside
 * "countryId".
 */
package com.jalmevel.android.modules.network.data.requests.address

import com.google.gson.annotations.SerializedName

data class ApiAddressLookupBody(
        @SerializedName("postCode") var areaCode: String,
        @SerializedName("countryId") var countryId: Int
)
