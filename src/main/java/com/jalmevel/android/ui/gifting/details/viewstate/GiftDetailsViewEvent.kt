/*
 * Two data-free ViewEvent signals for the gift details screen: going back and scrolling to the
 * top.
 */
package com.jalmevel.android.ui.gifting.details.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class GiftDetailsViewEvent : ViewEvent {
    object OnBackClicked : GiftDetailsViewEvent()
    object ScrollToTop : GiftDetailsViewEvent()
}
