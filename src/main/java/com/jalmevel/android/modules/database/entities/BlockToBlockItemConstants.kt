/*
 * Join table names linking blocks to block items, plus its creation SQL.
 */
package com.jalmevel.android.modules.database.entities

object BlockToBlockItemConstants {
    const val TABLE_NAME = "block_to_block_items"
    const val BLOCK_ID = "blockId"
    const val BLOCK_ITEM_ID = "blockItemId"

    /**
     * The composite key allows each block-item pair only once.
     */
    const val CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS `$TABLE_NAME` (`$BLOCK_ID` TEXT NOT NULL,`$BLOCK_ITEM_ID` TEXT NOT NULL, PRIMARY KEY('$BLOCK_ID', '$BLOCK_ITEM_ID'))"
}
