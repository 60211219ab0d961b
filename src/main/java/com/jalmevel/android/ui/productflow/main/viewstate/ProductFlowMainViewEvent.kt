/*
 * Declares every event the main product flow screen can send as subclasses of one sealed ViewEvent
 * type, so a when expression over them can cover each case without an else branch.
 */
package com.jalmevel.android.ui.productflow.main.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab
import com.jalmevel.android.ui.productflow.photopicker.view.PickerType
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.ShouldShowControlsTooltipUseCaseV2

sealed class ProductFlowMainViewEvent : ViewEvent {

    data class ShowPicker(
        val pickerType: PickerType,
        val tab: PickerTab,
        val viewportPosition: Int = 0,
    ) : ProductFlowMainViewEvent()

    data class HorizontalPickerSelection(
        val position: Int
    ) : ProductFlowMainViewEvent()

    data class SetViewportPosition(
        val position: Int
    ) : ProductFlowMainViewEvent()

    /**
     * Has the same fields as ShowTextEditor, so only the class tells a receiver which editor to
     * show or hide at the given height.
     */
    data class ShowStickerTextEditor(
        val show: Boolean,
        val height: Int,
    ) : ProductFlowMainViewEvent()

    data class ShowTextEditor(
        val show: Boolean,
        val height: Int,
    ) : ProductFlowMainViewEvent()

    data class ShowControlsTooltipV2(
        val controlsInfo: ShouldShowControlsTooltipUseCaseV2.ControlsInfo
    ) : ProductFlowMainViewEvent()

}
