/*
 * Maps one ApiSticker to the settings for storing its image: a JPEG named by stickerId in a
 * stickers folder of the app files directory, fetched from productAssetUrl with no headers, at
 * priority 3 and with no unzipping. StickerArtWorkSaveFileParams writes to the same folder but
 * uses a .png extension.
 */
package com.jalmevel.android.network.save_file_params.refactored

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.network.data.entities.assets.ApiSticker
import com.jalmevel.android.network.save_file_params.SaveFileParams
import java.io.File

class ApiStickerSaveFileParams(private val apiSticker: ApiSticker) :
    SaveFileParams<ApiSticker> {

    override val filePath: String
        get() = ApplicationController.filesDirPath + File.separator + "stickers"

    override val filename: String
        get() = apiSticker.stickerId + ".jpg"

    override val url: String
        get() = apiSticker.productAssetUrl ?: ""

    override val headers: Map<String, String>?
        get() = null

    override val item: ApiSticker
        get() = apiSticker

    override val priority: Int
        get() = 3

    override fun shouldUnzip(): Boolean {
        return false
    }

    val localDestination: String
        get() = "$filePath${File.separator}$filename"

    /**
     * Falls back to an empty string when stickerId is null.
     */
    override val uuid: String
        get() = apiSticker.stickerId ?: ""
}
