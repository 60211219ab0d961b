/*
 * Declares a closed set of UI actions, where the objects carry no data and the data classes carry
 * the Order2, position, card id or uuid each one needs.
 */
package com.jalmevel.android.ui.history.orders

import com.jalmevel.android.objecttypes.products.Order2

/**
 * Because the class is sealed, a when over it can be exhaustive without an else branch.
 */
sealed class HistoryUiActions {
    object StartPostcardFlow : HistoryUiActions()
    object ShowErrorDeletingDraft : HistoryUiActions()
    data class StartCancelOrderDialog(val order: Order2, val position: Int) : HistoryUiActions()
    data class StartHideOrderDialog(val order: Order2, val position: Int) : HistoryUiActions()
    data class StartDeleteDraftOrderDialog(val order: Order2, val position: Int) : HistoryUiActions()
    data class StartShipmentSummaryScreen(val order: Order2, val cardId: String) : HistoryUiActions()
    data class StartOrderSummaryScreen(val order: Order2) : HistoryUiActions()
    /**
     * Carries only the uuid string, with no Order2.
     */
    data class StartHideOrder(val uuid: String) : HistoryUiActions()
}
