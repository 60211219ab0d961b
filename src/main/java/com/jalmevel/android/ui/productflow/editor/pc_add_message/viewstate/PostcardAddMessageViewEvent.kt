/*
 * Lists the one-shot outputs for the postcard add-message screen, as subtypes of one sealed class
 * implementing ViewEvent.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_message.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

// ephemeral one shot events
sealed class PostcardAddMessageViewEvent : ViewEvent {

    object ClearFocusMessageView : PostcardAddMessageViewEvent()
    object StartEditMessage : PostcardAddMessageViewEvent()
    object StartEditStamp : PostcardAddMessageViewEvent()
    object ShowReachedMessageEndDialog : PostcardAddMessageViewEvent()
    /**
     * One event type covers both showing and hiding, chosen by the flag.
     */
    data class ShowFeatureVideoFab(val show: Boolean) : PostcardAddMessageViewEvent()
    /**
     * Takes the countries as one prepared String rather than a list.
     */
    data class ShowUnsupportedStampDialog(val countriesText: String) : PostcardAddMessageViewEvent()
}
