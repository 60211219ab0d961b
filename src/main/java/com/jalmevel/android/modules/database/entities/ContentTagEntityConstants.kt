/*
 * Holds the table and column names for content tags, which are used both by the entity's
 * annotations and by CREATE_TABLE.
 */
package com.jalmevel.android.modules.database.entities

object ContentTagEntityConstants {

    const val TABLE_NAME = "content_tags"

    /**
     * Column names and nullability here must match ContentTagEntity. Only payload and the two
     * colour columns allow NULL, matching its nullable fields, and all list columns are stored as
     * TEXT. Changing one side alone makes the table disagree with the entity.
     */
    const val CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS `content_tags` (" +
                "`uuid` TEXT NOT NULL," +
                "`handle` TEXT NOT NULL," +
                "`aliases` TEXT NOT NULL," +
                "`related_tag_ids` TEXT NOT NULL," +
                "`theme_ids` TEXT NOT NULL," +
                "`illustration_ids` TEXT NOT NULL," +
                "`priority` INTEGER NOT NULL," +
                "`payload` TEXT," +
                "`background_color` TEXT NULL," +
                "`foreground_color` TEXT NULL," +
                "`created` INTEGER NOT NULL," +
                "`modified` INTEGER NOT NULL," +
                "`updated` INTEGER NOT NULL," +
                " PRIMARY KEY(`uuid`))"

    const val TAG_UUID = "uuid"
    const val TAG_HANDLE = "handle"
    const val TAG_ALIASES = "aliases"
    const val TAG_RELATED_TAG_IDS = "related_tag_ids"
    const val TAG_THEME_IDS = "theme_ids"
    const val TAG_ILLUSTRATION_IDS = "illustration_ids"
    const val TAG_PRIORITY = "priority"
    const val TAG_PAYLOAD = "payload"
    const val TAG_BG_COLOR = "background_color"
    const val TAG_FG_COLOR = "foreground_color"
    /**
     * The timestamp constants map to created, modified and updated rather than to names ending in
     * _at, so property names and column names differ.
     */
    const val TAG_CREATED_AT = "created"
    const val TAG_MODIFIED_AT = "modified"
    const val TAG_UPDATED_AT = "updated"
}
