/*
 * Gson model for one sticker group: its identifiers, name, thumbnail URL and the IDs of member
 * stickers.
 */
package com.jalmevel.android.network.entities.server_objects.content

import com.google.gson.annotations.SerializedName

/**
 * imageUrl is read from JSON key "thumbnailAssetUrl".
 */
data class StickerGroupSO(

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
