/*
 * Defines the message_templates table: a text uuid key plus handle, title and icon URL columns.
 */
package com.jalmevel.android.database.tables

object MessageTemplatesTable {

    const val TABLE_NAME = "message_templates"

    const val UUID = "uuid"
    const val HANDLE = "handle"
    const val TITLE = "title"
    const val ICON_URL = "icon_url"
    const val ACTIVE = "active"

    val createTableQuery: String
        get() = """
            CREATE TABLE $TABLE_NAME (
            $UUID TEXT PRIMARY KEY,
            $HANDLE TEXT,
            $TITLE TEXT,
            $ICON_URL TEXT
            )
            """

    /**
     * Uses the literal table name and not TABLE_NAME, so renaming the constant would not change
     * this statement.
     */
    val dropTableQuery: String
        get() = "DROP TABLE IF EXISTS message_templates"
}
