/*
 * Room query result pairing one block with every item linked to it through the join table.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room matches the block's uuid to blockId rows, then their blockItemId values to item uuids. A
 * block with no links gets an empty list.
 */
data class BlockWithBlockItemsEntity(
    @Embedded val block: BlockEntity,
    @Relation(
        parentColumn = "uuid",
        associateBy = Junction(
            value = BlockToBlockItemEntity::class,
            parentColumn = BlockToBlockItemConstants.BLOCK_ID,
            entityColumn = BlockToBlockItemConstants.BLOCK_ITEM_ID,
        ),
        entityColumn = BlockItemEntityConstants.BLOCK_ITEM_UUID
    )
    val blockItems: List<BlockItemEntity>
)
