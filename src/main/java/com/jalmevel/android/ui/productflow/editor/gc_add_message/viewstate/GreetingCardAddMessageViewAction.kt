/*
 * The closed set of actions for adding a message to a greeting card. Because the class is sealed,
 * a `when` over it can cover every case without an `else` branch. Data classes carry edited
 * message fields, apply choices, a scanned image Uri, a card's address id or a completion
 * callback. Objects carry nothing.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.viewstate

import android.net.Uri
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.views.message.MessageLayoutViewParams.MessageFieldTextUiData

sealed class GreetingCardAddMessageViewAction : ViewAction {
    data class OnMessageEditFinished(
        val messages: List<MessageFieldTextUiData>
    ) : GreetingCardAddMessageViewAction()

    object OnMessageFieldFocused : GreetingCardAddMessageViewAction()

    data class OnApplyText(
        val notShowAgain: Boolean,
        val applyToAll: Boolean,
        val messages: List<MessageFieldTextUiData>
    ) : GreetingCardAddMessageViewAction()

    /**
     * `onDone` defaults to null, so callers may leave out the callback. Because it is a lambda,
     * equality between two instances depends on the lambda reference.
     */
    data class OnRemoveHandwritingClicked(val onDone: (() -> Unit)? = null) : GreetingCardAddMessageViewAction()

    data class OnRemoveHandwritingImmediate(val onDone: (() -> Unit)? = null) : GreetingCardAddMessageViewAction()

    data class OnHandwritingScanResult(val imageUri: Uri) : GreetingCardAddMessageViewAction()

    object OnMessageFontRevert : GreetingCardAddMessageViewAction()

    object OnMessageLayoutRevert : GreetingCardAddMessageViewAction()

    object OnMessageCropRequired : GreetingCardAddMessageViewAction()

    object StartEditMessageRequest : GreetingCardAddMessageViewAction()

    object HandwritingFlowRequest : GreetingCardAddMessageViewAction()

    data class OnCardSelected(val addressUuid: String) : GreetingCardAddMessageViewAction()
}
