/*
 * Defines every user action the product-flow main screen can send as a ViewAction. Actions with no
 * payload are singleton objects. Actions with a payload are data classes that carry the picker
 * tab, the picked item, the addresses, the editor step or mode, text sticker data, the analytics
 * control event, the tooltip controls info or a gift.
 */
package com.jalmevel.android.ui.productflow.main.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.productflow.main.view.HorizontalPickerUiData
import com.jalmevel.android.ui.productflow.main.viewmodel.EditorMode
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep
import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.ShouldShowControlsTooltipUseCaseV2
import com.jalmevel.android.views.stickersView.enities.TextStickerData

/**
 * Because the class is sealed, a `when` over an action can cover every subtype without an `else`
 * branch, and the compiler flags any branch missing after a subtype is added.
 */
sealed class ProductFlowMainViewAction : ViewAction {
    /**
     * Each payload-free action is a single shared instance, so every dispatch of it is the same
     * object and compares equal to any earlier one.
     */
    object OnNextClicked : ProductFlowMainViewAction()
    object OnBackClicked : ProductFlowMainViewAction()

    object OnAddAddressClicked : ProductFlowMainViewAction()
    object OnAddMessageClicked : ProductFlowMainViewAction()
    object OnAddInsideColourClicked : ProductFlowMainViewAction()
    object OnAddCaptionClicked : ProductFlowMainViewAction()
    object OnChoosePhotoClicked : ProductFlowMainViewAction()
    object OnChooseBackgroundClicked : ProductFlowMainViewAction()

    /**
     * Data-class actions compare by field values, so two selections of the same tab are equal even
     * though they are separate instances.
     */
    data class OnPickerModeSelected(
        val mode: PickerTab
    ) : ProductFlowMainViewAction()

    data class OnPickerItemSelected(
        val data: HorizontalPickerUiData,
        val position: Int
    ) : ProductFlowMainViewAction()

    /**
     * Leaving out the argument gives a new empty set on each call. The field is typed as a
     * read-only Set, so code using this type cannot add to it.
     */
    data class SaveSelectedAddresses(
        val selectedAddresses: Set<String> = mutableSetOf()
    ) : ProductFlowMainViewAction()

    data class UpdateEditorStep(
        val step: ProductFlowStep.FlowEditorStep
    ) : ProductFlowMainViewAction()

    data class UpdateEditorMode(
        val mode: EditorMode
    ) : ProductFlowMainViewAction()

    object OnAddMapClicked : ProductFlowMainViewAction()
    object OnChangeImageClicked : ProductFlowMainViewAction()
    object OnAddTextLayoutClicked : ProductFlowMainViewAction()
    object OnAddTextStickerClicked : ProductFlowMainViewAction()
    object OnAddFontClicked : ProductFlowMainViewAction()
    object OnHandwritingScannerClicked : ProductFlowMainViewAction()
    object OnOrientationChangeClicked : ProductFlowMainViewAction()

    data class UpdateTextStickerData(val data: TextStickerData) : ProductFlowMainViewAction()

    data class OnMembershipPaywallDismissed(
        val removePaidFeatures: Boolean
    ) : ProductFlowMainViewAction()

    data class OnControlClicked(
        val event: AnalyticsConstants.Events.ProductFlow.ControlEvent
    ) : ProductFlowMainViewAction()

    object FeatureHighlightFrontDismissed : ProductFlowMainViewAction()

    data class OnFeatureTooltipTryItTap(
        val controls: ShouldShowControlsTooltipUseCaseV2.ControlsInfo
    ) : ProductFlowMainViewAction()

    /**
     * The gift defaults to null, so `OnGiftSelected()` is valid with no gift, and any handler must
     * cover the null case.
     */
    data class OnGiftSelected(
        val gift: GiftUi? = null
    ) : ProductFlowMainViewAction()
}
