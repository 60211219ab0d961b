/*
 * Defines the closed set of inputs the picker screen can send, covering viewport, tab and grid
 * positions, a mode change, a folder choice, completion and the storage permission result, so a
 * when over it can be exhaustive.
 */
package com.jalmevel.android.ui.productflow.picker.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.productflow.picker.view.PickerFolderUiData
import com.jalmevel.android.ui.productflow.picker.view.ProductFlowPickerMode

/**
 * [ViewAction] for picker
 *
 */
sealed class ProductFlowPickerViewAction : ViewAction {
    /**
     * The Int position has no range check here, so the handler must bound it.
     */
    data class OnSelectedViewPortPosition(val position: Int) : ProductFlowPickerViewAction()
    data class OnTabClicked(val position: Int) : ProductFlowPickerViewAction()
    data class OnGridClicked(val position: Int) : ProductFlowPickerViewAction()
    data class OnChangePickerMode(val mode: ProductFlowPickerMode) : ProductFlowPickerViewAction()
    data class OnFolderClicked(val folder: PickerFolderUiData) : ProductFlowPickerViewAction()
    /**
     * Payload-free actions are objects, each a single shared instance.
     */
    object OnDoneClicked : ProductFlowPickerViewAction()
    object OnStoragePermissionGranted : ProductFlowPickerViewAction()
    object OnStoragePermissionDenied : ProductFlowPickerViewAction()
}
