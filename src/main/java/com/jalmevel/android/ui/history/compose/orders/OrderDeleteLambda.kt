/*
 * Delete callback for an order cell; posts OnOrderDeleteTapped to the view model unless the order
 * is null.
 */
package com.jalmevel.android.ui.history.compose.orders

private class OrderDeleteLambda(
    private val order: OrderUi?,
    private val viewModel: OrdersViewModel,
) : () -> Unit {
    override fun invoke() {
        if (order != null) {
            viewModel.postAction(OrdersUiAction.OnOrderDeleteTapped(order))
        }
    }
}
