/*
 * Passes the chosen template's uuid as templateUuid to the order template use case through
 * getAction; no value from that call is used here.
 */
package com.jalmevel.android.ui.productflow.photopicker.viewmodel

import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderTemplateUseCase

private suspend fun PhotoPickerViewModel.updateOrderTemplate(template: DesignImageUi) {
    val params = UpdateOrderTemplateUseCase.Params(templateUuid = template.uuid)
    updateOrderTemplateUseCase.getAction(params)
}
