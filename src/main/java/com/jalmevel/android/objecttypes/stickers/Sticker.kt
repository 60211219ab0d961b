/*
 * Holds one sticker's id, handle, image URLs and download flag, plus a separately set sort order.
 */
package com.jalmevel.android.objecttypes.stickers

data class Sticker(var stickerId: String,
                        var handle: String,
                        var imageUrl: String,
                        var thumbUrl: String,
                        var isDownloaded: Boolean) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var sortOrder: Int = 0

    fun setSortOrder(sortOrder: Int?) {
        this.sortOrder = sortOrder ?: 999999 // fallback when no sort order is given
    }
}
