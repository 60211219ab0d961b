/*
 * Gson model of a special place, also usable with Java serialization, with an optional payload
 * that holds an image URL.
 */
package com.jalmevel.android.network.entities.server_objects.content

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ApiSpecialPlace(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("payload")
    val payload: Payload? = null,
    @SerializedName("specialPlaceId")
    var specialPlaceId: String = "",
    @SerializedName("handle")
    var handle: String = ""
) : Serializable {
    /**
     * Must also be Serializable because it is a field of ApiSpecialPlace; imageUrl is empty when
     * absent but null when the JSON sends null.
     */
    data class Payload(
        @SerializedName("imageUrl")
        val imageUrl: String? = ""
    ) : Serializable
}
