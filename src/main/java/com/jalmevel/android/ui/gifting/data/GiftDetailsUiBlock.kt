/*
 * Lists the fixed blocks of a gift details screen in two preset orders. Each block is a singleton
 * object that holds its own replaceable data. Because the blocks are objects, each one is a single
 * shared instance. Its data is therefore the same in both lists and for every caller, so assigning
 * data to a block changes it everywhere that block is used.
 */
package com.jalmevel.android.ui.gifting.data

import com.jalmevel.android.core.base.view.BlockUi

sealed class GiftDetailsUiBlock : BlockUi {

    /**
     * Declared var so that callers can swap a block's data in place on its singleton.
     */
    abstract var data: GiftDetailUiBlockData

    companion object {
        val defaultGiftDetails: List<BlockUi> = mutableListOf(
            GiftGalleryUiBlock,
            GiftDataUiBlock,
            GiftVariantUiBlock,
            GiftProductDetailsUiBlock,
            GiftDeliveryUiBlock,
            GiftSuggestionsUiBlock,
            GiftEmptyUiBlock
        )

        /**
         * Same order as defaultGiftDetails, minus GiftSuggestionsUiBlock.
         */
        val noSuggestionGiftDetails: List<BlockUi> = mutableListOf(
            GiftGalleryUiBlock,
            GiftDataUiBlock,
            GiftVariantUiBlock,
            GiftProductDetailsUiBlock,
            GiftDeliveryUiBlock,
            GiftEmptyUiBlock
        )
    }

    object GiftGalleryUiBlock : GiftDetailsUiBlock() {
        override var data: GiftDetailUiBlockData = GiftDetailUiBlockData.GiftGalleryUiBlockData()
    }

    object GiftDataUiBlock : GiftDetailsUiBlock() {
        override var data: GiftDetailUiBlockData = GiftDetailUiBlockData.GiftDataUiBlockData()
    }

    object GiftVariantUiBlock : GiftDetailsUiBlock() {
        override var data: GiftDetailUiBlockData = GiftDetailUiBlockData.GiftVariantUiBlockData()
    }

    /**
     * This block, GiftDeliveryUiBlock and GiftEmptyUiBlock share the GiftExpandableUiBlockData
     * type, but each one starts with its own instance.
     */
    object GiftProductDetailsUiBlock : GiftDetailsUiBlock() {
        override var data: GiftDetailUiBlockData = GiftDetailUiBlockData.GiftExpandableUiBlockData()
    }

    object GiftDeliveryUiBlock : GiftDetailsUiBlock() {
        override var data: GiftDetailUiBlockData = GiftDetailUiBlockData.GiftExpandableUiBlockData()
    }

    object GiftSuggestionsUiBlock : GiftDetailsUiBlock() {
        override var data: GiftDetailUiBlockData = GiftDetailUiBlockData.GiftSuggestionUiBlockData()
    }

    object GiftEmptyUiBlock : GiftDetailsUiBlock() {
        override var data: GiftDetailUiBlockData = GiftDetailUiBlockData.GiftExpandableUiBlockData()
    }
}
