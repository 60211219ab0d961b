/*
 * Callback that receives the OrderSummaryItem of a clicked shipment.
 */
package com.jalmevel.android.ui.history.order_summary

interface OnShipmentClickListener {
    fun onShipmentClicked(orderSummaryItem: OrderSummaryItem)
}
