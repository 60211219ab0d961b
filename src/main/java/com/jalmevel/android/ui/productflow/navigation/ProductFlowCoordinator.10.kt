package com.jalmevel.android.ui.productflow.navigation

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.payment.StripeHelper
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.handwriting.HandwritingExplainerDialog
import com.jalmevel.android.ui.productflow.howToVideo.view.FeatureVideo
import com.jalmevel.android.ui.productflow.premiumfeature.view.PremiumFeatureDialog
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardFlowDestroyUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Excerpt: this file holds one part of ProductFlowCoordinator. It covers the
// lifecycle teardown and the dispatch of coordinator events to the matching
// flow actions. Members used here but declared in other parts:
//   fun checkMembershipPaywall(step: ProductFlowStep, checkProductPage: Boolean, ignoreShowFeatureHighlight: Boolean, ignoreEditingProduct: Boolean, invokeSource: SubscriptionInvokeSource, doNext: () -> Unit)
//   private fun dismissPaymentMethodPicker()
//   private fun enableEditorFlowControls(shouldEnable: Boolean)
//   fun finishProductFlow(...)
//   private fun handleBack()
//   fun handleNext()
//   private fun moveToStep(step: ProductFlowStep)
//   private fun restartProductFlow(orderUuid: String)
//   fun setEditorMode(mode: EditorMode)
//   private fun showMembershipFeatureDialog(type: String, doNext: PremiumFeatureDialog.OnDialogDismissListener)
//   private fun showProductFlowPicker(position: Int, autoOpen: Boolean)
//   private fun startAddCardPaymentMethod()
//   private fun startAddressBookFlow(options: AddressBookOptions, forceMain: Boolean)
//   private fun startAddressBookForm(options: AddressFormViewModel.AddressFormOptions?, saveToOrder: Boolean)
//   private fun startCaptionEdit()
//   private fun startCreditUpsell(proceedPayment: Boolean)
//   private fun startCutoutsPhotoPicker()
//   private fun startDeviceImagePicker()
//   private fun startGiftingFlow(gift: GiftUi)
//   private fun startHandwritingFlow()
//   private fun startHandwritingScanner()
//   fun showRemoveHandwritingConfirmationDialog(onPositiveTap: () -> Unit)
@StabilityInferred(parameters = 0)
class ProductFlowCoordinator(
    private val analyticsInteractor: ProductFlowAnalyticsInteractor,
    private val postcardFlowDestroyUseCase: PostcardFlowDestroyUseCase,
    private val stripeHelper: StripeHelper
) : Coordinator() {

    private var featureVideo: FeatureVideo? = null
    /**
     * This switches OpenProductFlowPicker from the product picker to pickImageLauncher.
     */
    private var isCutoutFlow = false
    private var isShowingFeatureHighlight = false
    /**
     * This stays null until assigned. While it is null, a cutout picker request is silently
     * dropped.
     */
    private var pickImageLauncher: ActivityResultLauncher<ResultReceiver>? = null
    private var userHadRemovedGift = false
    /**
     * This is assigned only after a step is entered. Reading it earlier throws, so handlers that
     * use it depend on event order.
     */
    private lateinit var currentProductStep: ProductFlowStep
    private var recipientHasGiftsAvailable = false

    /**
     * This is the callback handed to pickImageLauncher, so the caller receives the picked result
     * as a key plus a Bundle.
     */
    interface ResultReceiver {
        fun onResultReceived(key: String, bundle: Bundle)
    }

    override fun onDestroy() {
        // The teardown use case runs only if an activity is still attached. It runs in that
        // activity's lifecycle scope rather than blocking onDestroy.
        activity?.lifecycleScope?.launch {
            postcardFlowDestroyUseCase.getAction()
        }
    }

    override fun onEvent(event: Any?): Boolean {
        when (event) {
            is ProductFlowCoordinatorEvent.OnOrderCreated -> {
                // This event tells us we can move forward to the next step of the product flow
                subscribeToCurrentOrder {
                    analyticsInteractor.moveToAddressStep(it)
                    moveToStep(ProductFlowStep.ADDRESS)
                }
            }

            is ProductFlowCoordinatorEvent.EnableControls -> {
                enableEditorFlowControls(event.shouldEnable)
            }

            is GlobalCoordinatorEvent.OnBackClicked -> {
                handleBack()
            }

            is GlobalCoordinatorEvent.OnNextClicked -> {
                handleNext()
            }

            is GlobalCoordinatorEvent.OnFeatureVideoClicked -> {
                // This does nothing until a feature video has been set.
                featureVideo?.let {
                    startVideoDialog(it)
                }
            }

            // This event tells us which product flow step to move forward to.
            is ProductFlowCoordinatorEvent.MoveToFlowStep -> {
                moveToStep(event.step)
            }

            // This event tells us to open the product flow picker to choose a new product.
            is ProductFlowCoordinatorEvent.OpenProductFlowPicker -> {
                // In the cutout flow the product picker is never shown. An explicit open launches
                // the image picker instead. An auto-open does nothing, and so does an explicit
                // open when pickImageLauncher is null.
                if (!isCutoutFlow) {
                    showProductFlowPicker(event.position, event.isAutoOpen)
                } else if (!event.isAutoOpen) {
                    pickImageLauncher?.launch(event.resultReceiver)
                }
            }
            // This event tells us to open the gallery picker to choose an image.

            is ProductFlowCoordinatorEvent.OpenDevicePhotoPicker -> {
                startDeviceImagePicker()
            }
            // This event tells us to open either the introduction dialog for the MAP product, or it tells us to take the user to the map screen to enter an address
            is ProductFlowCoordinatorEvent.OpenAddMapDialog -> {
                    showMembershipFeatureDialog(
                        type = "map",
                        PremiumFeatureDialog.OnDialogDismissListener {
                            activity?.lifecycleScope?.launch(Dispatchers.Main) {
                            }
                        })
            }

            // This event tells us to open the message edit screen to allow the user to type a new message.
            is ProductFlowCoordinatorEvent.OpenMessageEdit -> {
                startMessageEdit()
            }

            is ProductFlowCoordinatorEvent.StartHandwritingFlow -> {
                startHandwritingFlow()
            }

            // This event tells us to either show the introduction dialog for the stamp feature or, if the user has seen it before, then take them to the stamp screen.
            is ProductFlowCoordinatorEvent.OpenStampEdit -> {
                if (!event.introDialog){
                    // The stamp editor starts from a coroutine on the main dispatcher. It starts
                    // only while an activity is attached, and runs after this dispatch returns.
                    activity?.lifecycleScope?.launch(Dispatchers.Main) {
                        startStampEdit()
                    }
                } else {
                    showMembershipFeatureDialog(
                        type = "stamp",
                        PremiumFeatureDialog.OnDialogDismissListener {
                            activity?.lifecycleScope?.launch(Dispatchers.Main) {
                            }
                        }
                    )
                }

            }

            // This event tells us to open the caption edit screen to allow the user to type in a new caption.
            is ProductFlowCoordinatorEvent.OpenCaptionEdit -> {
                startCaptionEdit()
            }

            // This event tells us to either show the introduction dialog for the sticker feature or, if the user has seen it before, then take them to the sticker screen
            is ProductFlowCoordinatorEvent.OpenStickerEdit -> {
                if (!event.introDialog){
                    // The sticker editor starts the same way as the stamp editor, on the main
                    // dispatcher and only with an activity attached.
                    activity?.lifecycleScope?.launch(Dispatchers.Main) {
                        startStickerEdit()
                    }
                } else {
                    showMembershipFeatureDialog(
                        type = "sticker",
                        PremiumFeatureDialog.OnDialogDismissListener {
                            activity?.lifecycleScope?.launch(Dispatchers.Main) {
                            }
                        }
                    )
                }
            }

            // This event tells us to open the text sticker edit screen.
            is ProductFlowCoordinatorEvent.OpenTextStickerEdit -> {
               showMembershipFeatureDialog(
                    type = "text_sticker",
                    PremiumFeatureDialog.OnDialogDismissListener {
                        activity?.lifecycleScope?.launch(Dispatchers.Main) {
                        }
                    }
                )
            }

            // This event tells us to update the text sticker editor using some new data.
            is ProductFlowCoordinatorEvent.UpdateTextStickerEditor -> {
                updateTextStickerEditor(event.data)
            }

            // This event tells us a new editing mode and brings the user to the image and sticker editor.
            is ProductFlowCoordinatorEvent.SetEditorMode -> {
                setEditorMode(event.mode)
            }

            // This event tells us to open the credit upsell screen.
            is ProductFlowCoordinatorEvent.OpenCreditUpsell -> {
                startCreditUpsell(event.proceedPayment)
            }

            // This event tells us to open the payment method picker.
            is ProductFlowCoordinatorEvent.PaymentMethodPicker -> {
                startPaymentMethodPicker(event.isMembershipFlow, event.listener)
            }

            // This event tells us to open the add card screen.
            is GlobalCoordinatorEvent.AddCardPaymentMethod -> {
                // The payment method picker is closed before the add card screen opens, so the two
                // are never stacked.
                dismissPaymentMethodPicker()
                startAddCardPaymentMethod()
            }

            // This event tells us to open the add card screen.
            is GlobalCoordinatorEvent.AddPaymentMethodV2 -> {
                // The picker is closed and the add card view is logged before the Stripe screen
                // starts. The flow is the same as AddCardPaymentMethod but goes through
                // StripeHelper.
                dismissPaymentMethodPicker()
                analyticsInteractor.checkoutAddCardViewed()
                stripeHelper.startAddPaymentMethod(event.stripeToken, event.successCallback)
            }

            // This event tells us to show the Google Pay screen.
            is GlobalCoordinatorEvent.PayWithGooglePay -> {
                stripeHelper.payWithGooglePay(event.stripeToken, event.amount, event.successCallback)
            }

            // This event tells us to start the payment process.
            is GlobalCoordinatorEvent.ConfirmPayment -> {
                stripeHelper.confirmPayment(
                        event.paymentMethodId,
                        event.paymentIntentClientSecret,
                        event.successCallback
                )
            }

            // This event tells us to open the payment limit screen.
            is GlobalCoordinatorEvent.PaymentMethodLimit -> {
                startPaymentMethodLimit()
            }

            // This event tells us to restart the product flow with a new order identification number.
            is ProductFlowCoordinatorEvent.RestartProductFlow -> {
                restartProductFlow(event.orderUuid)
            }

            // This event tells us to start the product flow for the first time.
            is ProductFlowCoordinatorEvent.StartProductFlow -> {
                startProductFlow()
            }

            // This event tells us to finish the product flow.
            is ProductFlowCoordinatorEvent.FinishProductFlow -> {
                finishProductFlow(
                        refreshOrders = event.refreshOrders,
                        deeplink = event.deeplink
                )
            }

            // This event tells us a control was clicked, so we need to report the event for analytics sake.
            is ProductFlowCoordinatorEvent.ControlClicked -> {
                analyticsInteractor.controlClicked(event.event)
            }

            // This event tells us to start the photo picker for the cutout flow.
            is ProductFlowCoordinatorEvent.ChoosePhotoClicked -> {
                startCutoutsPhotoPicker()
            }

            // This event tells us to open a dialog that informs the user that the flower delivery time needs to be scheduled.
            is ProductFlowCoordinatorEvent.ShowScheduledFlowerDeliveryDialog -> {
                startScheduledFlowerDeliveryDialog()
            }

            is ProductFlowCoordinatorEvent.OpenShipmentMethodsPicker -> {
                startShipmentMethodPicker()
            }

            is ProductFlowCoordinatorEvent.SetCoordinatorParam -> {
                // Each field is optional. A null leaves the current value unchanged, so one event
                // can update any subset of the three flags.
                event.userHadRemovedGift?.let { userHadRemovedGift = it }
                event.recipientHasGiftsAvailable?.let { recipientHasGiftsAvailable = it }
                event.isShowingFeatureHighlight?.let { isShowingFeatureHighlight = it }
            }

            is ProductFlowCoordinatorEvent.ShowDialog -> {
                startGenericDialog(event.dialogData, event.tapCallback)
            }

            is ProductFlowCoordinatorEvent.StartMembershipPaywall -> {
                // This reads currentProductStep, which is lateinit. The event must only arrive
                // after a step has been set, or the read throws
                // UninitializedPropertyAccessException. The empty doNext means nothing follows
                // once the paywall check finishes.
                checkMembershipPaywall(
                        step = currentProductStep,
                        ignoreShowFeatureHighlight = true,
                        ignoreEditingProduct = true,
                        invokeSource = event.invokeSource,
                        doNext = {}
                )
            }

            is ProductFlowCoordinatorEvent.StartGiftingFlow -> {
                startGiftingFlow(event.gift)
            }

            is ProductFlowCoordinatorEvent.StartAddressBookFlow -> {
                startAddressBookFlow(event.options, event.forceMain)
            }

            is ProductFlowCoordinatorEvent.StartAddressBookForm -> {
                // Forms opened from inside the product flow always save the address to the order.
                startAddressBookForm(
                        options = event.options,
                        saveToOrder = true
                )
            }

            is ProductFlowCoordinatorEvent.StartHandwritingScannerExplainer -> {
                val dialog = HandwritingExplainerDialog()
                dialog.setOnPositive(event.onPositiveTap)
                // The explainer is shown only while the nav host is attached to an activity.
                // Otherwise no dialog appears and onPositiveTap is never called.
                navHostFragment?.activity?.supportFragmentManager?.let {
                    dialog.show(it, dialog.tag)
                }
            }

            is ProductFlowCoordinatorEvent.StartHandwritingScanner -> {
                startHandwritingScanner()
            }

            is ProductFlowCoordinatorEvent.ShowRemoveHandwritingDialog -> {
                showRemoveHandwritingConfirmationDialog(event.onPositiveTap)
            }

            // This event tells us to open the address form screen.
            is GlobalCoordinatorEvent.StartAddressBookForm -> {
                // The safe cast turns options of any other type into null rather than throwing.
                // This path also leaves saveToOrder to its default.
                startAddressBookForm(
                        options = event.options as? AddressFormViewModel.AddressFormOptions
                )
            }

            // This event tells us to open a webview screen and to show the contents of the page at that url.
            is GlobalCoordinatorEvent.StartWebViewScreen -> {
                startWebviewScreen(
                        title = event.title,
                        url = event.url
                )
            }

            // This event tells us to open a dialog that can be used to show information about a premium feature and also take the user to the upsell screen.
            is ProductFlowCoordinatorEvent.OpenPremiumFeatureDialog -> {
                showMembershipFeatureDialog(
                        type = event.type,
                        doNext = event.doNext
                )
            }

            // This event tells us that we should start an intent to share an image.
            is ProductFlowCoordinatorEvent.StartShareImageIntent -> {
                startShareImageIntent()
            }
        }

        // Every event is reported as handled, including types that match no branch below, so
        // nothing falls through to another handler.
        return true
    }
}
