/*
 * Routes the result of the order-front check: missing images and a missing cut-out image both stop
 * the flow at the add-image dialog, and any other result lets the flow continue.
 */
package com.jalmevel.android.ui.productflow.navigation

import com.jalmevel.android.ui.productflow.main.viewmodel.EditorMode
import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab
import com.jalmevel.android.use_cases.refactored_product_flow.OrderFrontNextUseCase

internal fun ProductFlowCoordinator.checkOrderFrontBeforeNext(
    checkOrderFrontResult: OrderFrontNextUseCase.Result,
    toDoNext: (() -> Unit)?,
) {
    when (checkOrderFrontResult) {
        is OrderFrontNextUseCase.Result.MissingImages -> {
            // The dialog's callback moves the editor to the photo picker, opened on the Photos
            // tab.
            showAddImageDialog {
                setEditorMode(
                    EditorMode.ShowPickerWithTab(
                        -1,
                        PickerTab.Photos,
                    ),
                )
            }
        }
        is OrderFrontNextUseCase.Result.MissingCutOutImage -> {
            // The callback is empty, so closing this dialog leaves the editor mode unchanged.
            showAddImageDialog {}
        }
        else -> toDoNext?.invoke()
    }
}
