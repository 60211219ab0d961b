/*
 * One-off side effects for the orders screen: starting a product flow by handle, optionally for an
 * existing order uuid, showing an order, or refreshing.
 */
package com.jalmevel.android.ui.history.compose.orders

import com.jalmevel.android.core.base.viewmodel.SideEffect

sealed class OrdersUiEvent : SideEffect {
    data class StartProductFlow(
        val handle: String,
        val orderUuid: String? = null,
    ) : OrdersUiEvent()

    data class ShowOrder(
        val orderUuid: String,
        val shipmentUuid: String?,
        val productType: String,
    ) : OrdersUiEvent()

    object RefreshOrders : OrdersUiEvent()
}
