package com.jalmevel.android.ui.productflow.photopicker.viewmodel

import androidx.paging.PagingData

import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewState

import kotlinx.coroutines.flow.Flow

/**
 * Builds the full picker state from all four paging flows and the tags currently held by the view
 * model.
 */
private suspend fun PhotoPickerViewModel.updatePickerUiData(
    showLocks: Boolean,
    designsPagingData: Flow<PagingData<DesignImageUi>>,
    layoutsPagingData: Flow<PagingData<DesignImageUi>>,
    bordersPagingData: Flow<PagingData<DesignImageUi>>,
    stickersPagingData: Flow<PagingData<DesignImageUi>>
) {
    // The state stores the inverse of showLocks, so passing true clears hideLocks.
    updateViewState(
        PhotoPickerViewState.PickerUiData(
            illustrationTags = illustrationTags,
            stickerTags = stickerTags,
            layoutTags = layoutTags,
            hideLocks = !showLocks,
            designsPagingData = designsPagingData,
            layoutsPagingData = layoutsPagingData,
            bordersPagingData = bordersPagingData,
            stickersPagingData = stickersPagingData
        )
    )
}
