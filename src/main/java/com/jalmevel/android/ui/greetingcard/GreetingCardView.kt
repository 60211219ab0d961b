/*
 * Declares the calls a greeting-card screen must handle on top of ProductFlowView. These cover
 * progress and dialog display, starting other activities and fragments, transitions between
 * GCStates, sticker and image-picker control, keyboard callbacks, and checkout. The interface
 * holds no state or logic, so each implementer decides how every call is carried out and in what
 * order its effects appear.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.graphics.rendering.RenderParams
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.orders.OrderPropositionItem
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel
import com.jalmevel.android.ui.base.ProductFlowView
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.controls.ControlsUseCase
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType
import com.jalmevel.android.ui.greetingcard.transitions.GCStates
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.share.RAFShare
import com.jalmevel.android.views.stickersView.enities.MotionEntity

import java.util.Calendar

interface GreetingCardView : ProductFlowView {

    fun preloadViews()

    fun hideProgress()

    fun showProgress()

    fun showNoInternetDialog()

    fun renderStickerLayer(isLandscape: Boolean, exitAfter: Boolean)

    fun startSenderAddressActivity(options: AddressBookFormViewModel.AddressFormOptions)

    fun setTitle(flowTitle: String)

    fun setControlsFlowStep(flowStep: ControlsUseCase)

    /**
     * postTransition defaults to null, so callers can omit it when nothing needs to run after the
     * transition.
     */
    fun doTransition(from: GCStates, to: GCStates, postTransition: Runnable? = null)

    fun updateTextSticker()

    fun enableTextStickerMode(selectedEntity: MotionEntity?)

    fun showCardCompletedSurvey()

    fun showPhotoFiltersPremiumDialog()

    fun startNewActivityInstance()

    fun startSelectPostageDateDialog(postageDate: Long?, validDates: Array<Calendar>)

    fun setConfirmationData(flowConfirmationData: FlowConfirmationControlsData)

    fun startSetBirthdayReminderScreen()

    fun startPreCheckoutSelectionActivity()

    fun shareRAF(data: RAFShare)

    fun startPremiumComponentDialog()

    fun startSignInActivity(afterReviewScreen: Boolean)

    fun setCurrentState(state: GreetingCardState)

    fun startErrorDialog()

    fun startRenderService(renderParams: RenderParams)

    fun startPromoExpiredDialog()

    fun startMissingImagesDialog(missing: Int)

    fun startRequestPermissionDialog()

    fun initImagePicker()

    fun startPOPscreen(propositionItems: List<OrderPropositionItem>, title: String)

    fun startPostageDateFragment()

    fun unfocusFromFields()

    /**
     * message defaults to null and exitAfter to false. Because exitAfter is nullable,
     * implementations must still handle an explicit null.
     */
    fun cancelActivity(seenGCInside: Boolean, isPremium: Boolean, message: String? = null, exitAfter: Boolean? = false)

    fun startPersonalisedCardsDialog()

    fun moveToCanvasUpsellPreview()

    fun showPremiumIllustrationDialog()

    fun showTemplatePremiumDialog()

    fun setDoneVisible(visible: Boolean)

    /**
     * Unlike setDoneVisible, this takes the image picker's visibility rather than the done
     * control's. The implementation derives the done state from it.
     */
    fun setDoneVisibility(isImagePickerVisible: Boolean)

    fun hideImagePicker()

    fun showImagePicker()

    fun onKeyboardOpened()

    fun onKeyboardDismissed()

    fun setCanvasPreview(imageForUpsell: TNImage)

    /**
     * The parameter is a nullable Boolean, so implementations must decide what a null argument
     * means.
     */
    fun setAllowScreenPanning(allowScreenPanning: Boolean?)

    fun showStickerTryDialog(isTextSticker: Boolean, selectedEntity: MotionEntity?)

    fun showStickerPremiumDialog(isTextSticker: Boolean, selectedEntity: MotionEntity?)

    fun setPickerOptions(mode: ArtworkType)

    fun showRatingModal()

    fun hidePostageDateFragment()

    fun showPhotoFilterTooltip()

    /**
     * params is nullable, and the signature allows null for either value of show.
     */
    fun showCheckoutScreen(show: Boolean, params: DeterminePaymentParams?)

    fun showGcPacksMessageOptions()

    fun finish()

    fun informTopViewBackFromInfo()
}
