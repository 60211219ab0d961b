package com.jalmevel.android.ui.postcard

import android.net.Uri
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.analytics.events.SingleExtraAnalyticsReport
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.PostcardRepository
import com.jalmevel.android.repositories.ProductRepository
import com.jalmevel.android.repositories.Tuple
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.base.reactive.KeyboardState
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.ui.controls.ControlsViewState
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.ui.paywall.premium_bus.PremiumEvent
import com.jalmevel.android.ui.postcard.add_message.next_handler.DefaultCondition
import com.jalmevel.android.ui.postcard.add_message.next_handler.DeviceHasNetworkCondition
import com.jalmevel.android.ui.postcard.add_message.next_handler.OrderHasAddressCondition
import com.jalmevel.android.ui.postcard.add_message.next_handler.OrderHasScriptTagsCondition
import com.jalmevel.android.ui.postcard.add_message.next_handler.PCAddMessageControlsNextHandler
import com.jalmevel.android.ui.postcard.how_to_videos.PCHowToVideosManager
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.use_cases.postcard.PostcardCreateDefaultStampUseCase
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import javax.inject.Inject

class PostcardPresenter @Inject constructor(
    val bus: PostcardBus,
    val postcardRepository: PostcardRepository,
    val orderRepository: OrderRepository,
    val productRepository: ProductRepository,
    val imageRepository: ImageRepository,
    val illustrationsRepository: IllustrationsRepository,
    val postPaymentUseCase: PostPaymentUseCase,
    val pcHowToVideosManager: PCHowToVideosManager
) : ProductFlowPresenter<PostcardView>() {

    /**
     * Not set until the product subscription delivers. Check isInitialized before reading outside
     * that path.
     */
    lateinit var currentProduct: Product

    private var currentFlowStep: Int = 0
    /**
     * Replays the latest order to late subscribers, which share handling relies on.
     */
    val currentOrder: BehaviorSubject<PostcardOrder> = BehaviorSubject.create()
    val currentStampIsCustom: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val shouldShowFilterDialog: BehaviorSubject<Boolean> = BehaviorSubject.create()

    var order: PostcardOrder? = null
    private var isPhotoFiltersLayoutShowing: Boolean = false
    private var isPickerVisible: Boolean = false

    private var defaultPostageDate: Long = 0

    private var currentKeyboardState: KeyboardState? = null

    internal val preAddressBookFreeTrialPaywall: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val shouldContinueFlow: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val isAddingTextSticker: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val isAddingMessageText: BehaviorRelay<Boolean> = BehaviorRelay.create()

    internal fun init(activityLink: ReactiveActivityLink) {
        setActivityLink(activityLink)

        analyticsRepository.resetFlowId(false)

        val today = Calendar.getInstance()
        // Offset 0 asks for the first valid postage date counted from today. It is stored as epoch
        // millis.
        val earliestPostageDate = PostageDateValidator.findNextValidPostageDate(today, 0)
        defaultPostageDate = earliestPostageDate.timeInMillis

        subscribeToCurrentProduct()
        subscribeToCurrentOrder()
        subscribeToAddImageNext()
        subscribeToAddAddress()
        subscribeToAddMessageNext()
        subscribeToEmptyMessage()
        subscribeToSuccessDone()
        subscribeToSuccessAgain()
        subscribeToNoNetwork()
        subscribeToChooseTemplate()
        subscribeToOrientation()
        subscribeToDoneVisibility()
        subscribeToViewportSelected()
        subscribeToShowJalmevelPremiumPaywall()
        subscribeToViewingBackOfCard()
        initImagePickerVisibilityObservable()
        subscribeToPickerVisibility()
        subscribeToMagicArtworkBuyDialog()
        // Runs after the visibility observable is set up and subscribed, so the picker starts
        // hidden.
        setPickerVisible(false)
        subscribeToShowPOPScreen()
        subscribeToShowPOPCVScreen()
        subscribeToDismissPOP()
        subscribeToShareRAF()
        subscribeToKeyboardState()
        subscribeToCurrentStamp()
        subscribeToFlowId()
        subscribeToCurrentOrderStamp()
        subscribeToTryDialog()
        subscribeToAddImageSticker()
        subscribeToAddMessageNoAddressButton()
        subscribeToFinalNext()
        subscribeToAddress()
        subscribeToShowPostageDatePicker()
        subscribeToPostageDateSet()
        subscribeToShowPostageScreen()
        subscribeToPhotoFiltersLayoutVisibility()
        subscribeToShowPhotoFilterToolTip()
        subscribeToFreeTrialExperiments()
        subscribeToNewAndFreeTrialUser()
        subscribeToInstagramProfilePicDownload()
        subscribeToMembershipData()

        subscribeToAddTextSticker()
        subscribeToAddMessage()
        subscribeToActivePromotions()

        //clear last address selected
        postcardRepository.setAddressPosition(0)

        initPCHowToVideosManager()

        analyticsRepository.reportAnalyticsEvent(
            SingleExtraAnalyticsReport(
                "start_product",
                AnalyticsConstants.KEY_PRODUCT_HANDLE,
                "PC",
                false,
                true
            )
        )

        reportInstabugEvent("pc_front_viewed")
    }

    /**
     * Reads false until the relay has emitted.
     */
    val isAddingTextMessage: Boolean
        get() = isAddingMessageText.value ?: false

    /**
     * Reads false until the relay has emitted.
     */
    fun isAddingTextSticker(): Boolean = isAddingTextSticker.value ?: false

    /**
     * Returns true when back was handled here and false to let the caller take the default action.
     * Hiding the photo filters layout does not consume the press, so the checks below still run.
     */
    fun onBackPressed(isPostageConfirmVisible: Boolean): Boolean {
        if (isPhotoFiltersLayoutShowing) {
            imageRepository.setPhotoFiltersLayoutVisibility(false)
        }

        // Checked before the flow-step cases, so back from checkout always returns to the buttons
        // first, whatever the step.
        if (controlsViewState === ControlsViewState.Payment) {
            changeControlsViewState(ControlsViewState.Buttons)
            return true
        }

        // Steps 2 and 3 share handling: an open picker is closed before the postage date fragment.
        val isAddingImageSticker = currentFlowStep == 3 || currentFlowStep == 2
        if (isAddingImageSticker && isPickerVisible) {
            done()
            return true
        }

        if (isAddingImageSticker && isPostageConfirmVisible) {
            view().hidePostageDateFragment()
            return true
        }

        if (currentFlowStep == 1 && currentKeyboardState === KeyboardState.Open) {
            done()
            return true
        }

        if (currentFlowStep == 1 && controlsViewState === ControlsViewState.Picker) {
            changeControlsViewState(ControlsViewState.Buttons)
            return true
        }

        return false
    }

    /**
     * Checkout uses its own title key. Every other state restores the normal flow title.
     */
    override fun onControlsViewStateChanged(controlsViewState: ControlsViewState) {
        if (controlsViewState === ControlsViewState.Payment) {
            view().setTitle("PRODUCTS_CHECKOUT_TITLE")
        } else {
            initTitleText()
        }
    }

    fun onDestroy() {
        pcHowToVideosManager.setCountPCFlowSeen()
    }

    internal fun onExtraMagicArtworkCancel() {
        // Nothing to clean up without an order.
        val order = order ?: return

        val disposable = imageRepository.deleteImagesThatRequirePayment(order)
            .flatMap { imageRepository.deleteStickerImages(this.order) }
            .flatMap { orderRepository.notifyOrderChanged(this.order?.uuid) }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                view().resetAddImageScreen()
            }, RxV2ErrorHandler())
        // Disposed when the view unbinds, so the reset never runs on a detached view.
        disposeOnUnbindView(disposable)
    }

    internal fun onExtraMagicStampsCancel() {
        val pcdsuc = PostcardCreateDefaultStampUseCase(
            imageRepository,
            illustrationsRepository,
            productRepository
        )

        // Reads the current product, builds its default stamp, saves it to the order, drops map
        // data, then notifies listeners. order must be non-null by the map-data step, since
        // order!! throws otherwise.
        val disposable = getCurrentProductFlowable()
            .flatMap { product -> pcdsuc.getDefaultStamp(product) }
            .flatMapSingle { defaultStampImage ->
                postcardRepository.saveStampImageToOrder(order, defaultStampImage)
            }
            .flatMapSingle {
                postcardRepository.deleteMapDataFromOrder(order!!.uuid)
            }
            .flatMapSingle {
                orderRepository.notifyOrderChanged(order?.uuid)
            }
            .flatMap { o -> userCountryUseCase.countryFromAccount.toFlowable(BackpressureStrategy.LATEST) }
            .filter { country -> country.isPresent }
            .map { country -> country.get() }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ country ->
                currentStampIsCustom.onNext(false)
                // Both flags go false because the stamp and map were just reset to defaults.
                currentMapIsCustom.onNext(false)

                // Only US accounts whose order already has an address are advanced automatically.
                // The handler checks script tags, then network, then falls back to the default.
                if (country.isUS && OrderHasAddressCondition(order).hasAddress(order)) {
                    val nextHandler = PCAddMessageControlsNextHandler(bus)
                    nextHandler.addCondition(OrderHasScriptTagsCondition(order))
                        .addCondition(DeviceHasNetworkCondition())
                        .addCondition(DefaultCondition())
                        .dispatch()
                }
            }, RxV2ErrorHandler())
        disposeOnUnbindView(disposable)
    }

    internal fun onExtraMagicTryDismiss() {
        PremiumBus.get().post(PremiumEvent(1))
    }

    fun onFilterPremiumCancel() {
        shouldShowFilterDialog.onNext(true)

        // Observed on the IO scheduler because the result needs no UI work.
        val disposable = imageRepository.removeFiltersFromOrder(order)
            .flatMap { orderRepository.notifyOrderChanged(this.order?.uuid) }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.schedulerIoV2)
            .subscribe({ }, RxV2ErrorHandler())
        disposeOnUnbindView(disposable)
    }

    /**
     * Step 1 reports the front of the card and step 3 the back. Other steps are recorded only.
     */
    internal fun onFlowStepChanged(currentFlowStep: Int) {
        this.currentFlowStep = currentFlowStep
        if (currentFlowStep == 1) {
            pcHowToVideosManager.onFrontOfPCLoaded()
        }
        if (currentFlowStep == 3) {
            pcHowToVideosManager.onBackOfPCLoaded()
        }
    }

    fun onFreeTrialPaywallClosed(success: Boolean, clickedNoThanks: Boolean, clickedClosePaywall: Boolean) {
        // value == true treats a relay that has never emitted as false.
        val isPreAddressBookEvent = preAddressBookFreeTrialPaywall.value == true

        if (isPreAddressBookEvent) {
            // Either outcome other than closing the paywall moves the user on. Closing keeps them
            // where they are.
            if ((success || clickedNoThanks) && !clickedClosePaywall) {
                view().moveFromAddMessageNoAddressToRegularAddMessage()
                launchAddressBookIfNoAddressSelected()
            }
        } else if (shouldContinueFlow.value == true) {
            bus.post(PostcardEvent(0, true))
        }
    }

    fun onImageEditorFabClicked() {
        pcHowToVideosManager.onLightBulbClicked()
    }

    fun onInfoClick() {
        reportProductEvent("productInfoTapped")
        if (isAddingTextSticker()) {
            view().updateTextSticker()
        }

        // currentProduct is lateinit and may not have arrived yet. The event report and sticker
        // update above still run without it.
        if (!::currentProduct.isInitialized) {
            return
        }

        view().showInfo(currentProduct.infoUrl)
    }

    internal fun onOrderCanceled() {
        bus.post(PostcardEvent(31, false))
    }

    override fun onPaymentDone() {
        view().showCheckoutScreen(false, false, null)
        // A promotion hook result shows the redeem dialog instead of completing. On error the
        // stack trace is printed and the order is not completed.
        val disposable = postPaymentUseCase.action
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ result ->
                if (result is PromotionHookResult.PromotionAction) {
                    showPromotionDialog(PromotionsDialog.Type.REDEEM)
                } else {
                    completeOrder()
                }
            }) { throwable -> throwable.printStackTrace() }
        disposeOnUnbindView(disposable)
    }

    /**
     * Only REDEEM-type dialogs with these two promotion types go to payment. Every other type or
     * dialog completes the order directly.
     */
    internal fun onPromotionPositiveClick(promotion: Promotion, type: PromotionsDialog.Type) {
        if (type == PromotionsDialog.Type.REDEEM || type == PromotionsDialog.Type.REDEEM_OR_CREDITS) {
            if ("FIXEDPRICESINGLE" == promotion.type) {
                determinePromotionPayment()
                return
            } else if ("BOGOFCREDITS" == promotion.type) {
                determinePayment()
                return
            }
        }

        completeOrder()
    }

    internal fun onReceivedShareImageRequest(imageUri: Uri) {
        // currentOrder is a BehaviorSubject, so zipping pairs the latest order with the picked
        // item, and take(1) handles a single share even if the order emits again. Nothing happens
        // until some order has been emitted.
        val disposable = currentOrder.toFlowable(BackpressureStrategy.LATEST)
            .zipWith(
                imageRepository.getDeviceImagePickerItemFromUri(imageUri),
                BiFunction<PostcardOrder, ImagePickerItem, Tuple<PostcardOrder, ImagePickerItem>> { postcardOrder, imagePickerItem ->
                    Tuple(postcardOrder, imagePickerItem)
                })
            .take(1)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ postcardOrderImagePickerItemTuple -> createImage(postcardOrderImagePickerItemTuple.second) },
                RxV2ErrorHandler())
        disposeOnUnbindView(disposable)
    }

    fun onSaveDraftTap() {
        reportDraftSaveEvent(currentProduct.handle)
    }

    internal fun onStarterPackPositiveClick() {
        startPaymentActivity()
    }

}
