/*
 * The event type for this screen declares no subclasses, so no events can be emitted yet.
 */
package com.jalmevel.android.ui.address_book.send_to_self.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class SendToSelfViewEvent(): ViewEvent
