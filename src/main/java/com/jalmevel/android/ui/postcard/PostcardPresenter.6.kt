package com.jalmevel.android.ui.postcard

import com.jakewharton.rxrelay2.BehaviorRelay
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.ProductRepository
import com.jalmevel.android.repositories.SubscriptionRepository
import com.jalmevel.android.repositories.Tuple
import com.jalmevel.android.ui.address_book.new_flow.AddressBookOptions
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.base.reactive.KeyboardState
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerBus
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.postcard.how_to_videos.FeatureVideo
import com.jalmevel.android.use_cases.surveys.OrderCompletionSurveyUseCase
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.observables.ConnectableObservable
import kotlin.Pair

class PostcardPresenter(
    val bus: PostcardBus,
    private val popBus: POPBus,
    val orderRepository: OrderRepository,
    private val productRepository: ProductRepository,
    val imageRepository: ImageRepository,
    private val subscriptionRepository: SubscriptionRepository,
    val experimentsRepository: ExperimentsRepository,
    private val imagePickerBus: ImagePickerBus,
    private val orderCompletionSurveyUseCase: OrderCompletionSurveyUseCase
) : ProductFlowPresenter<PostcardView>() {
    /**
     * Starts at 0, so the step-1 checks pass only after the flow has moved on.
     */
    private var currentFlowStep = 0

    var order: PostcardOrder? = null
        private set

    private var paywallShownCounter = 0
    private var premiumDialogShown = false

    private var pickerVisibilityObservable: ConnectableObservable<Boolean>? = null

    private var currentKeyboardState: KeyboardState = KeyboardState.Closed

    private val freeTrialExitCtaExperiment: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val prePaywallExperiment: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val isNewAndFreeTrial: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val userMembership: BehaviorRelay<Optional<UserSubscription>> = BehaviorRelay.create()
    private val isAddingTextSticker: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val isAddingMessageText: BehaviorRelay<Boolean> = BehaviorRelay.create()

    private fun subscribeToAddress() {
        // LATEST keeps only the newest address event while the chain is busy. The address book
        // opens only after both paywall steps have emitted.
        disposeOnUnbindView(bus.events.toFlowable(BackpressureStrategy.LATEST)
            .filter(ADDRESS)
            .flatMap { showFreeTrialPaywall(true) }
            .flatMap { showPaywallForPremiumFeatures() }
            .flatMap { promotionsRepository.getConstraints() }
            .map(MATCHING_CONSTRAINT_ON_ADDRESS_CLICK)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { matchingOperator ->
                    val isShippingMatching: Boolean = matchingOperator != -1
                    val options = AddressBookOptions.flowAddressBookOptions(
                        currentProduct,
                        isShippingMatching,
                        orderAddressUuids
                    )
                    view().startAddressActivity(options)
                },
                RxV2ErrorHandler()
            )
        )
    }

    private fun subscribeToCardCompletedSurvey() {
        // Only true values from the use case trigger the survey.
        val showCardCompletedSurveyOnce = orderCompletionSurveyUseCase.action
            .filter { it }

        disposeOnUnbindView(showCardCompletedSurveyOnce
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                {
                    view().showCardCompletedSurvey()
                },
                RxV2ErrorHandler()
            )
        )
    }

    private fun subscribeToChooseTemplate() {
        disposeOnUnbindView(controlsBus.events
            .filter(CHOOSE_TEMPLATE)
            .map(TEMPLATE_CHOOSE)
            .map { template ->
                if (shouldShowTemplatesDialog.value!! && template.isPremium) {
                    shouldShowTemplatesDialog.onNext(false)
                    view().showTemplatePremiumDialog()
                }
                // The template is passed on and saved whether or not the dialog was shown.
                return@map Pair(true, template)
            }
            .map(TEMPLATE_TO_RESULT_MAPPER)
            .observeOn(BaseRxSchedulers.schedulerIoV2)
            .flatMapSingle { result ->
                postcardRepository.saveTemplateToOrder(
                    order,
                    result
                )
            }
            .subscribe({
                pcHowToVideosManager.onFeatureUsed(FeatureVideo.Templates())
            }, RxV2ErrorHandler()))
    }

    private fun subscribeToCurrentOrderStamp() {
        disposeOnUnbindView(orderRepository.currentOrderOnceRefactored
            .filter { it is PostcardOrder }
            .cast(PostcardOrder::class.java)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            // Post the order's saved stamp image to the bus.
            .subscribe({ order -> bus.post(PostcardEvent(21, order.firstProduct.stampImage)) },
                RxV2ErrorHandler()))
    }

    private fun subscribeToCurrentProduct() {
        disposeOnUnbindView(productRepository.currentProductOnce
            .take(1)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ product: Product ->
                currentProduct = product
                initTitleText()
                setUpFlow(product)
                view().setInfoVisible(!product.infoUrl.isNullOrEmpty())
                reportProductEvent("productFrontViewed")
            }, RxV2ErrorHandler()))
    }

    /**
     * zipWith pairs the n-th stamp change with the n-th constraints emission. Stamp changes are
     * handled only as often as constraints emit, and the stream ends when either source completes.
     */
    private fun subscribeToCurrentStamp() {
        disposeOnUnbindView(bus.events
            .toFlowable(BackpressureStrategy.LATEST)
            .filter(POSTCARD_EVENT_STAMP_CHANGED)
            .map { event: PostcardEvent -> isStampCustom(event.image) }
            .zipWith(promotionsRepository.constraints
                .map(CONSTRAINT_ON_STAMP_CHANGE),
                BiFunction<Boolean, Boolean, Tuple<Boolean, Boolean>> { isUserStamp, fixedStamp ->
                    Tuple(isUserStamp, fixedStamp)
                })
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ tuple ->
                val isCustomStamp = tuple.first
                val fixedStamp = tuple.second
                // A fixed-stamp constraint overrides the stamp's own state, so the stamp is never
                // reported as custom while it applies.
                if (fixedStamp) {
                    currentStampIsCustom.onNext(false)
                } else {
                    currentStampIsCustom.onNext(isCustomStamp)
                }
            }, RxV2ErrorHandler()))
    }

    private fun subscribeToDismissPOP() {
        disposeOnUnbindView(popBus.events
            .filter(POP_EVENT_DISMISS)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ view().cancelActivity("tn://orders") }, RxV2ErrorHandler()))
    }

    private fun subscribeToDoneVisibility() {
        disposeOnUnbindView(imageRepository.doneVisibilityStream
            .distinctUntilChanged()
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ visible ->
                view().setDoneVisible(visible)
                // Hiding Done also hides the picker. Showing Done leaves picker visibility as it
                // is.
                if (!visible) {
                    imageRepository.setPickerVisibility(false)
                }
            }, RxV2ErrorHandler()))
    }

    private fun subscribeToEmptyMessage() {
        disposeOnUnbindView(bus.events
            .filter(POSTCARD_EVENT_EMPTY_MESSAGE_FINISH)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(subscribeToEmptyMessageObserver(this), RxV2ErrorHandler()))
    }

    private fun subscribeToFlowId() {
        disposeOnUnbindView(orderRepository.currentOrderStreamRefactored
            .flatMapSingle { order: Order2 ->
                if (StringUtils.isEmpty(order.flowId)) {
                    return@flatMapSingle orderRepository.saveFlowIdToOrder(
                        order.uuid,
                        analyticsRepository.flowIdValue
                    )
                } else {
                    AnalyticsRepository.setFlowId(order.flowId)
                    return@flatMapSingle Single.just("")
                }
            }
            .take(1)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(FLOW_ID_CONSUMER, RxV2ErrorHandler()))
    }

    private fun subscribeToFreeTrialExperiments() {
        disposeOnUnbindView(experimentsRepository.freeTrialExitButtonExperiment
            .doOnSuccess { freeTrialExitCtaExperiment.accept(it) }
            .flatMap(subscribeToFreeTrialExperimentsFlatMap(this))
            .flatMap {
                // Each step runs only after the previous one succeeds. If an earlier step fails,
                // prePaywallExperiment is never set.
                experimentsRepository.gePrePaywallExperiment()
            }
            .doOnSuccess { prePaywallExperiment.accept(it) }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ }, RxV2ErrorHandler()))
    }

    private fun subscribeToInstagramProfilePicDownload() {
        disposeOnUnbindView(imagePickerBus.events
            .toFlowable(BackpressureStrategy.LATEST)
            .filter(IG_FETCHED)
            .map(IG_PHOTO_TO_PICKER_ITEM)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ item ->
                if (currentFlowStep == 1) {
                    createStamp(item, false)
                }
            }, RxV2ErrorHandler()))
    }

    private fun subscribeToKeyboardState() {
        disposeOnUnbindView(activityLink.keyboardState()
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ newState ->
                currentKeyboardState = newState
                // Closing the keyboard ends both text-sticker and message editing. An open
                // keyboard is routed to the sticker editor first, then to the message editor.
                if (currentKeyboardState == KeyboardState.Closed) {
                    view().onKeyboardDismissed()
                    isAddingMessageText.accept(false)
                    setTextStickerStep(false)
                    onKeyboardClosed()
                } else if (isAddingTextSticker.value == true) {
                    view().onKeyboardOpened()
                } else if (isAddingMessageText.value == true) {
                    view().onTextEditorKeyboardOpened()
                }
            }, RxV2ErrorHandler()))
    }

    private fun subscribeToMagicArtworkBuyDialog() {
        // pickerVisibilityObservable must be assigned before this runs, or the !! throws.
        disposeOnUnbindView(pickerVisibilityObservable!!
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .distinctUntilChanged()
            .filter { it }
            .filter { currentFlowStep == 1 }
            .filter { currentPickerStep.value != ArtworkType.Stickers }
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap { shouldShowTNPremiumArtworkBuyDialog() }
            .filter { value -> value }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                // The premium dialog opens at most once per presenter, and only after the paywall
                // counter has reached at least one.
                if (paywallShownCounter >= 1 && !premiumDialogShown) {
                    premiumDialogShown = true
                    view().startPremiumComponentDialog();
                }
            }, RxV2ErrorHandler()))
    }

    private fun subscribeToMembershipData() {
        disposeOnUnbindView(subscriptionRepository.activeSubscriptionStream
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ userSubscription: Optional<UserSubscription> ->
                userMembership.accept(
                    userSubscription
                )
            }, RxV2ErrorHandler()))
    }

    private fun subscribeToNewAndFreeTrialUser() {
        disposeOnUnbindView(subscriptionRepository.isNewAndEigibleToFreeTrialUser
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { isNewAndFreeTrial.accept(it) },
                RxV2ErrorHandler()
            )
        )
    }

}
