/*
 * Defines the closed set of inputs the add-image screen can report: viewport image changes, taps,
 * edit-mode toggles, sticker additions, changes and deletions, caption edits, sharing a design
 * image, and the feature-video button. Because the class is sealed, a `when` over these actions
 * can be exhaustive without an else branch.
 */
package com.jalmevel.android.ui.productflow.editor.add_image.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.views.image_editor.ViewPort
import com.jalmevel.android.views.image_editor.ViewPortImageUiData
import com.jalmevel.android.views.image_editor.stickers.Sticker

sealed class ProductFlowAddImageViewAction : ViewAction {
    data class OnViewportChanged(val image: ViewPortImageUiData) : ProductFlowAddImageViewAction()
    data class OnViewportClicked(val position: Int) : ProductFlowAddImageViewAction()
    /**
     * Pairs the enabled flag with a nullable viewport, so an edit-mode change need not name a
     * viewport.
     */
    data class OnViewportEditMode(val enabled: Boolean, val viewport: ViewPort?) :
        ProductFlowAddImageViewAction()

    data class OnStickerDeleted(val sticker: Sticker) : ProductFlowAddImageViewAction()
    data class OnStickerAdded(val sticker: Sticker?) : ProductFlowAddImageViewAction()
    data class OnStickerChanged(val sticker: Sticker) : ProductFlowAddImageViewAction()
    data class OnCaptionsChanged(val captions: List<GreetingCardEntity.GCText>) :
        ProductFlowAddImageViewAction()

    data class OnShareImageClicked(val designImageUi: DesignImageUi) :
        ProductFlowAddImageViewAction()
    /**
     * A singleton object, since this tap carries no data.
     */
    object OnFeatureVideoButtonClicked : ProductFlowAddImageViewAction()
}
