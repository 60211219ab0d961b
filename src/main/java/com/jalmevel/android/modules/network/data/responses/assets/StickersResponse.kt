/*
 * Gson fills this holder from the "stickers" array; the list stays null when that field is
 * missing.
 */
package com.jalmevel.android.modules.network.data.responses.assets

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.assets.ApiSticker
import java.util.ArrayList

class StickersResponse(
        @SerializedName("stickers")
        val stickers: ArrayList<ApiSticker>? = null)
