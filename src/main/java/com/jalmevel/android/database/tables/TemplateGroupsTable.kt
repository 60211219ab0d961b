/*
 * Names the template groups table and its columns, and builds the SQL that creates and drops it.
 */
package com.jalmevel.android.database.tables

object TemplateGroupsTable {
    const val TABLE_NAME = "template_groups"

    const val ID = "_id"
    const val HANDLE = "handle"
    const val UUID = "uuid"
    const val S3_UUID = "s3_id"
    const val NAME = "name"
    const val THUMB_IMAGE_URL = "thumb_image_url"
    const val TEMPLATES_IDS = "templates_ids"
    const val IS_THUMB_DOWNLOADED = "is_thumb_downloaded"
    const val IS_DEFAULT = "is_default"
    const val SORT_ORDER = "sort_order"
    const val ACTIVE = "active"

    /**
     * SQLite assigns _id on insert, and the three boolean flags start at 0 (false) when an insert
     * omits them. Unlike PhotoFiltersTable, this has no if not exists, so running it against an
     * existing table fails.
     */
    fun getCreateQuery(): String = "CREATE TABLE $TABLE_NAME (" +
            "$ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "$HANDLE TEXT, " +
            "$UUID TEXT, " +
            "$S3_UUID TEXT, " +
            "$NAME TEXT, " +
            "$THUMB_IMAGE_URL TEXT, " +
            "$TEMPLATES_IDS TEXT, " +
            "$IS_THUMB_DOWNLOADED BOOLEAN DEFAULT 0, " +
            "$IS_DEFAULT BOOLEAN DEFAULT 0, " +
            "$SORT_ORDER INTEGER, " +
            "$ACTIVE BOOLEAN DEFAULT 0)"

    fun getDropTableQuery(): String = "DROP TABLE IF EXISTS $TABLE_NAME"

}
