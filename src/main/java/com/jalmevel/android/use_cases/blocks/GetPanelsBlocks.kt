/*
 * Resolves each Panels block of the dashboard into a block whose items carry their Panel. Blocks
 * are kept in dashboard order, and the result is empty when there are none.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.ui.blocks.entities.BlockItemUi
import com.jalmevel.android.ui.blocks.entities.BlockType
import com.jalmevel.android.ui.blocks.entities.BlockUi

internal suspend fun GetHomeScreenBlocksUseCase.getPanelsBlocks(
        dashboardBlocks: List<BlockUi>,
        panels: List<Panel>?
): List<BlockUi> {
    val newBlocks: MutableList<BlockUi> = mutableListOf()
    val panelSectionBlocks = dashboardBlocks.filter { it.type == BlockType.Panels }

    when {
        panelSectionBlocks.isEmpty() -> return emptyList()

        else -> panelSectionBlocks.forEach { panelSectionBlock ->
            val hasNoPanelIds = panelSectionBlock.blockItems.none { !it.payload?.panelId.isNullOrEmpty() }
            // if block doesn't have any panel, show all product panels; without panels the block is dropped
            val panelBlock = when {
                // When there are no panel ids but showAllIfEmpty is false or missing, the block
                // falls through to the item-matching branch below.
                hasNoPanelIds && panelSectionBlock.payload?.showAllIfEmpty == true ->
                        panels?.let { panelSectionBlock.copy(blockItems = getAllProductPanelsAsBlockItems(it)) }

                else -> {
                    // Each item is matched to the panel whose uuid equals its panelId. For
                    // example, items A (position 2), B (no position) and C (position 1), with
                    // panels only for A and C, give C and A with panel content, then B unchanged.
                    // Missing positions count as 999.
                    val panelBlocks = panelSectionBlock.blockItems.map { panelBlock ->
                        val panel = panels?.firstOrNull { it.uuid == panelBlock.payload?.panelId }
                        when {
                            // The matched item's whole content is replaced by one holding only the
                            // panel.
                            panel != null -> panelBlock.copy(content = BlockItemUi.Content(panel = panel))

                            else -> panelBlock
                        }
                    }.sortedWith(PanelsPositionComparator())

                    panelSectionBlock.copy(blockItems = panelBlocks)
                }
            }

            // A null result happens only in the show-all case when panels is null, and that block
            // is skipped.
            if (panelBlock != null) {
                newBlocks.add(panelBlock)
            }
        }
    }

    return newBlocks
}
