/*
 * Sealed set of states for the greeting-card add-message screen: two data-free signals, a full
 * snapshot of the card back, and a text-only message update.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.viewstate

import android.net.Uri
import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.adapters.AddedAddressUiData
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.CardMessageViewingMode
import com.jalmevel.android.views.message.MessageLayoutViewParams

sealed class GreetingCardAddMessageViewState : ViewState {

    /**
     * Being an object, every emission of this state is the same single instance and carries no
     * data.
     */
    object SetInsideFocus : GreetingCardAddMessageViewState()

    object SetDefaultMode : GreetingCardAddMessageViewState()

    /**
     * Snapshot of the card back; updateAddressesView defaults to true, and hasHandwritingMessage
     * is stored separately from the nullable renderedHandwritingMessage.
     */
    data class GreetingCardBackUiState(
        val isLandscape: Boolean,
        val messageViewingMode: CardMessageViewingMode,
        val insideFlapColour: Int,
        val addedAddresses: List<AddedAddressUiData> = emptyList(),
        val messageViewParams: MessageLayoutViewParams,
        val updateAddressesView: Boolean = true,
        val renderedHandwritingMessage: Uri? = null,
        val hasHandwritingMessage: Boolean = false
    ) : GreetingCardAddMessageViewState()

    /**
     * Carries only the message field texts, defaulting to an empty list.
     */
    data class UpdateMessageLayoutText(
            val texts: List<MessageLayoutViewParams.MessageFieldTextUiData> = ArrayList()
    ) : GreetingCardAddMessageViewState()
}
