/*
 * Delegates straight to the coordinator to start text-sticker editing when invoked.
 */
package com.jalmevel.android.ui.productflow.navigation

internal class StartTextStickerEditAfterDismiss(private val coordinator: ProductFlowCoordinator) {
    operator fun invoke() {
        coordinator.startTextStickerEdit()
    }
}
