/*
 * Describes one illustration by its id, handle and thumbnail and product asset URLs, all nullable,
 * with empty-string defaults.
 */
package com.jalmevel.android.modules.network.data.entities.assets

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class ApiIllustration(
        @SerializedName("illustrationId")
        val illustrationId: String? = "",
        @SerializedName("handle")
        val handle: String? = "",
        @SerializedName("thumbnailAssetUrl")
        val thumbnailAssetUrl: String? = "",
        @SerializedName("productAssetUrl")
        val productAssetUrl: String? = ""
)
