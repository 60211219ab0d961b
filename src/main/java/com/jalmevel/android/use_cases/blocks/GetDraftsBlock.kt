/*
 * Returns the dashboard's first Drafts block, with its items replaced by entries built from the
 * first drafts-history emission. It returns null when no Drafts block exists or when the history
 * emits nothing.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.ui.blocks.entities.BlockItemUi
import com.jalmevel.android.ui.blocks.entities.BlockType
import com.jalmevel.android.ui.blocks.entities.BlockUi
import kotlinx.coroutines.reactive.awaitFirstOrNull

internal suspend fun GetHomeScreenBlocksUseCase.getDraftsBlock(dashboardBlocks: List<BlockUi>): BlockUi? {
        // Returning early here skips awaiting the drafts history when the dashboard has no Drafts
        // block.
        val draftsBlock = dashboardBlocks.firstOrNull { it.type == BlockType.Drafts } ?: return null

        val completedBlockItems = getDraftsHistoryDataUseCase.getAction().awaitFirstOrNull()
                ?.map { draft -> BlockItemUi(payload = BlockItemUi.Payload(historyProductOrderUiData = draft)) }

        // An empty history list still yields the block, with no items; only a missing emission
        // gives null.
        return when (completedBlockItems) {
            null -> null

            else -> dashboardBlocks.first { it.type == BlockType.Drafts }.copy(blockItems = completedBlockItems)
        }
    }
