/*
 * Declares the display and navigation callbacks that a shipment summary screen must implement
 * beyond BaseSummaryView, so the screen can be driven without touching Android views directly.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary

import androidx.annotation.ColorRes
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.gifting.data.GiftVariantUi
import com.jalmevel.android.ui.history.order_summary.base.BaseSummaryView

interface ShipmentSummaryView : BaseSummaryView {

    fun setStatusLine(statusLineInfo: StatusLineInfo)
    fun setAddress(address: AddressUi, sent: Boolean)
    fun startWebView(url: String, title: Int)
    fun startHelpCentreScreen()
    fun setProductTitle(order: Order2)
    fun setShipmentSerial(productType: Consumable, shipmentSerialId: Long)
    fun setGift(giftVariant: GiftVariantUi)
    fun showGiftHelpCentre(onClickListener: () -> Unit)
    /**
     * The defaults let a caller hide the message with showSystemMessage(false); the text is then
     * empty and the color falls back to R.color.tn_red.
     */
    fun showSystemMessage(show: Boolean, text: String = "", @ColorRes color: Int = R.color.tn_red)
    fun closeActivity()
    fun setCTAButtonsAndTimeline(order: Order2, cardId: String, postedAt: Long)
    fun showTimeline(show: Boolean)
}
