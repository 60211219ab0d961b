/*
 * Gson reads a relationship category that groups ApiRelationShip entries, mapping "id" to uuid and
 * adding display settings in Payload.
 */
package com.jalmevel.android.network.entities.responses.relations

import com.google.gson.annotations.SerializedName

data class ApiRelationshipCategory(
        @SerializedName("id") val uuid: String,
        @SerializedName("handle") val handle: String,
        @SerializedName("relationships") val relationships: List<ApiRelationShip>? = arrayListOf(),
        @SerializedName("payload") val payload: Payload? = null
) {
    data class Payload(
            @SerializedName("title") val title: String? = "",
            @SerializedName("titleColor") val titleColor: String? = "",
            @SerializedName("bgColor") val bgColor: String? = "",
            @SerializedName("weight") val weight: Int? = 0
    )
}
