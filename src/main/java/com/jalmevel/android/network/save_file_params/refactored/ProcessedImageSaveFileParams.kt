/*
 * Describes where an image fetched from a given URL is stored: a PNG in a cutouts folder of the
 * app files directory, named from the hash code of the URL, so the same URL always yields the same
 * file name. There is no backing object, so item and uuid both return that file name, and priority
 * is 0.
 */
package com.jalmevel.android.network.save_file_params.refactored

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.network.save_file_params.SaveFileParams
import java.io.File
import kotlin.math.abs

class ProcessedImageSaveFileParams(private val imageUrl: String) :
    SaveFileParams<Any?> {

    override val filePath: String
        get() = ApplicationController.filesDirPath + File.separator + "cutouts"

    override val filename: String
        get() = "cutouts_${abs(imageUrl.hashCode())}.png"

    override val url: String
        get() = imageUrl

    override val headers: Map<String, String>?
        get() = null

    override val item: String
        get() = filename

    override val priority: Int
        get() = 0

    override fun shouldUnzip(): Boolean {
        return false
    }

    override val uuid: String
        get() = filename

    val localDestination: String
        get() = "$filePath${File.separator}$filename"
}
