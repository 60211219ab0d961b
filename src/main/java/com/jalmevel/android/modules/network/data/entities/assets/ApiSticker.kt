/*
 * Holds one sticker as Gson reads it from JSON: its identifier, handle, product and thumbnail
 * asset URLs, and a tag priority.
 */
package com.jalmevel.android.modules.network.data.entities.assets

import com.google.gson.annotations.SerializedName

data class ApiSticker(

        @SerializedName("stickerId")
        var stickerId: String = "",

        @SerializedName("handle")
        var handle: String = "",

        @SerializedName("productAssetUrl")
        var productAssetUrl: String = "",

        @SerializedName("thumbnailAssetUrl")
        var thumbnailAssetURL: String = "",

        @SerializedName("tagPriority")
        var tagPriority: Int = 0)
