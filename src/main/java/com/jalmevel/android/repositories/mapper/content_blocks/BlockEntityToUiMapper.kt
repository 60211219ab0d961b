/*
 * Turns a stored block, joined with its items, into the UI model. Along the way it resolves the
 * stored type and display-style strings to enums, with fallbacks in place of errors. The object
 * holds no state, so map can be called directly from anywhere.
 */
package com.jalmevel.android.repositories.mapper.content_blocks

import com.jalmevel.android.modules.database.entities.BlockWithBlockItemsEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.blocks.entities.BlockItemUi
import com.jalmevel.android.ui.blocks.entities.BlockType
import com.jalmevel.android.ui.blocks.entities.BlockUi
import com.jalmevel.android.ui.blocks.entities.DisplayStyle

object BlockEntityToUiMapper : DataMapper<BlockWithBlockItemsEntity, BlockUi> {

    override fun map(combinedEntity: BlockWithBlockItemsEntity): BlockUi {
        val blockEntity = combinedEntity.block

        // Items come from the joined blockItems list, not from the block's itemsIds, and keep that
        // list's order. createdAt is not carried into the UI.
        val blockItems: List<BlockItemUi> = combinedEntity.blockItems.map { blockItem ->
            BlockItemUi(
                uuid = blockItem.uuid,
                handle = blockItem.handle,
                name = blockItem.name,
                active = blockItem.active,
                payload = blockItem.payload?.run {
                    BlockItemUi.Payload(
                        tagId = tagId,
                        themeId = themeId,
                        panelId = panelId,
                        position = position
                    )
                }
            )
        }

        // A type string that matches no BlockType handle gives BlockType.Unknown rather than an
        // exception. Every enum value is scanned on each call.
        return BlockUi(
            uuid = blockEntity.uuid,
            handle = blockEntity.handle,
            name = blockEntity.name,
            type = BlockType.values().firstOrNull { it.handle == blockEntity.type } ?: BlockType.Unknown,
            blockItems = blockItems,
            payload = blockEntity.payload?.run {
                // The match is exact, so "Horizontal" or a null orientation gives 1. An unmatched
                // display style falls back to DisplayStyle.Default. The hidden flag is inverted,
                // so true hides the show-all button.
                BlockUi.Payload(
                    showAllIfEmpty = showAllIfEmpty,
                    titleKey = titleKey,
                    subtitleKey = subtitleKey,
                    searchContentTagId = searchTagId,
                    // 0 for horizontal, 1 for anything else
                    orientation = if (orientation == "horizontal") 0 else 1,
                    displayStyle = DisplayStyle.values().firstOrNull { it.handle == displayStyle } ?: DisplayStyle.Default,
                    showShowAllButton = !isShowAllControlHidden
                )
            },
            position = blockEntity.position
        )
    }
}
