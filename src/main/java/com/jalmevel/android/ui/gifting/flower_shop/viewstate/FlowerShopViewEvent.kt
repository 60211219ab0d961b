/*
 * Declares one-off screen events as a sealed ViewEvent hierarchy whose only case is CloseFlow.
 */
package com.jalmevel.android.ui.gifting.flower_shop.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class FlowerShopViewEvent : ViewEvent {
    object CloseFlow : FlowerShopViewEvent()
}
