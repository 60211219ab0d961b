/*
 * Closed set of swipe actions an order row may carry.
 */
package com.jalmevel.android.ui.history.compose.orders

sealed class OrderSwipeAction {

    object HideOrder : OrderSwipeAction()

    object DeleteDraft : OrderSwipeAction()
}
