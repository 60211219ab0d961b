/*
 * Maps a product option id and whether that option is required, as sent by the server.
 */
package com.jalmevel.android.network.entities.server_objects.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiLinkedProductOptionType(
        @SerializedName("productOptionId")
        var productOptionId: String,
        @SerializedName("required")
        var isRequired: Boolean) : Serializable
