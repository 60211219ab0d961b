/*
 * Asks the coordinator to run its GC pack order check for the address, with
 * ResetEditorStepAfterGcCheck as the next action.
 */
package com.jalmevel.android.ui.productflow.navigation

internal class CheckGcPackOrderBeforeNext(
    private val coordinator: ProductFlowCoordinator,
) : () -> Unit {
    override fun invoke() {
        coordinator.checkGcPackOrderForAddressBeforeNext(
            ResetEditorStepAfterGcCheck(coordinator),
        )
    }
}
