/*
 * Holds the display data for one order row in the history tab. Its status, product type and swipe
 * behaviour come from closed sealed sets, so a when over any of them can be exhaustive without an
 * else branch.
 */
package com.jalmevel.android.ui.history.history_tab

import com.jalmevel.android.objecttypes.Consumable

/**
 * Each instance gets its own empty lists by default, but copy() reuses the same list objects, so
 * mutating one copy's addresses also changes the other's.
 */
data class HistoryProductOrderUiData
    (
        public val orderUuid: String,
        val serverUuid: String,
        val orderType: OrderType,
        val status: HistoryStatus,
        val selectedThemeId: String,
        val imagePath: String,
        val isLandscape: Boolean,
        val titleText: String,
        val recipientText: String,
        val descriptionText: String,
        val addresses: MutableList<String> = ArrayList<String>(),
        val orderProductUuids: MutableList<String> = ArrayList<String>(),
        val orderProductServerUuids: MutableList<String> = ArrayList<String>(),
        val consumableType: Consumable,
        val swipeAction: OrderSwipeAction,
        val createdAt: Long,
        val updatedAt: Long,
    )
{
    // Every case here and in the two sets below is a singleton object, so cases carry no per-order
    // data.
    sealed class HistoryStatus() {
        object Draft : HistoryStatus()
        object Completed : HistoryStatus()
        object Cancelled : HistoryStatus()
    }

    sealed class OrderType() {
        object PostcardOrder : OrderType()
        object CanvasOrder : OrderType()
        object PhotoFrameOrder : OrderType()
        object GreetingCardOrder : OrderType()
    }

    sealed class OrderSwipeAction() {
        object DeleteDraft : OrderSwipeAction()
        object CancelOrder : OrderSwipeAction()
        object HideOrder : OrderSwipeAction()
    }
}
