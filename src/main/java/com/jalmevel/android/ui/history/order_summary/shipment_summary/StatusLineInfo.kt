/*
 * Models the two forms a status line takes: tracking text with a link, or a default status with an
 * optional address and posting date.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary

import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.ui.address_book.AddressUi

sealed class StatusLineInfo {
    data class TrackingInfo(val trackingInfo: String, val trackingLink: String) : StatusLineInfo()
    data class Default(val status: String, val address: AddressUi?, val productType: Consumable, val scheduledPostageDate: Long?, val canBeEdited: Boolean, val postageDelayMessage: String) : StatusLineInfo()

}
