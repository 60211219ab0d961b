/*
 * Declares an empty sealed ViewEvent base, the event type parameter of GiftingFlowViewModel.
 */
package com.jalmevel.android.ui.gifting.host.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class GiftingFlowViewEvent : ViewEvent
