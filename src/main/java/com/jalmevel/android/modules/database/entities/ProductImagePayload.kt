/*
 * Holds the thumbnail and full-size image paths and URLs under snake_case JSON keys. Each property
 * is nullable and defaults to an empty string.
 */
package com.jalmevel.android.modules.database.entities

import com.google.gson.annotations.SerializedName

data class ProductImagePayload(
        @SerializedName("thumbnail_image_path")
        var thumbnailImagePath: String? = "",

        @SerializedName("full_image_path")
        var fullImagePath: String? = "",

        @SerializedName("thumbnail_image_url")
        var thumbnailImageUrl: String? = "",

        @SerializedName("full_image_url")
        var fullImageUrl: String? = ""
)
