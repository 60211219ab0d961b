package com.jalmevel.android.ui.greetingcard

import com.android.tools.r8.GeneratedOutlineSupport
import com.instabug.library.Instabug
import com.jakewharton.rxrelay2.BehaviorRelay
import com.leanplum.Leanplum
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.graphics.rendering.RenderParams
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.AddressRepository
import com.jalmevel.android.repositories.GreetingCardRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.SubscriptionRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.controls.ControlsViewState
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType
import com.jalmevel.android.ui.greetingcard.transitions.GCStates
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.use_cases.greeting_card.GreetingCardRenderImagesUseCase
import com.jalmevel.android.use_cases.greeting_card.GreetingCardSetTemplateUseCase
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.isSameDayAs
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.views.stickersView.enities.MotionEntity
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar

/**
 * Presenter for the greeting card flow. Many handlers assume an order is already loaded and fail
 * on a null order.
 */
class GreetingCardPresenter(
        val bus: GreetingCardBus,
        val orderRepository: OrderRepository,
        private val greetingCardRepository: GreetingCardRepository,
        private val imageRepository: ImageRepository,
        private val addressRepository: AddressRepository,
        private val subscriptionRepository: SubscriptionRepository,
        val templatesRepository: TemplatesRepository,
        private val renderManager: RenderManager,
        private val postPaymentUseCase: PostPaymentUseCase
) : ProductFlowPresenter<GreetingCardView>() {

    internal var currentTemplate: Template? = null
    internal var gcOrder: GreetingCardOrder? = null
    private var currentProduct: Product? = null

    internal lateinit var state: GreetingCardState

    private var hasPermissionDialogBeenShown: Boolean = false
    private var seenGCInside: Boolean = false

    private val shouldContinueFlow = BehaviorRelay.createDefault(false)
    private val prePaywallScreenSeen = BehaviorRelay.createDefault(false)
    private val shouldAddSticker = BehaviorSubject.create<Boolean>()
    private val shouldShowStickerDialog = BehaviorSubject.create<Boolean>()
    private val currentPickerStep = BehaviorSubject.create<ArtworkType>()
    private val shouldShowTemplatesDialog = BehaviorSubject.create<Boolean>()

    fun onPaymentCancel() {
        changeControlsViewState(ControlsViewState.Buttons)

        // Requires a non-null order. With several addressed cards the user goes back to the
        // preview; with one or none they go back to the address (envelope) step.
        if (gcOrder!!.addressedCards.size > 1) {
            view().doTransition(GCStates.PAYMENT, GCStates.PREVIEW)
            state = GreetingCardState.PREVIEW
            view().setCurrentState(state)
        } else {
            view().doTransition(GCStates.PAYMENT, GCStates.ADDRESS)
            state = GreetingCardState.ENVELOPE
            view().setCurrentState(state)
        }
    }

    public override fun onPaymentDone() {
        view().showCheckoutScreen(false, null)

        // The post-payment hook runs on the IO scheduler, but its result is handled on the main
        // thread because it either opens a dialog or completes the order.
        disposeOnUnbindView(
            postPaymentUseCase.action
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                    .subscribe({ result ->
                        when (result) {
                            is PromotionHookResult.PromotionAction -> {
                                // A promotion action replaces completion; the order is completed
                                // later from the dialog's positive click.
                                showPromotionDialog(PromotionsDialog.Type.REDEEM)
                            }
                            else -> {
                                completeOrder()
                            }
                        }
                    }, RxV2ErrorHandler())
        )
    }

    fun onPromotionPositiveClick(promotion: Promotion, type: PromotionsDialog.Type) {
        // Only REDEEM and REDEEM_OR_CREDITS count as a final free payment. FIXEDPRICESINGLE then
        // recomputes the promotional price and BOGOFCREDITS recomputes the normal payment. Every
        // other promotion or dialog type completes the order at once.
        val isFinalFreePayment = type == PromotionsDialog.Type.REDEEM || type == PromotionsDialog.Type.REDEEM_OR_CREDITS
        if (isFinalFreePayment && promotion.type == "FIXEDPRICESINGLE") {
            determinePromotionPayment()
        } else if (isFinalFreePayment && promotion.type == "BOGOFCREDITS") {
            determinePayment()
        } else {
            completeOrder()
        }
    }

    fun onSaveDraftTap() {
        currentProduct?.let {
            reportDraftSaveEvent(it.handle)
        }
    }

    fun onStickerPremiumCancel() {
        shouldShowStickerDialog.onNext(true)

        // Sticker images are deleted first, then order observers are notified so they pick up the
        // change.
        disposeOnUnbindView(
                imageRepository.deleteStickerImages(gcOrder)
                        .flatMap({ orderRepository.notifyOrderChanged(gcOrder?.uuid) })
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .observeOn(BaseRxSchedulers.schedulerIoV2)
                        .subscribe({ }, RxV2ErrorHandler())
        )
    }

    internal fun onStickerPremiumContinue() {
        shouldAddSticker.onNext(true)
        currentPickerStep.onNext(ArtworkType.Stickers)
        view().setPickerOptions(ArtworkType.Stickers)
        imageRepository.setPickerVisibility(true)
    }

    fun onTemplatePremiumCancel() {
        val gcstuc = GreetingCardSetTemplateUseCase(orderRepository, greetingCardRepository)

        shouldShowTemplatesDialog.onNext(true)

        // The templates dialog is re-shown even when there is no product; only the template reset
        // is skipped.
        currentProduct ?: return

        disposeOnUnbindView(
            templatesRepository.getTemplateByUuid(gcOrder?.baseCard?.templateUuid ?: "")
                    .toFlowable()
                    .filter { !it.isPresent }
                    .flatMap({ templatesRepository.getInitialTemplate(currentProduct!!) })
                    .map { template -> GreetingCardSetTemplateUseCase.Params(gcOrder!!.uuid, template) }
                    .flatMap { params -> gcstuc.getAction(params) }
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                    .subscribe({ }, RxV2ErrorHandler())
        )
    }

    internal fun onTextStickerPremiumContinue(selectedEntity: MotionEntity?) {
        setTextStickerStep(true)
        shouldAddSticker.onNext(true)
        view().enableTextStickerMode(selectedEntity)
    }

    fun otherPayment() {
        state = GreetingCardState.PAYMENT
        view().setCurrentState(state)
    }

    internal fun permissionDenied() {
        // Clearing the flag lets the permission dialog be shown again on the next attempt.
        hasPermissionDialogBeenShown = false
    }

    internal fun permissionGranted() {
        view().setPickerOptions(ArtworkType.Illustrations)
        imageRepository.setPickerVisibility(true)
    }

    fun renderFrontImages(stickerLayerFullPath: String, stickerLayerThumbPath: String, exitAfter: Boolean) {
        val renderUseCase = GreetingCardRenderImagesUseCase(orderRepository, greetingCardRepository, templatesRepository, renderManager)

        // The front-next event is reported only once the sticker paths are saved, and rendering
        // starts only after that save succeeds.
        disposeOnUnbindView(
                greetingCardRepository.saveStickerLayerPaths(gcOrder!!, stickerLayerFullPath, stickerLayerThumbPath)
                        .doOnSuccess {
                            reportProductEvent("productFrontNextTapped")
                        }
                        .observeOn(BaseRxSchedulers.schedulerIoV2)
                        .toFlowable()
                        .flatMap { renderUseCase.getAction(RenderParams(gcOrder!!.uuid, true, true, "GC")) }
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .subscribe({
                            // The activity is closed only after the render emits, so leaving never
                            // cuts a render short.
                            if (exitAfter) {
                                view().cancelActivity(seenGCInside, false, null, exitAfter)
                            }
                        }, RxV2ErrorHandler())
        )
    }

    fun reportInHouseEvent(eventKey: String) {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(eventKey, AnalyticsService.IN_HOUSE))
    }

    fun reportInstabugEvent(eventKey: String) {
        Instabug.logUserEvent(eventKey)
    }

    fun resetAnalyticsId() {
        analyticsRepository.resetFlowId(true)
    }

    fun resetSeenPaywallPerFlow() {
        subscriptionRepository.resetHasSeenTNPremiumPaywallPerFlow()
    }

    internal fun senderAddressSelected(addressUuids: Set<String>) {
        // An empty selection is ignored and is not tracked.
        if (addressUuids.isEmpty()) return
        Leanplum.track("Add address")
        // Only the first uuid the set yields is used. An unknown uuid emits nothing, so no event
        // is posted.
        disposeOnUnbindView(addressRepository.getAddressByUuidOnce(addressUuids.toTypedArray()[0])
                .filter { it.isPresent }
                .map { it.get() }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer {
                    bus.post(GreetingCardEvent(38, it))
                }, RxV2ErrorHandler()))
    }

    fun setPickerVisible(visible: Boolean) {
        imageRepository.setPickerVisibility(visible)
    }

    /**
     * Only the calendar day of the chosen date matters here; any day other than the next valid
     * postage day is saved unchanged, in milliseconds.
     */
    fun setPostageDate(postageDateMillis: Long) {
        var millis = postageDateMillis
        val now = Calendar.getInstance()
        val nextValid = PostageDateValidator.findNextValidPostageDate(now, 0).timeInMillis
        // The next valid postage date is stored as 0
        if (isSameDayAs(nextValid, postageDateMillis)) {
            millis = 0
        }

        disposeOnUnbindView(
            greetingCardRepository.savePostageDate(gcOrder!!.baseCard, millis)
                    .flatMap({ orderRepository.notifyOrderChanged(gcOrder?.uuid) })
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .observeOn(BaseRxSchedulers.schedulerIoV2)
                    .subscribe({ }, RxV2ErrorHandler())
        )
    }

    fun setPrePaywallScreenSeen() {
        prePaywallScreenSeen.accept(true)
        GeneratedOutlineSupport.outline120(900, controlsBus)
    }

    fun shouldContinueFlow(continueFlow: Boolean) {
        // Progress is shown before the relay emits, so subscribers reacting to true already see
        // the spinner.
        if (continueFlow) view().showProgress()
        shouldContinueFlow.accept(continueFlow)
        if (continueFlow) GeneratedOutlineSupport.outline120(900, controlsBus)
    }

    /**
     * Needs a template, a non-empty order uuid and at least one image on the base card. A null
     * order or card gives false.
     */
    fun shouldShowDraftDialog(): Boolean = currentTemplate != null && gcOrder?.uuid?.isNotEmpty() ?: false && !gcOrder?.baseCard?.images.isNullOrEmpty()

    fun signInComplete(afterPreview: Boolean) {
        if (afterPreview) {
            bus.post(GreetingCardEvent(11))
        } else {
            bus.post(GreetingCardEvent(7))
        }
    }

    internal fun updatePaymentView() {
        // The checkout screen is hidden before the payment is worked out again.
        view().showCheckoutScreen(false, null)
        determinePayment()
    }
}
