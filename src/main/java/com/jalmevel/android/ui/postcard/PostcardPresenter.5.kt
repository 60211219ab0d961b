package com.jalmevel.android.ui.postcard

import com.jakewharton.rxrelay2.BehaviorRelay
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.use_cases.common.BaseAddImageNextUseCase
import com.jalmevel.android.use_cases.postcard.PostcardAddImageNextUseCase
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers.mainThreadSchedulerv2
import com.jalmevel.android.utils.rx.BaseRxSchedulers.schedulerComputationV2
import com.jalmevel.android.utils.rx.BaseRxSchedulers.schedulerIoV2
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.views.stickersView.enities.MotionEntity
import io.reactivex.BackpressureStrategy
import java.util.concurrent.TimeUnit

// Subscription setup for the add-image, add-message, no-address and text-sticker flows.
// Relies on members declared elsewhere in this class:
//   fun getCurrentProduct(): Product
//   fun getShouldAddSticker(): BehaviorSubject<Boolean>
//   fun getShouldShowStickerDialog(): BehaviorSubject<Boolean>
//   fun getShouldShowTemplatesDialog(): BehaviorSubject<Boolean>
//   fun getSubscriptionRepository(): SubscriptionRepository
//   fun determinePayment()
//   fun launchAddressBookIfNoAddressSelected()
//   fun reportInstabugEvent(eventKey: String)
//   fun reportProductEvent(eventKey: String)
//   fun setOrderFlowProgress(orderFlowProgress: Int)
//   fun setTextStickerStep(isTextSticker: Boolean)
//   fun shouldShowTNPremiumArtworkBuyDialog(): Flowable<Boolean>
//   fun shouldShowTNPremiumFilterBuyDialog(): Flowable<Boolean>
//   fun shouldShowTNPremiumStickerBuyDialog(): Flowable<Boolean>
//   fun shouldShowTNPremiumTemplateBuyDialog(): Flowable<Boolean>
//   fun shouldShowTNPremiumTextStickerBuyDialog(): Flowable<Boolean>
//   fun showErrorDialog(cause: String, throwable: Throwable)
//   fun showFreeTrialPaywall(uiBeforeAddress: Boolean): Flowable<*>
//   fun showFreeTrialPaywallBeforeAddressIfNeeded(): Boolean
//   fun showPaywallBeforePayment(): Flowable<*>
//   fun showPaywallForPremiumFeatures(): Flowable<*>
//   fun uploadImages(): Flowable<Any>
class PostcardPresenter(
    val bus: PostcardBus,
    val addImageNextUseCase: PostcardAddImageNextUseCase,
    val promotionEnableUseCase: PromotionEnableUseCase
) : ProductFlowPresenter<PostcardView>() {

    var order: PostcardOrder? = null

    private var paywallShownCounter = 0

    internal val preAddressBookFreeTrialPaywall: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val isNewAndFreeTrial: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val userMembership: BehaviorRelay<Optional<UserSubscription>> = BehaviorRelay.create()
    private val isAddingMessageText: BehaviorRelay<Boolean> = BehaviorRelay.create()

    private fun subscribeToAddImageNext() {
        // Each paywall check only runs when the one before it returned false, so a tap opens at
        // most one paywall and never advances to the message step. The order is filter, artwork,
        // sticker, text sticker, template, then the use case. Taps within 1 s of a handled one are
        // dropped, and results from the use case within 2 s of the last are dropped too. An error
        // ends this subscription, so later ADD_IMAGE_NEXT events go unhandled by it.
        disposeOnUnbindView(
            controlsBus
                    .events
                    .toFlowable(BackpressureStrategy.LATEST)
                    .filter { it.action == ControlsEvent.ADD_IMAGE_NEXT }
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .flatMap { shouldShowTNPremiumFilterBuyDialog() }
                    .observeOn(mainThreadSchedulerv2)
                    .doOnNext { shouldShow ->
                        if (shouldShow) {
                            subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                            view.startMembershipPaywallV4(MembershipActivityOptions.filterMembershipOptions)
                            // Only the filter and artwork paywalls increase this counter; the
                            // sticker, text sticker and template paywalls do not.
                            paywallShownCounter++
                        }
                    }
                    .observeOn(schedulerIoV2)
                    .filter { !it }
                    .flatMap { shouldShowTNPremiumArtworkBuyDialog() }
                    .observeOn(mainThreadSchedulerv2)
                    .doOnNext { shouldShow ->
                        if (shouldShow) {
                            subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                            view.startMembershipPaywallV4(MembershipActivityOptions.artworkMembershipOptions)
                            paywallShownCounter++
                        }
                    }
                    .observeOn(schedulerIoV2)
                    .filter { !it }
                    .flatMap { shouldShowTNPremiumStickerBuyDialog() }
                    .observeOn(mainThreadSchedulerv2)
                    .doOnNext { shouldShow ->
                        if (shouldShow) {
                            // This stays true until the text sticker handler reads it, shows the
                            // premium sticker dialog once, and resets it to false.
                            shouldShowStickerDialog.onNext(true)
                            subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                            view.startMembershipPaywallV4(MembershipActivityOptions.stickerMembershipOptions)
                        }
                    }
                    .observeOn(schedulerIoV2)
                    .filter { !it }
                    .flatMap { shouldShowTNPremiumTextStickerBuyDialog() }
                    .observeOn(mainThreadSchedulerv2)
                    .doOnNext { shouldShow ->
                        if (shouldShow) {
                            shouldShowStickerDialog.onNext(true)
                            subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                            view.startMembershipPaywallV4(MembershipActivityOptions.textStickerMembershipOptions)
                        }
                    }
                    .observeOn(schedulerIoV2)
                    .filter { !it }
                    .flatMap { shouldShowTNPremiumTemplateBuyDialog() }
                    .observeOn(mainThreadSchedulerv2)
                    .doOnNext { shouldShow ->
                        if (shouldShow) {
                            // Raised here so the templates dialog can follow once the paywall
                            // closes.
                            shouldShowTemplatesDialog.onNext(true)
                            subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                            view.startMembershipPaywallV4(MembershipActivityOptions.templateMembershipOptions)
                        }
                    }
                    .observeOn(schedulerIoV2)
                    .filter { !it }
                    .flatMap { addImageNextUseCase.getAction(order!!) }
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(mainThreadSchedulerv2)
                    .subscribe({ result ->
                        if(result is BaseAddImageNextUseCase.Result.MissingImages) {
                            view.showNeedMoreImagesMessage()
                        } else {
                            // new free trial user coming from the paywall which is shown before the address book
                            val isNewAndFreePreAdressBookFreeTrial : Boolean = preAddressBookFreeTrialPaywall.value == true &&
                                    userMembership.value?.isPresent != true &&
                                    isNewAndFreeTrial.value == true

                            // Requires order to be set and to hold at least one postcard;
                            // otherwise this throws.
                            view.moveFromImageToMessage(
                                    order!!.postcards[0].isLandscape,
                                    isNewAndFreeTrial.value == true,
                                    isNewAndFreePreAdressBookFreeTrial
                            )
                            // A product with a null handle is reported as "PC".
                            reportMovingToMessagesAnalyticsEvent(currentProduct.handle ?: "PC")
                            reportInstabugEvent("pc_back_viewed")
                        }
                    }, RxV2ErrorHandler())
        )
        // This runs separately from the paywall chain above, so the sticker layer renders on every
        // tap whose data is true, even when a paywall opens.
        disposeOnUnbindView(
            controlsBus
                    .events
                    .filter { it.action == ControlsEvent.ADD_IMAGE_NEXT }
                    .filter { it.data == true }
                    .subscribeOn(mainThreadSchedulerv2)
                    .subscribe({
                        view.renderStickerLayer(order!!.firstProduct.isLandscape)
                    }, RxV2ErrorHandler())
        )
        // Reported on every tap, with no throttling, whether or not a paywall or the message step
        // follows.
        disposeOnUnbindView(
            controlsBus
                    .events
                    .filter { it.action == ControlsEvent.ADD_IMAGE_NEXT }
                    .doOnNext { reportProductEvent("productFrontNextTapped") }
                    .subscribeOn(schedulerIoV2)
                    .observeOn(mainThreadSchedulerv2)
                    .subscribe({ }, RxV2ErrorHandler())
        )
    }


    private fun subscribeToAddMessage() = disposeOnUnbindView(
        controlsBus
            .events
            .filter { it.action == ControlsEvent.ADD_MESSAGE }
            .observeOn(mainThreadSchedulerv2)
            .subscribe({
                isAddingMessageText.accept(true)
            }, RxV2ErrorHandler())
    )

    /**
     * Three paywalls run in order, and each stage waits for the previous Flowable to emit. The
     * upload starts only after all three. Promotions are checked only when uploadImages emits
     * true.
     */
    private fun subscribeToAddMessageNext() = disposeOnUnbindView(
            bus
                    .events
                    .toFlowable(BackpressureStrategy.LATEST)
                    .filter { it.action == PostcardEvent.ADD_MESSAGE_NEXT }
                    .observeOn(schedulerIoV2)
                    .flatMap { showPaywallForPremiumFeatures() }
                    .flatMap { showPaywallBeforePayment() }
                    .flatMap {
                        // false is passed as uiBeforeAddress, because this paywall comes after the
                        // address step.
                        showFreeTrialPaywall(false)
                    }
                    .doOnNext { bus.post(PostcardEvent(31, true)) }
                    .doOnNext { bus.post(PostcardEvent(35, false)) }
                    .doOnNext { setOrderFlowProgress(0) }
                    .observeOn(schedulerComputationV2)
                    .observeOn(schedulerIoV2)
                    .flatMap { backImagePath -> uploadImages() }
                    .filter { it == true }
                    .flatMap { promotionEnableUseCase.getAction(order!!) }
                    .observeOn(mainThreadSchedulerv2)
                    .subscribe({ promotionResult ->
                        if (promotionResult is PromotionHookResult.PromotionAction) {
                            // A pending promotion replaces the payment step, and determinePayment
                            // runs only when no promotion action is returned.
                            view.hideProgress()
                            showPromotionDialog(PromotionsDialog.Type.REDEEM)
                        } else {
                            determinePayment()
                        }
                    }) { e ->
                        e.printStackTrace()
                        // Event 31 is posted true before the upload and false here, so both
                        // outcomes settle it. The error also ends this subscription, so later
                        // ADD_MESSAGE_NEXT events go unhandled by it.
                        view.hideProgress()
                        bus.post(PostcardEvent(31, false))
                        showErrorDialog("failure with file upload", e)
                    }
    )

    private fun subscribeToAddMessageNoAddressButton() = disposeOnUnbindView(
        controlsBus
            .events
            .filter { it.action == ControlsEvent.ADD_MESSAGE_NO_ADDRESS }
            .observeOn(mainThreadSchedulerv2)
            .subscribe({
                // Taps are ignored until an order exists.
                if (order == null) return@subscribe
                (!showFreeTrialPaywallBeforeAddressIfNeeded()).also { showAddress ->
                    if (showAddress) {
                        // The address book opens only when no free trial paywall was shown before
                        // it.
                        view.moveFromAddMessageNoAddressToRegularAddMessage()
                        launchAddressBookIfNoAddressSelected()
                    }
                }
            }, RxV2ErrorHandler()))

    /**
     * The Stickers component is read once per tap through take(1). Both Triple slots hold the same
     * flag, and the third holds the event data when it is a MotionEntity.
     */
    private fun subscribeToAddTextSticker() = disposeOnUnbindView(
        controlsBus
            .events
            .toFlowable(BackpressureStrategy.LATEST)
            .filter { it.action == ControlsEvent.ADD_TEXT_STICKER }
            .flatMap { event ->
                subscriptionRepository.isComponentEnabled(SubscriptionComponent.Stickers)
                    .take(1)
                    .map { isEnabled -> Triple(isEnabled, isEnabled, event.data as? MotionEntity) }
            }
            .subscribeOn(schedulerIoV2)
            .observeOn(mainThreadSchedulerv2)
            .subscribe({ (first, _, third) ->
                setTextStickerStep(true)
                analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("pcAddTextStickerTapped"))
                (third != null).also { triggeredByDoubleTap ->
                    if (triggeredByDoubleTap) {
                        // A non-null MotionEntity means the tap came from a double tap, which
                        // takes precedence over every dialog below. The entity is edited directly.
                        view.enableTextStickerMode(third)
                    } else if (shouldShowStickerDialog.value!!) {
                        // Reset before showing, so the premium dialog appears only once per raise.
                        // shouldShowStickerDialog must already hold a value, or value!! throws.
                        shouldShowStickerDialog.onNext(false)
                        view.showStickerPremiumDialog(true, third)
                    } else if (!first &&
                        order!!.firstProduct.stickers.any { it.textStickerData != null } &&
                        !shouldAddSticker.value!!
                    ) {
                        // Offered only when stickers are not enabled, the first product already
                        // has a text sticker, and shouldAddSticker is false; shouldAddSticker must
                        // already hold a value.
                        view.showStickerTryDialog(true, third)
                    } else {
                        view.enableTextStickerMode(null)
                    }
                }
            }, RxV2ErrorHandler())
    )

}
