/*
 * Logs the discard, then has the coordinator delete the order, handing over the follow-up wrapped
 * in RunNextAfterDelete.
 */
package com.jalmevel.android.ui.productflow.navigation

internal class DiscardDraftAction(private val coordinator: ProductFlowCoordinator,
                         private val toDoNext: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        coordinator.draftsAnalyticsInteractor.productDraftDiscarded()
        coordinator.deleteOrder(RunNextAfterDelete(toDoNext))
    }
}
