/*
 * Delegates straight to the coordinator's stamp editing start when invoked.
 */
package com.jalmevel.android.ui.productflow.navigation

internal class StartStampEditAfterDismiss(private val coordinator: ProductFlowCoordinator) {
    operator fun invoke() {
        coordinator.startStampEdit()
    }
}
