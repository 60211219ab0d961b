/*
 * Defines the gift browsing block types and assembles them into an ordered list. getBlocks adds an
 * optional tags block, then an optional steps indicator, then always the list and categories
 * blocks. Each block carries a mutable data field that starts as a matching default
 * GiftsBrowsingUiBlockData.
 */
package com.jalmevel.android.ui.gifting.data

import com.jalmevel.android.core.base.view.BlockUi

sealed class GiftsBrowsingUiBlock : BlockUi {

    abstract var data: GiftsBrowsingUiBlockData

    companion object {
        /**
         * With the defaults the result is tags, list, categories; with both flags true it is tags,
         * steps, list, categories.
         */
        fun getBlocks(
            withTags: Boolean = true,
            withStepsIndicator: Boolean = false,
        ): List<BlockUi> {
            val list: MutableList<BlockUi> = mutableListOf()

            if (withTags) {
                list.add(GiftsTagsUiBlock())
            }

            if (withStepsIndicator) {
                list.add(GiftsFlowStepsUiBlock)
            }
            list.add(GiftsListUiBlock)
            list.add(GiftCategoriesUiBlock)
            return list
        }
    }

    /**
     * As singletons, this and the list and categories blocks share one data value across every
     * returned list, while getBlocks creates a new tags block on each call.
     */
    object GiftsFlowStepsUiBlock : GiftsBrowsingUiBlock() {
        override var data: GiftsBrowsingUiBlockData = GiftsBrowsingUiBlockData.GiftsFlowStepsUiBlockData()
    }

    data class GiftsTagsUiBlock(
        val type: String = "tags"
    ) : GiftsBrowsingUiBlock() {
        override var data: GiftsBrowsingUiBlockData = GiftsBrowsingUiBlockData.GiftsTagUiBlockData()
    }

    object GiftsListUiBlock : GiftsBrowsingUiBlock() {
        override var data: GiftsBrowsingUiBlockData = GiftsBrowsingUiBlockData.GiftsListUiBlockData()
    }

    object GiftCategoriesUiBlock : GiftsBrowsingUiBlock() {
        override var data: GiftsBrowsingUiBlockData = GiftsBrowsingUiBlockData.GiftCategoriesUiBlockData()
    }
}
