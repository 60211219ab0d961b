/*
 * Maps an ArtWorkEntity to the settings for saving its sticker image as a PNG named by the entity
 * uuid in the stickers folder. ApiStickerSaveFileParams also uses that folder for its JPEG files,
 * so the different extensions keep the names apart when ids match. The source is imageUrl, or
 * empty when that is null, at priority 3 and with no unzipping.
 */
package com.jalmevel.android.network.save_file_params.refactored

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import com.jalmevel.android.network.save_file_params.SaveFileParams
import java.io.File

class StickerArtWorkSaveFileParams(private val artWork: ArtWorkEntity) :
    SaveFileParams<ArtWorkEntity> {

    override val filePath: String
        get() = ApplicationController.filesDirPath + File.separator + "stickers"

    override val filename: String
        get() = artWork.uuid + ".png"

    override val url: String
        get() = artWork.imageUrl ?: ""

    override val headers: Map<String, String>?
        get() = null

    override val item: ArtWorkEntity
        get() = artWork

    override val priority: Int
        get() = 3

    override fun shouldUnzip(): Boolean {
        return false
    }

    val localDestination: String
        get() = "$filePath${File.separator}$filename"

    override val uuid: String
        get() = artWork.uuid


}
