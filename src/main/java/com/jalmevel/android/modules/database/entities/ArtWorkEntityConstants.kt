/*
 * Holds the `artworks` table name and its column names as constants that `ArtWorkEntity`'s
 * annotations reference.
 */
package com.jalmevel.android.modules.database.entities

object ArtWorkEntityConstants {
    const val TABLE_NAME = "artworks"
    const val ARTWORK_UUID = "uuid"
    const val ARTWORK_HANDLE = "handle"
    const val ARTWORK_TYPE = "type"
    const val ARTWORK_IMAGE_URL = "image_url"
    const val ARTWORK_THUMBNAIL_URL = "thumbnail_url"
}
