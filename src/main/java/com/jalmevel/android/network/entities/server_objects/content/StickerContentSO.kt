/*
 * Gson model pairing stickers from "items" with sticker groups from "groups"; both lists default
 * to empty.
 */
package com.jalmevel.android.network.entities.server_objects.content

import com.google.gson.annotations.SerializedName

data class StickerContentSO(
    @SerializedName("items")
    var stickers: ArrayList<StickerSO>? = arrayListOf(),
    @SerializedName("groups")
    var stickerGroups: ArrayList<StickerGroupSO>? = arrayListOf()

)
