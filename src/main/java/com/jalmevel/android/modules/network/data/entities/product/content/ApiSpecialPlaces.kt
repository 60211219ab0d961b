/*
 * Wraps the special places payload: a list of place items and a list of place groups, each
 * starting as an empty list.
 */
package com.jalmevel.android.modules.network.data.entities.product.content

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Both lists are nullable, so an explicit JSON null still replaces the empty default.
 */
data class ApiSpecialPlaces(
        @SerializedName("items") var specialPlaces: ArrayList<ApiSpecialPlace>? = arrayListOf(),
        @SerializedName("groups") var specialPlacesGroups: ArrayList<ApiSpecialPlacesGroup>? = arrayListOf()
)
