/*
 * User actions the orders screen posts to its view model: tapping or deleting an order, tapping
 * the empty screen, or refreshing.
 */
package com.jalmevel.android.ui.history.compose.orders

import com.jalmevel.android.core.base.viewmodel.UiAction

sealed class OrdersUiAction : UiAction {
    data class OnOrderTapped(
        val order: OrderUi,
    ) : OrdersUiAction()

    data class OnOrderDeleteTapped(
        val order: OrderUi,
    ) : OrdersUiAction()

    object OnEmptyScreenTapped : OrdersUiAction()

    object RefreshOrders : OrdersUiAction()
}
