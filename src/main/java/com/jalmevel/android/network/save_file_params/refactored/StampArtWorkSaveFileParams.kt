/*
 * Maps an ArtWorkEntity to the settings for saving its stamp image as a JPEG named by the entity
 * uuid in a stamps folder of the app files directory. It downloads from imageUrl, or an empty
 * string when that is null, with no headers, at priority 3 and with no unzipping.
 */
package com.jalmevel.android.network.save_file_params.refactored

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import com.jalmevel.android.network.save_file_params.SaveFileParams
import java.io.File

class StampArtWorkSaveFileParams(private val artwork: ArtWorkEntity) :
    SaveFileParams<ArtWorkEntity> {

    /**
     * Joins the parts with a literal slash, which is the same character as File.separator on
     * Android.
     */
    override val filePath: String
        get() = ApplicationController.filesDirPath + "/" + "stamps"

    override val filename: String
        get() = artwork.uuid + ".jpg"

    override val url: String
        get() = artwork.imageUrl ?: ""

    override val headers: Map<String, String>?
        get() = null

    override val item: ArtWorkEntity
        get() = artwork

    override val priority: Int
        get() = 3

    override fun shouldUnzip(): Boolean {
        return false
    }

    val localDestination: String
        get() = "$filePath${File.separator}$filename"

    override val uuid: String
        get() = artwork.uuid

}
