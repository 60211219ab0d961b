/*
 * Declares what the order summary presenter drives on its screen: opening a shipment summary,
 * closing, and showing rows, image, title and CTA buttons for an Order2.
 */
package com.jalmevel.android.ui.history.order_summary

import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.ui.history.order_summary.base.BaseSummaryView

interface OrderSummaryView : BaseSummaryView {

    fun showShipmentSummary(
        consumableType: Consumable,
        orderId: String,
        cardId: String
    )

    fun closeActivity()

    fun setSummaryItems(orderSummaryItems: MutableList<OrderSummaryItem>)

    fun setProductImage(order: Order2)

    fun setProductTitle(order: Order2)

    /**
     * The presenter calls this without a card id, so the empty default applies.
     */
    fun setCTAButtons(order: Order2, cardId: String = "")

}
