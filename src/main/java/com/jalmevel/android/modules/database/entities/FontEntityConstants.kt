/*
 * Names the fonts table and its columns, and builds a CREATE TABLE statement from them.
 */
package com.jalmevel.android.modules.database.entities

object FontEntityConstants {

    const val TABLE_NAME = "fonts"
    const val FONT_NAME = "name"
    const val FONT_URL = "url"
    const val FONT_IS_DOWNLOADED = "is_downloaded"

    /**
     * Mirrors FontEntity, with name as the primary key and the Boolean stored as INTEGER. IF NOT
     * EXISTS makes a rerun harmless.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `$TABLE_NAME` (" +
            "`$FONT_NAME` TEXT NOT NULL," +
            "`$FONT_IS_DOWNLOADED` INTEGER NOT NULL," +
            "`$FONT_URL` TEXT NOT NULL, PRIMARY KEY(`$FONT_NAME`))"
}
