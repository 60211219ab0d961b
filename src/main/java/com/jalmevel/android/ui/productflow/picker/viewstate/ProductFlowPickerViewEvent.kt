/*
 * Declares the one-shot event the picker emits, a sealed type with a single case.
 */
package com.jalmevel.android.ui.productflow.picker.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.ui.productflow.picker.view.PickerGridUiData

/**
 * [ViewEvent] for picker
 *
 */
sealed class ProductFlowPickerViewEvent : ViewEvent {
    /**
     * Both fields have defaults, so SetSelectedTab() alone gives an empty grid list with no
     * permission required.
     */
    data class SetSelectedTab(val data: List<PickerGridUiData> = ArrayList(),
                              val requiredPermission: Boolean = false) : ProductFlowPickerViewEvent()
}
