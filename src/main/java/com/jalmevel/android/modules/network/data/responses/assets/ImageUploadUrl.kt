/*
 * Describes one upload target: a name, the URL to use, an optional thumbnail and a type string.
 */
package com.jalmevel.android.modules.network.data.responses.assets

import com.google.gson.annotations.SerializedName

data class ImageUploadUrl(
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("type") val type: String
)
