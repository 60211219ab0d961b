/*
 * Table and column names for the group entity, used by its Room annotations.
 */
package com.jalmevel.android.modules.database.entities

object ThemeGroupEntityConstants {
    const val TABLE_NAME ="theme_groups"
    const val THEME_GROUP_UUID = "uuid"
    const val THEME_GROUP_TITLE = "title"
    const val THEME_GROUP_IMAGE = "image"
    const val THEME_GROUP_COLLECTION_HANDLE = "collection_handle"
    const val THEME_GROUP_THEMES = "theme_ids"
    const val THEME_GROUP_THUMBNAIL = "thumbnail"
    /**
     * This column is named base_url here, but the matching column in the collection table is named
     * url.
     */
    const val THEME_GROUP_BASE_URL = "base_url"
}
