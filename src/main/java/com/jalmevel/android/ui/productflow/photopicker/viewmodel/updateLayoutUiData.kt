/*
 * Wraps the given layout paging flow in a PickerLayoutUiData state and passes it to
 * updateViewState; the flow is handed on as is and is not collected here.
 */
package com.jalmevel.android.ui.productflow.photopicker.viewmodel

import androidx.paging.PagingData

import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewState

import kotlinx.coroutines.flow.Flow

private suspend fun PhotoPickerViewModel.updateLayoutUiData(
    layoutsPagingData: Flow<PagingData<DesignImageUi>>
) {

    updateViewState(PhotoPickerViewState.PickerLayoutUiData(layoutsPagingData = layoutsPagingData))
}
