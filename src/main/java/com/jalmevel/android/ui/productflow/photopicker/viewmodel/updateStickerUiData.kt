/*
 * Wraps the given paging flow in a PickerStickerUiData state and passes it to updateViewState; the
 * parameter named designsPagingData fills the stickersPagingData field.
 */
package com.jalmevel.android.ui.productflow.photopicker.viewmodel

import androidx.paging.PagingData

import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewState

import kotlinx.coroutines.flow.Flow

private suspend fun PhotoPickerViewModel.updateStickerUiData(
    designsPagingData: Flow<PagingData<DesignImageUi>>
) {
    updateViewState(PhotoPickerViewState.PickerStickerUiData(stickersPagingData = designsPagingData))
}
