/*
 * Models the history tab's actions as a sealed hierarchy: opening order or shipment summaries,
 * starting the postcard flow, showing cancel, delete or hide dialogs for a position, or resuming a
 * draft.
 */
package com.jalmevel.android.ui.history.history_tab

import com.jalmevel.android.objecttypes.Consumable

sealed class UiAction {
    data class StartOrderSummaryScreen(val orderId: String) : UiAction()
    data class StartShipmentSummaryScreen(
        val orderId: String,
        val cardId: String,
        val consumableType: Consumable
    ) : UiAction()

    object StartPostcardFlow : UiAction()

    data class ShowCancelMultipleProductOrderDialog(val position: Int) : UiAction()
    data class ShowCancelSingleProductOrderDialog(
        val position: Int,
        val productType: String
    ) : UiAction()

    data class ShowDraftDeleteDialog(val position: Int) : UiAction()

    data class ShowHideOrderDialog(val position: Int) : UiAction()

    /**
     * Carries the full order data, not just an id.
     */
    data class ContinueDraft(val order: HistoryProductOrderUiData) : UiAction()
}
