/*
 * Defines the closed set of inputs the postcard add-message screen can send, as subtypes of one
 * sealed class implementing ViewAction, so a `when` over them can be exhaustive. Inputs without
 * data are singleton objects. Inputs that carry data (a scanned image Uri, message text, an
 * address UUID, viewport image data) are data classes compared by value.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_message.viewstate

import android.net.Uri
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.views.image_editor.ViewPortImageUiData

// ephemeral one shot actions
sealed class PostcardAddMessageViewAction : ViewAction {

    // Scan result with image result uri
    data class OnHandwritingScanResult(
        val imageUri: Uri
    ) : PostcardAddMessageViewAction()

    object RenderBackOfPostcard : PostcardAddMessageViewAction()
    object StartEditMessageRequest : PostcardAddMessageViewAction()

    data class OnEditMessageChanged(val message: String) : PostcardAddMessageViewAction()
    object ReachedMessageEnd : PostcardAddMessageViewAction()

    object OnEditMessageClicked : PostcardAddMessageViewAction()
    object HandwritingFlowRequest : PostcardAddMessageViewAction()
    object OnRemoveHandwritingClicked : PostcardAddMessageViewAction()

    object OnFeatureVideoButtonClicked : PostcardAddMessageViewAction()

    object OnStampImageClicked : PostcardAddMessageViewAction()

    object OnAddressClicked : PostcardAddMessageViewAction()
    object OnMapClicked : PostcardAddMessageViewAction()

    object OnShowPreviousAddressClicked : PostcardAddMessageViewAction()
    object OnShowNextAddressClicked : PostcardAddMessageViewAction()
    /**
     * Picks an address by its UUID string alone, while the previous/next actions above step
     * without naming one.
     */
    data class OnSelectAddressWithUUID(val addressUuid: String) : PostcardAddMessageViewAction()
    data class OnViewportChanged(val image: ViewPortImageUiData) : PostcardAddMessageViewAction()
}
