/*
 * Holds one sticker parsed from JSON by Gson; any key missing from the JSON leaves its field as an
 * empty string.
 */
package com.jalmevel.android.modules.network.data.entities.product.content

import com.google.gson.annotations.SerializedName

data class ApiSticker(
    @SerializedName("stickerId")
    var stickerId: String = "",
    @SerializedName("productAssetUrl")
    var productAssetUrl: String = "",
    @SerializedName("thumbnailAssetUrl")
    var thumbnailAssetURL: String = ""
)
