/*
 * Fetches categories for the tags and the current mSelectedTag, then publishes them as the
 * categories list.
 */
package com.jalmevel.android.ui.gifting.browsing.viewmodel

import com.jalmevel.android.ui.gifting.data.GiftTagUi
import com.jalmevel.android.use_cases.gifting.GetGiftTagCategoriesUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GiftsViewModel.giftsCategoriesBlock(tags: List<GiftTagUi>) {
        val params = GetGiftTagCategoriesUseCase.Params(tags, mSelectedTag)
        val popularCategories = getGiftTagCategoriesUseCase.getAction(params)
        // Only the publishing runs on the main dispatcher; the fetch above stays in the caller's
        // context.
        withContext(Dispatchers.Main) {
            giftCategoriesListBlock(popularCategories)
        }
    }
