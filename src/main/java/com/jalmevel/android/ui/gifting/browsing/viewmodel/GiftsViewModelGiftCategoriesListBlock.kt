/*
 * Wraps the given tag categories in a GiftCategoriesList view state and publishes it, with a flag
 * that is true only when the list is non-empty.
 */
package com.jalmevel.android.ui.gifting.browsing.viewmodel

import com.jalmevel.android.ui.gifting.browsing.viewstate.GiftsViewState
import com.jalmevel.android.ui.gifting.data.GiftTagUi

internal fun GiftsViewModel.giftCategoriesListBlock(tagCategories: List<GiftTagUi>) {
        val giftCategoriesList = GiftsViewState.GiftCategoriesList(
            tagCategories,
            tagCategories.isNotEmpty()
        )
        updateViewState(giftCategoriesList)
    }
