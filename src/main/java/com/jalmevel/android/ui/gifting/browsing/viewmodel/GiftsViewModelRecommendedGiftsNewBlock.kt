/*
 * Turns each recommended gift into a list item and publishes them as one non-paged GiftsList that
 * carries the selected tag's content type.
 */
package com.jalmevel.android.ui.gifting.browsing.viewmodel

import com.jalmevel.android.ui.gifting.browsing.viewstate.GiftsViewState
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.ui.gifting.data.GiftTagUi
import com.jalmevel.android.ui.gifting.data.GiftUi

internal fun GiftsViewModel.recommendedGiftsNewBlock(
        recommendedGifts: List<GiftUi>,
        selectedTag: GiftTagUi
    ) {
        // map keeps the input order and yields one Gift item per gift, so an empty input gives an
        // empty list.
        val updatedGiftList = recommendedGifts.map {
            GiftListItemUi.Gift(it)
        }

        val recommendedGiftsList = GiftsViewState.GiftsList(
            isPaged = false,
            nonPagedGifts = updatedGiftList,
            contentType = selectedTag.tagContentType
        )

        updateViewState(recommendedGiftsList)
    }
