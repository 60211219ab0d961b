/*
 * Gson request model for image metadata, where orientation is optional and defaults to null.
 */
package com.jalmevel.android.modules.network.data.requests.assets

import com.google.gson.annotations.SerializedName

data class ImageUploadMetadata(
    @SerializedName("orientation")
    val orientation: String? = null
)
