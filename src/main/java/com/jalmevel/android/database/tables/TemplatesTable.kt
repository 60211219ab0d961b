/*
 * Names the templates table and its columns, and builds raw SQL that creates, drops and empties
 * the table and adds the component list column.
 */
package com.jalmevel.android.database.tables

object TemplatesTable {
    const val TABLE_NAME = "templates"
    const val UUID = "uuid"
    const val NAME = "name"
    const val HANDLE = "handle"
    const val MESSAGE1_TEXT_ID = "message1"
    const val MESSAGE2_TEXT_ID = "message2"
    const val MESSAGE3_TEXT_ID = "message3"
    const val CAPTIONS = "captions"
    const val IS_FULL_IMAGE_DOWNLOADED = "is_full_image_downloaded"
    const val IS_THUMB_IMAGE_DOWNLOADED = "is_thumb_image_downloaded"
    const val FULL_IMAGE_URL = "full_image_url"
    const val THUMB_IMAGE_URL = "thumb_image_url"
    const val ACTIVE = "active"
    const val GROUP_UUID = "group_uuid"
    /**
     * The column is stored as viewport, not under the constant's name.
     */
    const val VIEWPORT_GROUP_UUID = "viewport"
    const val STAMP_UUID = "stamp_uuid"
    const val COMPONENT_UUIDS = "component_uuids"
    const val IS_BUNDLED = "is_bundled"
    const val SORT_ORDER = "sort_order"

    /**
     * uuid is the primary key, so only one template per uuid can be stored. Both downloaded flags
     * and is_bundled default to 0 when an insert leaves them out, while active has no default and
     * stays null.
     */
    fun getCreateQuery(): String = "CREATE TABLE $TABLE_NAME (" +
            "$UUID TEXT PRIMARY KEY, " +
            "$NAME TEXT, " +
            "$HANDLE TEXT, " +
            "$MESSAGE1_TEXT_ID TEXT, " +
            "$MESSAGE2_TEXT_ID TEXT, " +
            "$MESSAGE3_TEXT_ID TEXT, " +
            "$CAPTIONS TEXT, " +
            "$IS_FULL_IMAGE_DOWNLOADED BOOLEAN DEFAULT 0, " +
            "$IS_THUMB_IMAGE_DOWNLOADED BOOLEAN DEFAULT 0, " +
            "$FULL_IMAGE_URL TEXT, " +
            "$THUMB_IMAGE_URL TEXT, " +
            "$ACTIVE BOOLEAN, " +
            "$GROUP_UUID TEXT, " +
            "$VIEWPORT_GROUP_UUID TEXT, " +
            "$STAMP_UUID TEXT, " +
            "$COMPONENT_UUIDS TEXT, " +
            "$SORT_ORDER INTEGER, " +
            "$IS_BUNDLED INTEGER DEFAULT 0 )"

    fun getDropTableQuery(): String = "DROP TABLE IF EXISTS $TABLE_NAME"

    /**
     * Removes every row but keeps the table, unlike getDropTableQuery.
     */
    fun getClearTableQuery(): String = "DELETE FROM $TABLE_NAME;"

    /**
     * Adds component_uuids to a table created without it; the create query already includes this
     * column, so running both on a fresh table fails with a duplicate column error.
     */
    fun getAddComponentIdsColumnQuery() = "ALTER TABLE $TABLE_NAME ADD COLUMN $COMPONENT_UUIDS TEXT"
}
