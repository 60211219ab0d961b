/*
 * Picks the gift loader from the selected tag's content type, one loader for each of the three
 * types, and loads nothing when no tag is selected.
 */
package com.jalmevel.android.ui.gifting.browsing.viewmodel

import com.jalmevel.android.ui.gifting.data.GiftTagUi

internal suspend fun GiftsViewModel.giftsListBlock(
        selectedTag: GiftTagUi?,
        filterCategoryIn: String?
    ) {
        // nothing to load without a selected tag
        val selectedTagOrReturn = selectedTag ?: return

        when (selectedTagOrReturn.tagContentType) {
            GiftTagUi.TagContentType.Gifts -> {
                loadAllGifts(selectedTagOrReturn)
            }
            GiftTagUi.TagContentType.RecommendedGifts -> {
                loadRecommendedGiftsNew(selectedTagOrReturn)
            }
            GiftTagUi.TagContentType.TagGifts -> {
                // Only this branch passes filterCategoryIn on; the other two loaders get just the
                // tag.
                loadTagGiftsType(selectedTagOrReturn, filterCategoryIn)
            }
        }
    }
