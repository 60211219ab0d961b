/*
 * Forwards a picker position and tab to launchPicker. When the pair's tab is null, the tab carried
 * by the editor mode is used instead.
 */
package com.jalmevel.android.ui.productflow.main.viewmodel

import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab

private class ProductFlowMainViewModelEditorModeLambda(
    private val model: ProductFlowMainViewModel,
    private val mode: EditorMode,
) : (Pair<Int, PickerTab?>) -> Unit {
    override fun invoke(pair: Pair<Int, PickerTab?>) {
        // A null tab with a mode other than ShowPickerWithTab fails this cast.
        model.launchPicker(pair.first, pair.second ?: (mode as EditorMode.ShowPickerWithTab).tab)
    }
}
