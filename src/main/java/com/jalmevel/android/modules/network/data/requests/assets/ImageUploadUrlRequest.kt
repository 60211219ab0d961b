/*
 * Describes one image that needs an upload URL, serialized with Gson as name, type and optional
 * metadata.
 */
package com.jalmevel.android.modules.network.data.requests.assets

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Leaving name out gives each instance a fresh random UUID with ".jpg" appended.
 */
data class ImageUploadUrlRequest(
    @SerializedName("name")
    val name: String = UUID.randomUUID().toString() + ".jpg",
    @SerializedName("type")
    val type: String,
    @SerializedName("metadata")
    val metadata: ImageUploadMetadata? = null
)
