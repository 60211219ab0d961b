/*
 * Gson model for a named group of special places, which it refers to by a list of ids.
 */
package com.jalmevel.android.network.entities.server_objects.content

import com.google.gson.annotations.SerializedName

/**
 * The id comes from the key specialPlaceGroupId, while specialPlacesIds stays null when absent,
 * unlike the string fields.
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
