/*
 * Holds the `artwork_groups` table name and column names as constants, referenced by
 * `ArtWorkGroupEntity`'s `@Entity` and `@ColumnInfo` annotations.
 */
package com.jalmevel.android.modules.database.entities

object ArtWorkGroupEntityConstants {
    const val TABLE_NAME = "artwork_groups"
    const val ARTWORK_GROUP_UUID = "uuid"
    const val ARTWORK_GROUP_HANDLE = "handle"
    const val ARTWORK_GROUP_NAME = "name"
    const val ARTWORK_GROUP_TYPE = "type"
    const val ARTWORK_GROUP_ARTWORKS_IDS = "artwork_ids"
    const val ARTWORK_GROUP_THUMBNAIL_URL = "thumbnail_url"
    const val ARTWORK_GROUP_MEMBERSHIP_ID = "membership_id"
}
