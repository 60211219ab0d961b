/*
 * Tap callback for an order cell; posts OnOrderTapped to the view model unless the order is null.
 */
package com.jalmevel.android.ui.history.compose.orders

private class OrderTapLambda(
    private val order: OrderUi?,
    private val viewModel: OrdersViewModel,
) : () -> Unit {
    override fun invoke() {
        if (order != null) {
            viewModel.postAction(OrdersUiAction.OnOrderTapped(order))
        }
    }
}
