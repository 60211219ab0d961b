/*
 * Delegates straight to the coordinator to start sticker editing when invoked.
 */
package com.jalmevel.android.ui.productflow.navigation

internal class StartStickerEditAfterDismiss(private val coordinator: ProductFlowCoordinator) {
    operator fun invoke() {
        coordinator.startStickerEdit()
    }
}
