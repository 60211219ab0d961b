/*
 * Holds what the horizontal picker shows for one option: title, optional thumbnail sources and
 * orientation. isSelected is a var, so the selection can be toggled on an existing item.
 */
package com.jalmevel.android.ui.productflow.main.view

import java.io.File

data class HorizontalPickerUiData(
    val type: HorizontalPickerType = HorizontalPickerType.FontsPicker,
    val uuid: String,
    val title: String,
    val thumbUrl: String? = null,
    val thumbFile: File? = null,
    val thumbName: String? = null,
    val thumbColour: String? = null,
    val isLandscape: Boolean = false,
    var isSelected: Boolean = false
) {
    /**
     * Picker kinds are singleton objects, so a type can be checked with == or a when; FontsPicker
     * is the default.
     */
    sealed class HorizontalPickerType {
        object FontsPicker : HorizontalPickerType()
        object ColourPicker : HorizontalPickerType()
        object CutOutBackgroundPicker : HorizontalPickerType()
        object MessageLayoutPicker : HorizontalPickerType()
    }
}
