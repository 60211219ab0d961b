/*
 * Describes a sticker group with its image, download flag and optional sticker ids, overriding
 * equals and hashCode so the id array is compared by its contents instead of by reference.
 */
package com.jalmevel.android.objecttypes.stickers

data class StickerGroup(val uuid: String,
                        val handle: String,
                        val name: String,
                        val imageUrl: String,
                        val stickerIds: Array<String>? = null,
                        val isImageDownloaded: Boolean) {

    // compares the sticker ids by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has no class, so it returns false here before the cast below.
        if (javaClass != other?.javaClass) return false

        other as StickerGroup

        if (uuid != other.uuid) return false
        if (handle != other.handle) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        // Two null arrays count as equal, but a null array never equals an empty one.
        if (!stickerIds.contentEquals(other.stickerIds)) return false
        return isImageDownloaded == other.isImageDownloaded
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + handle.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUrl.hashCode()
        // contentHashCode gives 0 for a null array, so groups that are equal under equals also
        // hash alike.
        result = 31 * result + stickerIds.contentHashCode()
        result = 31 * result + isImageDownloaded.hashCode()
        return result
    }
}
