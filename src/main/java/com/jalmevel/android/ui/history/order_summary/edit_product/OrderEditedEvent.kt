/*
 * Message on the order-editing bus: an event code plus at most one payload, either text,
 * greeting-card texts or a progress message, chosen by which constructor is called.
 */
package com.jalmevel.android.ui.history.order_summary.edit_product

import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.ui.history.order_summary.send_product.ProgressMessage

class OrderEditedEvent {
    var event: Int
    var message: String? = null
    var gcMessages: List<GreetingCard.GCText>? = null
    var progressMessage: ProgressMessage? = null

    /**
     * A call with only an event code resolves here and leaves every payload null; a List argument
     * selects the next overload instead.
     */
    constructor(event: Int, message: String? = null) {
        this.event = event
        this.message = message
    }

    constructor(event: Int, gcMessages: List<GreetingCard.GCText>) {
        this.event = event
        this.gcMessages = gcMessages
    }

    constructor(event: Int, progressMessage: ProgressMessage) {
        this.event = event
        this.progressMessage = progressMessage
    }
}
