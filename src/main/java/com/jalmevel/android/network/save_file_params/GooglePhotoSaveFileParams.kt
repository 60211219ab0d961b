/*
 * Maps one Google Photos media item to a source URL and a local image path under the app files
 * directory. Every getter recomputes its value from the wrapped item, and the item id serves as
 * both the uuid and the filename key.
 */
package com.jalmevel.android.network.save_file_params

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.network.data.responses.google_photos.MediaItemsResponse

class GooglePhotoSaveFileParams(private val mediaItem: MediaItemsResponse.MediaItem) : SaveFileParams<MediaItemsResponse.MediaItem> {

    override val filePath: String
        get() = ApplicationController.getFilesDirPath() + internal_path

    override val filename: String
        get() = "google_photo_${mediaItem.id}.png"

    /**
     * With id "abc" this gives the files directory plus "/googlephotos/google_photo_abc.png".
     */
    val localDestination: String
        get() = filePath + filename

    // "=d" asks Google Photos for the downloadable image
    override val url: String
        get() = mediaItem.baseUrl + "=d"

    override val uuid: String
        get() = mediaItem.id

    override val item: MediaItemsResponse.MediaItem
        get() = mediaItem

    override val headers: MutableMap<String, String>?
        get() = null

    override val priority: Int
        get() = 1

    override fun shouldUnzip(): Boolean = false

    companion object {

        const val internal_path = "/googlephotos/"

        const val postfix = ""
    }
}
