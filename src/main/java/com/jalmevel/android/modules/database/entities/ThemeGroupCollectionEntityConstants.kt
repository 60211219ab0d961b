/*
 * Table and column names for the collection entity. They are const so they can be used inside Room
 * annotation arguments.
 */
package com.jalmevel.android.modules.database.entities

object ThemeGroupCollectionEntityConstants {
    /**
     * Changing any of these values renames the table or column in the database schema.
     */
    const val TABLE_NAME = "theme_group_collections"
    const val THEME_GROUP_COLLECTION_UUID = "uuid"
    const val THEME_GROUP_COLLECTION_HANDLE = "handle"
    const val THEME_GROUP_COLLECTION_TITLE = "title"
    const val THEME_GROUP_COLLECTION_DESCRIPTION = "description"
    const val THEME_GROUP_COLLECTION_URL = "url"
    const val THEME_GROUP_COLLECTION_COUNTRIES = "countries"
    const val THEME_GROUP_COLLECTION_IMAGE = "image"
    /**
     * Holds the ids of the collection's groups.
     */
    const val THEME_GROUP_COLLECTION_GROUPS = "group_ids"
}
