/*
 * Declares the states of the main product flow screen: two singleton modes with no data, plus
 * states holding lists for the main controls and the horizontal picker.
 */
package com.jalmevel.android.ui.productflow.main.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.productflow.main.view.HorizontalPickerUiData
import com.jalmevel.android.ui.productflow.main.view.ProductFlowControlUi

sealed class ProductFlowMainViewState : ViewState {

    object DefaultState : ProductFlowMainViewState()
    object ImageEditorMode : ProductFlowMainViewState()

    /**
     * Both fields have defaults, so MainControlsData() holds an empty list with updatePosition -1.
     */
    data class MainControlsData(
        val data: List<ProductFlowControlUi> = mutableListOf(),
        val updatePosition: Int = -1,
    ) : ProductFlowMainViewState()

    data class HorizontalPickerVisibleState(
        val data: List<HorizontalPickerUiData> = mutableListOf()
    ) : ProductFlowMainViewState()
}
