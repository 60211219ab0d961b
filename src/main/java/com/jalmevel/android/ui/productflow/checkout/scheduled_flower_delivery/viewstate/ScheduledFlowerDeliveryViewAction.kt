/*
 * The two user actions the screen posts to postAction, each forwarded as the matching view event.
 */
package com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class ScheduledFlowerDeliveryViewAction : ViewAction {
    object OnAddScheduledFlowerDelivery : ScheduledFlowerDeliveryViewAction()
    object OnCancelTapped : ScheduledFlowerDeliveryViewAction()
}
