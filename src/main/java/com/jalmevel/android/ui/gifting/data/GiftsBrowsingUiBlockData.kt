/*
 * Defines the immutable state variants for the gift-browsing UI; each is a BlockUiData, and the
 * sealed class lets a `when` cover every variant exhaustively.
 */
package com.jalmevel.android.ui.gifting.data

import com.jalmevel.android.core.base.view.BlockUiData

sealed class GiftsBrowsingUiBlockData : BlockUiData {
    data class GiftsTagUiBlockData(
        val tags: List<GiftTagUi> = emptyList(),
        val isLoading: Boolean = true,
        val visible: Boolean = true
    ) : GiftsBrowsingUiBlockData()

    data class GiftsFlowStepsUiBlockData(val step: Int = 0) : GiftsBrowsingUiBlockData()

    /**
     * By default the list starts loading, empty and not paged, and error defaults to an empty
     * string rather than null.
     */
    data class GiftsListUiBlockData(
        val giftListItems: List<GiftListItemUi> = emptyList(),
        val pagedList: Boolean = false,
        val isLoading: Boolean = true,
        val contentType: GiftTagUi.TagContentType? = null,
        val error: String? = ""
    ) : GiftsBrowsingUiBlockData()

    data class GiftCategoriesUiBlockData(val tags: List<GiftTagUi> = emptyList()) : GiftsBrowsingUiBlockData()
}
