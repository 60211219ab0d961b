/*
 * Holds the screen's only state: Init carries the translated title, message and icon URL, each
 * empty when missing.
 */
package com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class ScheduledFlowerDeliveryViewState : ViewState{
    data class Init(val title: String, val message: String, val iconUrl: String) : ScheduledFlowerDeliveryViewState()
}
