package com.jalmevel.android.ui.postcard

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.graphics.rendering.RenderParams
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.PostcardRepository
import com.jalmevel.android.repositories.ProductRepository
import com.jalmevel.android.repositories.SubscriptionRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType
import com.jalmevel.android.ui.postcard.add_message.next_handler.DefaultCondition
import com.jalmevel.android.ui.postcard.add_message.next_handler.DeviceHasNetworkCondition
import com.jalmevel.android.ui.postcard.add_message.next_handler.OrderHasAddressCondition
import com.jalmevel.android.ui.postcard.add_message.next_handler.OrderHasMessageCondition
import com.jalmevel.android.ui.postcard.add_message.next_handler.OrderHasScriptTagsCondition
import com.jalmevel.android.ui.postcard.add_message.next_handler.PCAddMessageControlsNextHandler
import com.jalmevel.android.use_cases.postcard.PostcardRenderImagesUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.isSameDayAs
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.views.stickersView.enities.MotionEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.TimeZone
import kotlin.Pair

class PostcardPresenter(
    val bus: PostcardBus,
    val postcardRepository: PostcardRepository,
    val orderRepository: OrderRepository,
    private val productRepository: ProductRepository,
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    val renderImagesUseCase: PostcardRenderImagesUseCase,
    private val templatesRepository: TemplatesRepository
) : ProductFlowPresenter<PostcardView>() {

    var order: PostcardOrder? = null
        set(order) {
            field = order
        }
    val shouldAddSticker: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val shouldShowStickerDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val shouldShowTemplatesDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val currentPickerStep: BehaviorSubject<ArtworkType> = BehaviorSubject.create()
    private var currentFlowStep = 0

    private var hasPermissionDialogBeenShown = false
    private var defaultPostageDate: Long = 0

    private val shouldContinueFlow: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val prePaywallScreenSeen: BehaviorRelay<Boolean> = BehaviorRelay.create()
    lateinit var currentProduct: Product

    @SuppressLint("CheckResult")
    internal fun signInComplete() {
        bus.post(PostcardEvent(0))
    }

    internal fun permissionDenied() {
        hasPermissionDialogBeenShown = false
    }

    internal fun permissionGranted() {
        // The picker step is emitted before the view and repository are updated, so observers of
        // currentPickerStep see the new type first.
        currentPickerStep.onNext(getPickerIllustrationType(currentFlowStep))
        view().setPickerOptions(getPickerIllustrationType(currentFlowStep))
        imageRepository.setPickerVisibility(true)
    }

    internal fun setPickerVisible(visible: Boolean) {
        imageRepository.setPickerVisibility(visible)
    }

    internal fun onStickerPremiumContinue() {
        shouldAddSticker.onNext(true)
        currentPickerStep.onNext(ArtworkType.Stickers)
        view().setPickerOptions(ArtworkType.Stickers)
        imageRepository.setPickerVisibility(true)
    }

    internal fun onStickerPremiumCancel() {
        shouldShowStickerDialog.onNext(true)
        // Sticker images are deleted first, and the order change is announced only after deletion
        // succeeds.
        disposeOnUnbindView(imageRepository.deleteStickerImages(order)
            .flatMap {
                orderRepository.notifyOrderChanged(
                    order?.uuid
                )
            }
            .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
            .observeOn(BaseRxSchedulers.getSchedulerIoV2())
            .subscribe(
                { },
                RxV2ErrorHandler()
            )
        )
    }

    internal fun onTemplatePremiumCancel() {
        val componentIds = order?.firstProduct?.template?.componentIds
        // Nothing is reset when the current template has no components. Otherwise the order's
        // template is replaced by the initial template for currentProduct, which must already be
        // set or the lateinit access throws.
        if (componentIds == null || componentIds.isEmpty()) {
            return
        }
        shouldShowTemplatesDialog.onNext(true)
        disposeOnUnbindView(templatesRepository.getInitialTemplate(currentProduct)
            .flatMapSingle { template: Template ->
                postcardRepository.saveTemplateToOrder(
                    order, template
                )
            }
            .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
            .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
            .subscribe(
                { },
                RxV2ErrorHandler()
            )
        )
    }

    fun renderFrontImages(stickerLayerFullPath: String, stickerLayerThumbPath: String) {
        // The sticker layer paths are saved before rendering starts, so the render for this order
        // uuid runs after they are stored. Throws if order is null.
        disposeOnUnbindView(
            postcardRepository.saveStickerLayerPaths(
                order!!,
                stickerLayerFullPath,
                stickerLayerThumbPath
            )
                .toFlowable()
                .flatMap {
                    renderImagesUseCase.getAction(RenderParams(order!!.uuid, true, true, "PC"))
                }
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .subscribe(
                    { },
                    RxV2ErrorHandler()
                )
        )
    }

    fun renderImages() {
        // Nothing is rendered until an order with at least one postcard exists. Orientation comes
        // from its first product.
        if (order == null || order!!.postcards.isEmpty()) {
            return
        }
        view().renderStickerLayer(order!!.firstProduct.isLandscape)
    }

    fun resetAnalyticsId() {
        analyticsRepository.resetFlowId(true)
    }

    fun resetSeenPaywallPerFlow() {
        subscriptionRepository.resetHasSeenTNPremiumPaywallPerFlow()
    }

    @SuppressLint("CheckResult")
    fun setPostageDate(postageTime: Long) {
        var calendarStamp = Calendar
            .getInstance()
        // The next valid postage date is computed from now, in the device's default time zone,
        // against the order's addresses. With no order, an empty address list is used.
        calendarStamp = PostageDateValidator.findNextValidPostageDate(
            calendarStamp,
            0,
            false,
            if (order == null) emptyList<Address>() else order!!.addresses
        )
        val defaultDateMs = calendarStamp.timeInMillis
        // if equal to the next valid postage date, save 0 instead
        val postageDateMs =
            if (isSameDayAs(defaultDateMs, postageTime)) java.lang.Long.valueOf(0) else postageTime
        // The saved value is 0 when the chosen day matches the next valid postage day, and the
        // chosen timestamp otherwise. So a date equal to the default is stored as "no custom date"
        // rather than a fixed day.
        disposeOnUnbindView(postcardRepository.savePostageDate(order, postageDateMs)
            .flatMap {
                orderRepository.notifyOrderChanged(
                    order?.uuid
                )
            }
            .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
            .subscribe(
                { },
                RxV2ErrorHandler()
            )
        )
    }

    fun setPrePaywallScreenSeen() {
        prePaywallScreenSeen.accept(true)
        bus.post(PostcardEvent(0))
    }

    fun shouldContinueFlow(continueFlow: Boolean?) {
        shouldContinueFlow.accept(continueFlow)
    }

    internal fun onTextStickerPremiumContinue(selectedEntity: MotionEntity?) {
        setTextStickerStep(true)
        shouldAddSticker.onNext(true)
        view().enableTextStickerMode(selectedEntity)
    }

    fun setMapStampClickable() {
        bus.post(
            PostcardEvent(
                35,
                true
            )
        )
    }

    fun shouldShowDraftDialog(): Boolean {
        // Not allowed to resume if order is empty
        val hasUuid = !order?.uuid.isNullOrEmpty()
        val hasPostcards = !order?.postcards.isNullOrEmpty()
        var hasFrontImages = false
        // Images are checked only when the order has a uuid and postcards. A draft is offered only
        // if all three are present.
        if (hasUuid && hasPostcards) hasFrontImages =
            !order?.firstProduct?.images.isNullOrEmpty()
        return hasUuid && hasPostcards && hasFrontImages
    }

    fun subscribeToCurrentOrder() {
        disposeOnUnbindView(
            orderRepository.currentOrderStreamRefactored.filter { it is PostcardOrder }
                .cast(PostcardOrder::class.java)
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(
                    { order: PostcardOrder ->
                        this.order = order
                        currentOrder.onNext(order)
                        currentStampIsCustom.onNext(isStampCustom(order.firstProduct.stampImage))
                        // defaultPostageDate is recomputed only when the order has addresses.
                        // Otherwise it keeps its previous value, starting at 0.
                        if (!order.addresses.isEmpty()) {
                            var calendar =
                                Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                            calendar = PostageDateValidator.findNextValidPostageDate(
                                calendar,
                                0,
                                false,
                                order.addresses
                            )
                            defaultPostageDate = calendar.timeInMillis
                        }
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    fun tryStampsComponent() {
        PostcardBus.get().post(
            PostcardEvent(29)
        )
    }

    fun tryMapsComponent() {
        PostcardBus.get().post(
            PostcardEvent(28)
        )
    }

    fun onSubscribedToPremium() {
        showStampAndMapUnlockedToolTips()
    }

    internal fun updatePaymentView() {
        val determinePaymentParams = DeterminePaymentParams(
            null,
            order?.uuid!!,
            currentProduct.uuid ?: "",
            null,
            null,
            null,
            null,
            "PC",
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            false
        )
        view().showCheckoutScreen(false, false, determinePaymentParams)
        determinePayment()
    }

    @SuppressLint("CheckResult")
    fun subscribeToFinalNext() {
        disposeOnUnbindView(controlsBus.events
            .filter { controlsEvent: ControlsEvent? ->
                controlsEvent!!.type == ControlsEvent.Companion.FINAL_NEXT
            }
            .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
            .subscribe(
                { controlsEvent: ControlsEvent ->
                    if (order == null) {
                        return@subscribe
                    }
                    // Conditions are added in this order, with DefaultCondition last. Nothing is
                    // dispatched while there is no order.
                    PCAddMessageControlsNextHandler(bus)
                        .addCondition(OrderHasAddressCondition(order))
                        .addCondition(OrderHasMessageCondition(order))
                        .addCondition(OrderHasScriptTagsCondition(order))
                        .addCondition(DeviceHasNetworkCondition())
                        .addCondition(DefaultCondition())
                        .dispatch()
                },
                RxV2ErrorHandler()
            )
        )
    }

    @SuppressLint("CheckResult")
    fun subscribeToAddImageSticker() {
        // LATEST keeps only the newest pending tap. take(1) reads a single enabled state per tap,
        // so one tap yields one decision.
        disposeOnUnbindView(controlsBus.events.toFlowable(BackpressureStrategy.LATEST)
            .filter { controlsEvent: ControlsEvent? ->
                controlsEvent!!.type == ControlsEvent.Companion.ADD_IMAGE_STICKER
            }
            .flatMap { subscriptionRepository.isComponentEnabled(SubscriptionComponent.Stickers).take(1) }
            .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
            .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
            .subscribe(
                { pair: Pair<Boolean, Boolean> ->
                    analyticsRepository.reportAnalyticsEvent(
                        SimpleAnalyticsReport(
                            "filtersButtonTappedPC",
                            AnalyticsService.IN_HOUSE
                        )
                    )
                    val unlocked = pair.first
                    // This flag is set by onStickerPremiumCancel and is consumed here, so the
                    // premium dialog appears on only one tap. The value is never null because the
                    // subject is created with a default.
                    if (shouldShowStickerDialog.value!!) {
                        shouldShowStickerDialog.onNext(false)
                        view().showStickerPremiumDialog(false, null)
                        return@subscribe
                    }
                    // The try dialog is shown only when stickers are locked, the product already
                    // carries stickers, and the user has not chosen to add one. Otherwise the
                    // picker opens below.
                    if (!unlocked && order!!.firstProduct.stickers.isNotEmpty()
                        && !shouldAddSticker.value!!
                    ) {
                        view().showStickerTryDialog(false, null)
                        return@subscribe
                    }
                    currentPickerStep.onNext(ArtworkType.Stickers)
                    view().setPickerOptions(ArtworkType.Stickers)
                    imageRepository.setPickerVisibility(true)
                },
                RxV2ErrorHandler()
            )
        )
    }

    private val currentProduct_2: Flowable<Product>
        get() {
            // A product that is already set is reused. Otherwise the first non-null product from
            // the stream is taken and cached in currentProduct.
            return if (::currentProduct.isInitialized) {
                Flowable.just(currentProduct)
            } else productRepository
                .currentProductStream
                .filter { product: Product? -> product is Product }
                .take(1)
                .doOnNext { product: Product? -> currentProduct = product!! }
        }
}
