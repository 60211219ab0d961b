/*
 * Holds the theme_items table and column names that ThemeItemEntity's Room annotations use, and
 * builds a raw CREATE TABLE statement from those same names, so a rename here changes both the
 * entity mapping and the SQL.
 */
package com.jalmevel.android.modules.database.entities

object ThemeItemEntityConstants {

    const val TABLE_NAME = "theme_items"

    const val THEME_UUID = "uuid"

    const val PRODUCT_HANDLE = "product_handle"

    const val ORIENTATION = "orientation"

    const val THUMB_URL = "thumb_url"

    const val TEMPLATE_HANDLE = "template_handle"

    const val ILLUSTRATIONS = "illustrations"

    const val ILLUSTRATIONS_GROUPS = "illustrations_groups_ids"

    const val TEMPLATE_GROUPS = "template_groups_ids"

    const val PAYLOAD = "payload"

    const val CREATED_AT = "created_at"

    /**
     * Column nullability follows the entity: only payload lacks NOT NULL because Payload is
     * nullable, and the Boolean orientation is stored as INTEGER.
     */
    const val CREATE_TABLE: String = "CREATE TABLE IF NOT EXISTS `$TABLE_NAME` " +
            "(" +
            "`$THEME_UUID` TEXT NOT NULL," +
            "`$PRODUCT_HANDLE` TEXT NOT NULL," +
            "`$ORIENTATION` INTEGER NOT NULL," +
            "`$THUMB_URL` TEXT NOT NULL," +
            "`$TEMPLATE_HANDLE` TEXT NOT NULL," +
            "`$ILLUSTRATIONS` TEXT NOT NULL," +
            "`$ILLUSTRATIONS_GROUPS` TEXT NOT NULL," +
            "`$TEMPLATE_GROUPS` TEXT NOT NULL," +
            "`$PAYLOAD` TEXT," +
            "`$CREATED_AT` INTEGER NOT NULL, " +
            "PRIMARY KEY(`$THEME_UUID`))"
}
