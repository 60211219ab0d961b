/*
 * Gson reads one relationship from JSON, putting the "id" key into uuid beside a handle and an
 * optional display payload.
 */
package com.jalmevel.android.network.entities.responses.relations

import com.google.gson.annotations.SerializedName

data class ApiRelationShip(
        @SerializedName("id") val uuid: String,
        @SerializedName("handle") val handle: String,
        @SerializedName("payload") val payload: Payload? = null
) {
    /**
     * Every field is nullable, so readers must allow for null besides the empty or zero defaults.
     */
    data class Payload(
            @SerializedName("title") val title: String? = "",
            @SerializedName("icon") val icon: String? = "",
            @SerializedName("bgColor") val bgColor: String? = "",
            @SerializedName("weight") val weight: Int? = 0,
            @SerializedName("isCustom") val isCustom: Boolean? = false
    )
}
