/*
 * Column and table names shared by BlockItemEntity and its SQL schema.
 */
package com.jalmevel.android.modules.database.entities

object BlockItemEntityConstants {

    const val TABLE_NAME = "block_items"

    const val BLOCK_ITEM_UUID = "uuid"
    const val BLOCK_ITEM_HANDLE = "handle"
    const val BLOCK_ITEM_NAME = "name"
    const val BLOCK_ITEM_ACTIVE = "active"
    const val BLOCK_ITEM_PAYLOAD = "payload"
    const val BLOCK_ITEM_CREATED_AT = "created_at"

    /**
     * Built from the constants above, so renaming one changes the entity and this SQL together.
     * active is stored as INTEGER, and payload is the only nullable column.
     */
    const val CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS `$TABLE_NAME` (`$BLOCK_ITEM_UUID` TEXT NOT NULL,`$BLOCK_ITEM_HANDLE` TEXT NOT NULL,`$BLOCK_ITEM_NAME` TEXT NOT NULL,`$BLOCK_ITEM_ACTIVE` INTEGER NOT NULL,`$BLOCK_ITEM_PAYLOAD` TEXT,`$BLOCK_ITEM_CREATED_AT` INTEGER NOT NULL, PRIMARY KEY(`$BLOCK_ITEM_UUID`))"
}
