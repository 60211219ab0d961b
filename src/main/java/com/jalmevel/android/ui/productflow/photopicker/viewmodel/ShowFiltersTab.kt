/*
 * Suspending extension that passes PickerTab.Filters to the view model's handlePickerMode.
 */
package com.jalmevel.android.ui.productflow.photopicker.viewmodel

import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab

internal suspend fun PhotoPickerViewModel.showFiltersTab() {
    handlePickerMode(PickerTab.Filters)
}
