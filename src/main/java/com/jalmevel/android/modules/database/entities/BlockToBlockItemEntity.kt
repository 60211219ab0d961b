/*
 * One Room row linking a block to a block item, keyed by both ids together.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = BlockToBlockItemConstants.TABLE_NAME, primaryKeys = [
    BlockToBlockItemConstants.BLOCK_ID, BlockToBlockItemConstants.BLOCK_ITEM_ID
])
/**
 * blockId has no ColumnInfo, so its column takes the property name, which matches BLOCK_ID.
 */
data class BlockToBlockItemEntity(
    val blockId: String,
    @ColumnInfo(name = BlockToBlockItemConstants.BLOCK_ITEM_ID)
    val blockItemId: String,
)
