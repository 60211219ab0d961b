/*
 * Gson model for a response carrying special places under JSON key "items" and their groups under
 * "groups".
 */
package com.jalmevel.android.network.entities.server_objects.content

import com.google.gson.annotations.SerializedName

data class ApiSpecialPlacesResponse(
    @SerializedName("items")
    var specialPlaces: ArrayList<ApiSpecialPlace>? = arrayListOf(),
    @SerializedName("groups")
    var specialPlacesGroups: ArrayList<ApiSpecialPlacesGroup>? = arrayListOf()
)
