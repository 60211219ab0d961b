/*
 * The closed set of one-time events for the add-message screen, none carrying data: show the
 * apply-text dialog, two crop-required notices, and start message editing.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class GreetingCardAddMessageViewEvent : ViewEvent {
    object ShowApplyTextDialog : GreetingCardAddMessageViewEvent()

    object ShowFontChangeMessageCropRequired : GreetingCardAddMessageViewEvent()

    object ShowMessageLayoutChangeMessageCropRequired : GreetingCardAddMessageViewEvent()

    object StartEditMessage : GreetingCardAddMessageViewEvent()
}
