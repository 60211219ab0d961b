package com.jalmevel.android.ui.gifting.browsing.viewmodel

import com.jalmevel.android.ui.gifting.browsing.viewstate.GiftsViewState

internal suspend fun GiftsViewModel.giftsTagsBlock(showTags: Boolean) {
        // An explicitly selected tag wins; otherwise the first tag is used, or null when mTags is
        // empty.
        mSelectedTag = mTags.find { it.isSelected } ?: mTags.firstOrNull()

        // load the gifts of the preselected tag, but only if one IS specified
        val tagToPreSelectTitle = screenInitParams?.tagToPreSelect
        if (tagToPreSelectTitle != null) {
            getGiftsListBlock(mSelectedTag, null)
        }

        updateViewState(GiftsViewState.GiftTagsList(mTags, showTags))
    }
