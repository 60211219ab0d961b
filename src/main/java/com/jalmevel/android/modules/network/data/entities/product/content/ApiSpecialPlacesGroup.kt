/*
 * Gson-mapped group of special places, holding its members only as id strings.
 */
package com.jalmevel.android.modules.network.data.entities.product.content

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * JSON keys, not property names, drive parsing: specialPlacesGroupId reads specialPlaceGroupId.
 */
data class ApiSpecialPlacesGroup(
    @SerializedName("specialPlaceGroupId")
    var specialPlacesGroupId: String = "",
    @SerializedName("handle")
    var handle: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("specialPlaceIds")
    var specialPlacesIds: ArrayList<String>? = null
)
