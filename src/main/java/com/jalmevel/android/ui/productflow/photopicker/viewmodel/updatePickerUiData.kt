/*
 * Builds one complete PickerUiData state from the caller's lock flag and four paging flows, adds
 * the view model's illustration, sticker and layout tag groups, and pushes it through
 * updateViewState. The single-flow updates in this package each send one flow, but this sends
 * every flow and group together.
 */
package com.jalmevel.android.ui.productflow.photopicker.viewmodel

import androidx.paging.PagingData

import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewState

import kotlinx.coroutines.flow.Flow

private suspend fun PhotoPickerViewModel.updatePickerUiData(
    showLocks: Boolean,
    designsPagingData: Flow<PagingData<DesignImageUi>>,
    layoutsPagingData: Flow<PagingData<DesignImageUi>>,
    bordersPagingData: Flow<PagingData<DesignImageUi>>,
    stickersPagingData: Flow<PagingData<DesignImageUi>>
) {
    // The three tag groups are read from the view model when this runs, so they must already be
    // set to appear in the state.
    updateViewState(
        PhotoPickerViewState.PickerUiData(
            illustrationGroups = illustrationTags,
            stickerGroups = stickerTags,
            layoutGroups = layoutTags,
            showLocks = showLocks,
            designsPagingData = designsPagingData,
            layoutsPagingData = layoutsPagingData,
            bordersPagingData = bordersPagingData,
            stickersPagingData = stickersPagingData
        )
    )
}
