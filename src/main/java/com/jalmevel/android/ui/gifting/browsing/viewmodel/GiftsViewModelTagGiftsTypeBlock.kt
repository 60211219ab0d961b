/*
 * Turns the gifts for the selected tag into list items and publishes them as one non-paged
 * GiftsList that carries that tag's content type.
 */
package com.jalmevel.android.ui.gifting.browsing.viewmodel

import com.jalmevel.android.ui.gifting.browsing.viewstate.GiftsViewState
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.ui.gifting.data.GiftTagUi
import com.jalmevel.android.ui.gifting.data.GiftUi

internal fun GiftsViewModel.tagGiftsTypeBlock(
        giftsForTag: List<GiftUi>,
        selectedTag: GiftTagUi
    ) {
        // map keeps the gifts' order, giving one Gift item for each gift.
        val updatedTagGiftList = giftsForTag.map {
            GiftListItemUi.Gift(it)
        }

        val tagGiftsList = GiftsViewState.GiftsList(
            isPaged = false,
            nonPagedGifts = updatedTagGiftList,
            contentType = selectedTag.tagContentType
        )

        updateViewState(tagGiftsList)
    }
