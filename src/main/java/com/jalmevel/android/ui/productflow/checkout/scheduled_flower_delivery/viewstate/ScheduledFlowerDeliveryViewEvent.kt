/*
 * One-shot events the view model emits, one for each action, for the screen to handle.
 */
package com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class ScheduledFlowerDeliveryViewEvent : ViewEvent {
    object AddScheduledFlowerDelivery : ScheduledFlowerDeliveryViewEvent()
    object CancelTapped: ScheduledFlowerDeliveryViewEvent()
}
