/*
 * Models the states that a postcard back editor can render as one sealed hierarchy of immutable
 * values. Because the hierarchy is sealed, a `when` over these states can be checked for
 * exhaustiveness. The full back state is split into nested parts, so one part can be changed with
 * `copy` while the others are kept.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_message.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.CardMessageViewingMode
import com.jalmevel.android.views.image_editor.ViewPortGroupUiData
import com.jalmevel.android.views.image_editor.ViewPortImageUiData

sealed class PostcardAddMessageViewState : ViewState {

    object DefaultEditorMode : PostcardAddMessageViewState()

    data class PostcardBackMembershipFeatures(
        val mapEnabled: Boolean,
        val stampEnabled: Boolean
    ) : PostcardAddMessageViewState()

    data class PostcardBackState(
        val messageViewingMode: CardMessageViewingMode,
        val showStampAnimation: Boolean,
        val messageDataState: MessageDataState,
        val stampDataState: StampDataState,
        val mapDataState: MapDataState,
        val addressDataState: AddressDataState
    ) : PostcardAddMessageViewState() {

        data class MessageDataState(
            val message: String,
            val fontName: String,
            val color: Int,
            val alignment: Int,
            val renderedPath: String? = null,
            val renderedUrl: String? = null
        )

        data class StampDataState(
            val isCustomStampSupported: Boolean,
            val renderedImagePath: String,
            val imageUrl: String,
            val viewPortUiData: ViewPortGroupUiData,
            val viewPortImagesUiData: List<ViewPortImageUiData> = mutableListOf()
        )

        data class MapDataState(
            val mapUrl: String = "",
            val mapPath: String = "",
            val mapDescription: String = ""
        )

        data class AddressDataState(
            val isReview: Boolean,
            val position: Int,

            val addresses: List<String> = mutableListOf(),
            val selectedSupportsStamp: Boolean = true
        )
    }
}
