/*
 * Models a special place read from JSON, with a name, an id, a handle and an optional payload that
 * holds an image URL.
 */
package com.jalmevel.android.modules.network.data.entities.product.content

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so missing keys leave empty strings; Serializable lets instances
 * go through Java serialization.
 */
data class ApiSpecialPlace(
        @SerializedName("name") var name: String = "",
        @SerializedName("payload") val payload: Payload? = null,
        @SerializedName("specialPlaceId") var specialPlaceId: String = "",
        @SerializedName("handle") var handle: String = "")
    : Serializable {

    /**
     * Payload must also be Serializable, or serializing an outer object whose payload is set
     * throws NotSerializableException.
     */
    data class Payload(@SerializedName("imageUrl") val imageUrl: String? = "")
        : Serializable

}
