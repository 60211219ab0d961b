/*
 * Maps a sticker group to its image URL and a local PNG under "/stickers/" in the app files
 * directory, keyed by the group uuid. Unlike the other params classes, the group is exposed as a
 * public property.
 */
package com.jalmevel.android.network.save_file_params

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.objecttypes.stickers.StickerGroup

class StickerGroupSaveFileParams(val stickerGroup: StickerGroup) : SaveFileParams<StickerGroup> {

    override val filePath: String
        get() = ApplicationController.getFilesDirPath() + internal_path

    /**
     * Group uuid "g1" yields "g1_group.png".
     */
    override val filename: String
        get() = stickerGroup.uuid + "_group.png"

    val localDestination: String
        get() = filePath + filename

    override val url: String
        get() = stickerGroup.imageUrl

    override val uuid: String
        get() = stickerGroup.uuid

    override val item: StickerGroup
        get() = stickerGroup

    override val headers: MutableMap<String, String>?
        get() = null

    /**
     * Set to 3, above the 1 used by the photo and Instagram params and the 0 used for product
     * option icons.
     */
    override val priority: Int
        get() = 3

    override fun shouldUnzip(): Boolean = false

    companion object {

        const val internal_path = "/stickers/"
    }
}
