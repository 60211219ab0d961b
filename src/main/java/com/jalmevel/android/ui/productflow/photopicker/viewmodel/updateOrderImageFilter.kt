/*
 * Passes the chosen filter's uuid as filterHandle to the order image filter use case through
 * getAction; no value from that call is used here.
 */
package com.jalmevel.android.ui.productflow.photopicker.viewmodel

import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageFilterUseCase

private suspend fun PhotoPickerViewModel.updateOrderImageFilter(filter: DesignImageUi) {
    val params = UpdateOrderImageFilterUseCase.Params(filterHandle = filter.uuid)
    updateOrderImageFilterUseCase.getAction(params)
}
