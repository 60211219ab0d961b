package com.jalmevel.android.ui.history.compose.orders

/**
 * Click callback of an order card that forwards to the listener passed to OrderCell.
 */
private class OrderCellClickHandler(
    private val onClickListener: () -> Unit,
) : () -> Unit {
    /**
     * Forwards every tap as is, so repeated taps each reach the listener.
     */
    override fun invoke() {
        onClickListener.invoke()
    }
}
