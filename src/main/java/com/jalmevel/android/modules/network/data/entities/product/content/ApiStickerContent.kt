/*
 * Holds a sticker response parsed by Gson: the JSON "items" array fills stickers and "groups"
 * fills stickerGroups, both defaulting to empty lists.
 */
package com.jalmevel.android.modules.network.data.entities.product.content

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ApiStickerContent(
    @SerializedName("items")
    var stickers: ArrayList<ApiSticker>? = ArrayList(),
    @SerializedName("groups")
    var stickerGroups: ArrayList<ApiStickerGroup>? = ArrayList()
)
