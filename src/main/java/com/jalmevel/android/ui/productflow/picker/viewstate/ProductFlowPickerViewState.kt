/*
 * Lists the states the picker screen can render: tab data, folder data, loading, or a storage
 * permission request.
 */
package com.jalmevel.android.ui.productflow.picker.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.productflow.picker.view.PickerFolderUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerTabUiData

/**
 * [ViewState] for picker
 *
 */
sealed class ProductFlowPickerViewState : ViewState {
    /**
     * The list defaults to an empty ArrayList, so an empty state needs no arguments.
     */
    data class PickerData(val mData: List<PickerTabUiData> = ArrayList()) : ProductFlowPickerViewState()
    data class PickerFoldersData(val folders: List<PickerFolderUiData> = ArrayList()) : ProductFlowPickerViewState()

    /**
     * Payload-free states are singletons, matched by equality in a when.
     */
    object Loading : ProductFlowPickerViewState()
    object RequestStoragePermission : ProductFlowPickerViewState()
}
