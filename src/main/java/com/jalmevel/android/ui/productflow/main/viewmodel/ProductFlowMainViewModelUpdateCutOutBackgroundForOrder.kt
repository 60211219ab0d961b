/*
 * Wraps the theme UUID in background-update params, obtains the use case action, then posts a
 * horizontal picker selection event for the given position so the view highlights that item.
 */
package com.jalmevel.android.ui.productflow.main.viewmodel

import com.jalmevel.android.ui.productflow.main.viewstate.ProductFlowMainViewEvent
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderBackgroundUseCase

private suspend fun ProductFlowMainViewModel.updateCutOutBackgroundForOrder(
    themeUuid: String,
    position: Int,
) {
    val params = UpdateOrderBackgroundUseCase.Params(themeUuid)
    updateOrderBackgroundUseCase.getAction(params)
    updateViewEvent(ProductFlowMainViewEvent.HorizontalPickerSelection(position))
}
