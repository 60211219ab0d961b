/*
 * Declares what a postcard-creation screen must do on top of ProductFlowView, so a presenter can
 * drive it through plain calls. The methods are grouped by concern: image picking and editing,
 * message text and stickers, premium and canvas upsell dialogs, postage date, navigation, and
 * checkout. The interface itself does not enforce any order of calls. Implementations decide how
 * each step is shown.
 */
package com.jalmevel.android.ui.postcard

import android.content.DialogInterface

import com.jalmevel.android.graphics.rendering.RenderParams
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.orders.OrderPropositionItem
import com.jalmevel.android.ui.base.ProductFlowView
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType
import com.jalmevel.android.ui.postcard.how_to_videos.FeatureVideo
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.utils.share.RAFShare
import com.jalmevel.android.views.stickersView.enities.MotionEntity

import java.util.Calendar

interface PostcardView : ProductFlowView {

    fun enableTextStickerMode(selectedEntity: MotionEntity?)

    /**
     * isTextSticker selects between the text and image sticker variants, and selectedEntity may be
     * null when no sticker is picked.
     */
    fun showStickerTryDialog(isTextSticker: Boolean, selectedEntity: MotionEntity?)

    fun setCanvasPreview(imageForUpsell: TNImage, isCardLandscape: Boolean)

    fun hideImagePicker()

    fun showImagePicker()
    /*
    * Layout
    * */

    fun setConfirmationData(flowConfirmationData: FlowConfirmationControlsData)

    fun setDoneVisible(visible: Boolean)

    /*
    * Picker
    * */

    fun setPickerOptions(mode: ArtworkType)

    /*
    * Premium components
    * */

    fun showStickerPremiumDialog(isTextSticker: Boolean, selectedEntity: MotionEntity?)

    fun showTemplatePremiumDialog()

    fun startPreCheckoutSelectionActivity()

    fun startPremiumComponentDialog()

    fun startTryItPremiumComponentDialog(busCode: Int)

    /*
    * Canvas
    * */

    fun startSignInActivity()

    fun startCanvasActivity()

    fun shareRAF(data: RAFShare)

    /*
    * Navigation
    * */

    fun setTitle(flowTitle: String)

    fun finish()

    fun startNewActivityInstance()

    /*
    * Layouts
    * */

    fun moveToProgress()

    fun hideProgress()

    fun moveToOrderCompleted()

    /**
     * Because paymentInfo defaults to null, callers may start payment without a
     * DeterminePaymentResult, so implementations must handle the null case.
     */
    fun startPaymentFragment(paymentInfo: DeterminePaymentResult? = null)

    /* Images */

    fun enableImageSelection(enable: Boolean)

    fun onTextEditorKeyboardOpened()

    /**
     * The three flags are passed straight to the view: orientation, new-and-free-trial state, and
     * whether to hide address buttons.
     */
    fun moveFromImageToMessage(isLandscape: Boolean,
                               isNewAndFreeTrial: Boolean,
                               hideAddressButtons: Boolean)

    fun startPOPscreen(propositionItems: List<OrderPropositionItem>, title: String)

    fun startPostageDateFragment()

    fun hidePostageDateFragment()



    fun onKeyboardDismissed()



    fun onKeyboardOpened()

    fun updateTextSticker()

    fun renderStickerLayer(isLandscape: Boolean)

    fun startPromoExpiredDialog()

    fun startRequestPermissionDialog()

    /**
     * The caller supplies the dialog's positive-button handler, so what confirming does is decided
     * by the presenter, not by the view.
     */
    fun startNoMessageDialog(positiveListener: DialogInterface.OnClickListener)

    fun moveFromAddMessageNoAddressToRegularAddMessage()

    fun moveToCanvasUpsellPreview()

    fun resetAddImageScreen()

    fun startErrorDialog(cause: String)

    fun startNoNetworkDialog()

    fun startRenderService(renderParams: RenderParams)

    /**
     * postageDate is nullable, while validDates is a non-null array of Calendar values handed to
     * the picker.
     */
    fun startSelectPostageDateDialog(postageDate: Long?, validDates: Array<Calendar>)

    fun showPhotoFilterTooltip()

    fun showNeedMoreImagesMessage()

    fun showRatingModal()

    fun showCardCompletedSurvey()

    fun showFabButtonOnImageEditor(show: Boolean)

    fun showHowToVideo(featureVideo: FeatureVideo)

    /**
     * params is nullable, so implementations must cope with showing or updating checkout without
     * payment parameters.
     */
    fun showCheckoutScreen(show: Boolean,
                           update: Boolean,
                           params: DeterminePaymentParams?)

}
