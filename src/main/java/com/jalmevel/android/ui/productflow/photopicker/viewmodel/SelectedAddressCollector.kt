/*
 * Receives each String emitted by a flow it collects and hands it straight to the view model's
 * saveCurrentMessages, one call per emitted value.
 */
package com.jalmevel.android.ui.productflow.photopicker.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private class SelectedAddressCollector(
    private val model: PhotoPickerViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        model.saveCurrentMessages(value)
    }
}
