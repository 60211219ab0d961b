/*
 * Logs draft creation via the coordinator's analytics with its current product and group handles,
 * then runs the optional follow-up.
 */
package com.jalmevel.android.ui.productflow.navigation

internal class CreateDraftThenRunNext(private val coordinator: ProductFlowCoordinator,
                                      val toDoNext: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        coordinator.analyticsInteractor.createDraft(coordinator.productHandle, coordinator.productGroupHandle)
        toDoNext?.invoke()
    }
}
