/*
 * Declares the effects the gift browsing view can be told to perform: closing the flow, scrolling
 * to the top, or marking a tag selected.
 */
package com.jalmevel.android.ui.gifting.browsing.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.ui.gifting.data.GiftTagUi

sealed class GiftsViewEvent : ViewEvent {

    object CloseFlow : GiftsViewEvent()

    object ScrollToTop : GiftsViewEvent()

    data class SetTagSelected(val tag: GiftTagUi) : GiftsViewEvent()
}
