package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.ui.blocks.entities.BlockType
import com.jalmevel.android.ui.blocks.entities.BlockUi

/**
 * The search block always gets position 0, whatever position the dashboard gave its own.
 */
internal fun getSearchBlock(dashboardBlocks: List<BlockUi>): BlockUi? = when {
    // a new search block is built instead of reusing the one from the list
    dashboardBlocks.any { it.type == BlockType.Search } ->
        BlockUi("search", "SEARCH_BAR", "search", BlockType.Search, payload = null, position = 0)

    else -> null
}
