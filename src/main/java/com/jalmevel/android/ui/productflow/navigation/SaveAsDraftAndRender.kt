/*
 * Logs save-as-draft, then renders a card front chosen by the product group handle.
 */
package com.jalmevel.android.ui.productflow.navigation

internal class SaveAsDraftAndRender(private val coordinator: ProductFlowCoordinator,
                                    val toDoNext: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        coordinator.draftsAnalyticsInteractor.productSavedAsDraft()
        // Handle "PC" renders the postcard front; any other handle renders the greeting card front
        // and also resets send-to-self.
        if (coordinator.productGroupHandle == "PC") coordinator.renderPostcardFront(
                CreateDraftThenRunNext(coordinator, toDoNext)
        )
        else coordinator.renderGreetingCardFront(
                ResetSendToSelfThenCreateDraft(coordinator, toDoNext)
        )
    }
}
