/*
 * Holds one sticker group parsed by Gson; the JSON "thumbnailAssetUrl" key lands in imageUrl.
 */
package com.jalmevel.android.modules.network.data.entities.product.content

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * stickerIds holds ID strings, not sticker objects, and stays null rather than empty when the key
 * is absent.
 */
data class ApiStickerGroup(
    @SerializedName("stickerGroupId")
    var stickerGroupId: String = "",
    @SerializedName("handle")
    var handle: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("thumbnailAssetUrl")
    var imageUrl: String = "",
    @SerializedName("stickerIds")
    var stickerIds: ArrayList<String>? = null
)
