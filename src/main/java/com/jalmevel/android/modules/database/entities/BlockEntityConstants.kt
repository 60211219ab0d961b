/*
 * Holds the table and column names shared by the BlockEntity annotations and a hand-written CREATE
 * TABLE statement.
 */
package com.jalmevel.android.modules.database.entities

object BlockEntityConstants {
    const val TABLE_NAME = "blocks"
    const val BLOCK_UUID = "uuid"
    const val BLOCK_HANDLE = "handle"
    const val BLOCK_NAME = "name"
    const val BLOCK_TYPE = "type"
    const val BLOCK_ITEMS = "block_items"
    const val BLOCK_PAYLOAD = "payload"
    const val BLOCK_ACTIVE = "active"
    const val BLOCK_POSITION = "position"
    const val CREATED_AT = "created_at"

    /**
     * Must match the schema Room derives from BlockEntity: only payload may be NULL and the
     * Boolean and Int fields are INTEGER, so a column change in the entity needs the same change
     * here.
     */
    const val CREATE_TABLE =
        ("CREATE TABLE IF NOT EXISTS `$TABLE_NAME` " +
                "(`$BLOCK_UUID` TEXT NOT NULL," +
                "`$BLOCK_HANDLE` TEXT NOT NULL," +
                "`$BLOCK_NAME` TEXT NOT NULL," +
                "`$BLOCK_TYPE` TEXT NOT NULL," +
                "`$BLOCK_ITEMS` TEXT NOT NULL," +
                "`$BLOCK_PAYLOAD` TEXT," +
                "`$BLOCK_ACTIVE` INTEGER NOT NULL," +
                "`$BLOCK_POSITION` INTEGER NOT NULL," +
                "`$CREATED_AT` INTEGER NOT NULL, PRIMARY KEY(`$BLOCK_UUID`))")
}
