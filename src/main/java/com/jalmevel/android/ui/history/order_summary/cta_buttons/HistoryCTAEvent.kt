/*
 * Carries a tap on an order-history action: an integer event code, the order and card it concerns,
 * and optional shipment, address and single-item details that default to empty or false.
 */
package com.jalmevel.android.ui.history.order_summary.cta_buttons

import com.jalmevel.android.objecttypes.products.Order2
import java.io.Serializable

/**
 * Java serialization also writes order, so it fails at runtime with NotSerializableException if
 * Order2 is not Serializable.
 */
class HistoryCTAEvent : Serializable {
    var event: Int
    var order: Order2? = null
    var cardId: String

    var shipmentUuid = ""
    var addressId = ""
    var singleItemProduct = false

    constructor(
        event: Int,
        order: Order2,
        cardId: String,
        shipmentUuid: String = "",
        addressId: String = "",
        singleItemProduct: Boolean = false
    ) {
        this.event = event
        this.order = order
        this.cardId = cardId
        this.shipmentUuid = shipmentUuid
        this.addressId = addressId
        this.singleItemProduct = singleItemProduct
    }
}
