/*
 * Returns the editor to the GC inside step, picked by productHandle, then shows that step's
 * tooltip and logs backViewed.
 */
package com.jalmevel.android.ui.productflow.navigation

internal class ResetEditorStepAfterGcCheck(
    private val coordinator: ProductFlowCoordinator,
) : () -> Unit {
    override fun invoke() {
        // The match on "CARDPACK" is exact and case-sensitive, so any other handle, "cardpack"
        // included, picks CardInsideStep.
        coordinator.currentEditorStep = if (coordinator.productHandle == "CARDPACK")
            ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardPackInsideStep
        else
            ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardInsideStep
        coordinator.setEditorStep(if (coordinator.productHandle == "CARDPACK")
            ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardPackInsideStep
        else
            ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardInsideStep)
        coordinator.shouldShowStepsTooltip(coordinator.currentEditorStep)
        coordinator.analyticsInteractor.backViewed()
    }
}
