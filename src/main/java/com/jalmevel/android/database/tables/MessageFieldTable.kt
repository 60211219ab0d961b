/*
 * Stores per-template message field layouts: landscape and portrait viewports, text size, scale
 * and gravity. Rows are linked to a template through template_uuid and fetched as a group by that
 * key.
 */
package com.jalmevel.android.database.tables

import com.pushtorefresh.storio3.sqlite.queries.Query

object MessageFieldTable {

    const val TABLE_NAME = "message_fields"

    const val UUID = "uuid"
    const val TEMPLATE_UUID = "template_uuid"
    const val VIEWPORT_LAND = "viewport_land"
    const val VIEWPORT_PORT = "viewport_port"
    const val TEXT_SIZE = "text_size"
    const val SCALE = "scale"
    const val GRAVITY = "gravity"

    /**
     * Returns all fields of one template, bound as a parameter; a template with no fields gives an
     * empty result.
     */
    fun getFieldsByTemplateQuery(templateUuid: String): Query {
        return Query.builder()
                .table(TABLE_NAME)
                .where(TEMPLATE_UUID + " = ?")
                .whereArgs(templateUuid)
                .build()
    }

    /**
     * The raw string keeps its newlines and indentation, which SQLite treats as whitespace; it has
     * no trailing semicolon, unlike the other create statements.
     */
    val createTableQuery: String
        get() = """
            CREATE TABLE $TABLE_NAME (
            $UUID TEXT PRIMARY KEY,
            $TEMPLATE_UUID TEXT,
            $VIEWPORT_LAND TEXT,
            $VIEWPORT_PORT TEXT,
            $TEXT_SIZE FLOAT,
            $SCALE FLOAT,
            $GRAVITY TEXT
            )
            """

    val dropTableQuery: String
        get() = "DROP TABLE IF EXISTS $TABLE_NAME"

}
