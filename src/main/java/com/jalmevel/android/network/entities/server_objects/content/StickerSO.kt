/*
 * Gson model for one sticker: its ID plus URLs of the product asset and the thumbnail asset.
 */
package com.jalmevel.android.network.entities.server_objects.content

import com.google.gson.annotations.SerializedName

data class StickerSO(

    @SerializedName("stickerId")
    var stickerId: String = "",

    @SerializedName("productAssetUrl")
    var productAssetUrl: String = "",

    @SerializedName("thumbnailAssetUrl")
    var thumbnailAssetURL: String = ""

)
