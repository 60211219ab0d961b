package com.jalmevel.android.ui.greetingcard

import com.android.tools.r8.GeneratedOutlineSupport
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.objecttypes.orders.OrderProposition
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.AccountRepository
import com.jalmevel.android.repositories.CreditsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.SubscriptionRepository
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.base.reactive.KeyboardState
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsType
import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.ui.controls.ControlsViewState
import com.jalmevel.android.ui.greetingcard.transitions.GCStates
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.order_proposition.POPEvent
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase
import com.jalmevel.android.use_cases.rating.ShowRatingOrderCompleteUseCase
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class GreetingCardPresenter(
        val bus: GreetingCardBus,
        private val popBus: POPBus,
        private val orderRepository: OrderRepository,
        val creditsRepository: CreditsRepository,
        val imageRepository: ImageRepository,
        private val subscriptionRepository: SubscriptionRepository,
        val promotionEnableUseCase: PromotionEnableUseCase,
        val accountRepository: AccountRepository,
        private val ratingOrderCompleteUseCase: ShowRatingOrderCompleteUseCase
) : ProductFlowPresenter<GreetingCardView>() {

    private var currentProduct: Product? = null
    private var popPayload: OrderProposition.Payload? = null
    private var premiumDialogShown = false
    private var paywallShownCounter = 0
    internal var state: GreetingCardState? = null
    internal var gcOrder: GreetingCardOrder? = null

    private var isPickerShowing = false
    private var alreadyCheckedIfShouldShowFiltersTooltip = false
    private var isPhotoFiltersLayoutShowing = false

    private val showMultipleAddressDialog: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val isNewAndFreeTrial: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val isAddingTextSticker: BehaviorRelay<Boolean> = BehaviorRelay.create()

    private fun subscribeToKeyboardState() {
        // activityLink must be set before this runs, or the !! throws.
        disposeOnUnbindView(activityLink!!
                .keyboardState()
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                               // A closed keyboard always ends the text-sticker step; an opened
                               // keyboard notifies the view only while a text sticker is being
                               // added.
                               if (it === KeyboardState.Closed) {
                                   setTextStickerStep(false)
                                   view.onKeyboardDismissed()
                                   onKeyboardClosed()
                               } else {
                                   // The value is null until something is accepted, and the
                                   // comparison treats that like false.
                                   if (isAddingTextSticker.value == true) view.onKeyboardOpened()
                                   onKeyBoardOpened()
                               }
                           }, RxV2ErrorHandler()))
    }

    private fun subscribeToMagicArtworkBuyDialog() {
        // Reacts only when the picker turns visible while the card is on its FRONT state, then
        // passes on only a true answer from shouldShowTNPremiumArtworkBuyDialog.
        disposeOnUnbindView(imageRepository
                                    .pickerVisibilityStream
                                    .toFlowable(BackpressureStrategy.LATEST)
                                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                                    .distinctUntilChanged()
                                    .filter { it }
                                    .filter { state === GreetingCardState.FRONT }
                                    .flatMap { shouldShowTNPremiumArtworkBuyDialog() }
                                    .filter { it }
                                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({
                                                   // The premium dialog opens at most once per
                                                   // presenter instance, and only once
                                                   // paywallShownCounter has reached one; later
                                                   // emissions are ignored after premiumDialogShown is
                                                   // set.
                                                   if (paywallShownCounter >= 1 && !premiumDialogShown) {
                                                       premiumDialogShown = true
                                                       view.startPremiumComponentDialog()
                                                   }
                                               }, RxV2ErrorHandler()))
    }

    private fun subscribeToMultipleAddressDialogShown() {
        disposeOnUnbindView(bus.events
                                    .filter { it.type == GreetingCardEvent.MULTIPLE_ADDRESS_DIALOG_SHOWN }
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({ showMultipleAddressDialog.onNext(false) }, RxV2ErrorHandler()))
    }

    private fun subscribeToNewAndFreeTrialUser() {
        disposeOnUnbindView(subscriptionRepository.isNewAndEigibleToFreeTrialUser()
                                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({ isNewAndFreeTrial.accept(it) }, RxV2ErrorHandler()))
    }

    private fun subscribeToOrientation() {
        disposeOnUnbindView(controlsBus.events
                                    .filter { it.type == ControlsEvent.ORIENTATION_CHANGED }
                                    .map { it.data as Boolean }
                                    .observeOn(BaseRxSchedulers.schedulerIoV2)
                                    .flatMapSingle { greetingCardRepository.setOrientation(gcOrder, it) }
                                    .subscribe({
                                                   GeneratedOutlineSupport.outline132("rotateCardButtonTappedGC",
                                                                                      analyticsRepository)
                                               }, RxV2ErrorHandler()))
    }

    private fun subscribeToPhotoFiltersLayoutVisibility() {
        disposeOnUnbindView(imageRepository
                                    .photoFiltersLayoutVisibilityStream
                                    .toFlowable(BackpressureStrategy.LATEST)
                                    .distinctUntilChanged()
                                    .flatMapSingle { Single.just(it) }
                                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                                    .observeOn(BaseRxSchedulers.schedulerIoV2)
                                    .subscribe({ isPhotoFiltersLayoutShowing = it }, RxV2ErrorHandler()))
    }

    private fun subscribeToPickerVisibility() {
        disposeOnUnbindView(imageRepository.pickerVisibilityStream
                                    .distinctUntilChanged()
                                    .skip(1)
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({ isShowing: Boolean ->
                                                   if (isShowing) {
                                                       changeControlsViewState(ControlsViewState.Buttons)
                                                       view.showImagePicker()
                                                   } else {
                                                       view.hideImagePicker()
                                                   }
                                                   // Done visibility always follows the picker's
                                                   // visibility, whether it was shown or hidden.
                                                   imageRepository.setDoneVisibility(isShowing)
                                                   isPickerShowing = isShowing
                                               }, RxV2ErrorHandler()))
    }

    private fun subscribeToPostageDateSet() {
        disposeOnUnbindView(controlsBus.events
                                    .filter { it.type == ControlsEvent.POSTAGE_DATE_SET }
                                    .subscribe({
                                                   view.hidePostageDateFragment()
                                                   bus.post(GreetingCardEvent(7))
                                               }, RxV2ErrorHandler()))
    }

    private fun subscribeToPreviewNext() {
        disposeOnUnbindView(bus.events
                                    .toFlowable(BackpressureStrategy.LATEST)
                                    .filter { it.type == GreetingCardEvent.PREVIEW_NEXT }
                                    .doOnNext {
                                        // The done control is hidden as soon as a PREVIEW_NEXT
                                        // arrives, before the connectivity check.
                                        imageRepository.setDoneVisibility(false)
                                    }
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .map { it.data as Boolean }
                                    .doOnNext {
                                        // A false payload shows the no-internet dialog and is then
                                        // dropped by the next filter.
                                        if (!it) view.showNoInternetDialog()
                                    }
                                    .filter { it }
                                    .map {
                                        // When a paywall is shown, the stream stops here for this
                                        // event; payment setup goes on only when no paywall was
                                        // needed.
                                        val hasPaywalls = showPaywallBeforePaymentIfNeeded()
                                        if (!hasPaywalls) view.doTransition(GCStates.ADDRESS, GCStates.PAYMENT)
                                        hasPaywalls
                                    }
                                    .filter { !it }
                                    .doOnNext { setOrderFlowProgress(0) }
                                    .doOnNext { view.doTransition(GCStates.PREVIEW, GCStates.PAYMENT) }
                                    .observeOn(BaseRxSchedulers.schedulerIoV2)
                                    .flatMapSingle { uploadImage() }
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .doOnNext { path ->
                                        if (StringUtils.isEmpty(path)) {
                                            changeControlsViewState(ControlsViewState.Buttons)
                                            view.doTransition(GCStates.PAYMENT, GCStates.PREVIEW)
                                            view.hideProgress()
                                            showErrorDialog("preview next - image remote path is empty", null)
                                        }
                                    }
                                    .observeOn(BaseRxSchedulers.schedulerIoV2)
                                    .filter { !StringUtils.isEmpty(it) }
                                    .flatMapSingle { creditsRepository.fetchBundlesOffers(currentProduct!!.uuid) }
                                    .flatMap { promotionEnableUseCase.getAction(gcOrder!!) }
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({
                                                   // State is stored and pushed to the view before the
                                                   // payment action runs, so that action sees
                                                   // PAYMENT_MULTIPLE_CARDS.
                                                   state = GreetingCardState.PAYMENT_MULTIPLE_CARDS
                                                   view.setCurrentState(state)
                                                   determinePaymentAction(it)
                                               }, RxV2ErrorHandler(RxErrorRunnable {
                                                                       view.hideProgress()
                                                                       showErrorDialog("preview next", it)
                                                                   })))
    }

    private fun subscribeToRatingOrderCompleteUseCase() {
        disposeOnUnbindView(ratingOrderCompleteUseCase
                                    .getAction()
                                    .filter { it }
                                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({ view.showRatingModal() }, RxV2ErrorHandler()))
    }

    private fun subscribeToScreenPanningChangeRequests() {
        disposeOnUnbindView(bus.events
                                    .filter { it.type == GreetingCardEvent.SET_SCREEN_PANNING }
                                    .map { it.data as Boolean }
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({ view.setAllowScreenPanning(it) }, RxV2ErrorHandler()))
    }

    private fun subscribeToShareRAF() {
        disposeOnUnbindView(popBus.events
                                    .filter { it.type == POPEvent.SHARE_RAF }
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({ view.shareRAF(it.rafShareData) }, RxV2ErrorHandler()))
    }

    private fun subscribeToShowPOPCVScreen() {
        disposeOnUnbindView(popBus.events
                                    .filter { it.type == POPEvent.SHOW_POP_CV_SCREEN }
                                    .take(1)
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({
                                                   view.moveToCanvasUpsellPreview()
                                                   val data = FlowConfirmationControlsData(
                                                           FlowConfirmationControlsType.PROPOSITION_SINGLE_STAGE_2)
                                                   // popPayload may still be null when the confirmation
                                                   // data is built.
                                                   data.payload = popPayload
                                                   view.setConfirmationData(data)
                                               }, RxV2ErrorHandler()))
    }

    private fun subscribeToShowPOPScreen() {
        disposeOnUnbindView(popBus.events
                                    .filter { it.type == POPEvent.SHOW_POP_SCREEN }
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({
                                                   view.startPOPscreen(it.propositionItems, it.title)
                                                   // The screen finishes right after starting the POP
                                                   // screen.
                                                   view.finish()
                                               }, RxV2ErrorHandler()))
    }

    private fun subscribeToShowPhotoFilterToolTip() {
        // Runs once per presenter; the flag is set before the stored-tooltip check, so repeat
        // calls return at once either way.
        if (alreadyCheckedIfShouldShowFiltersTooltip) return
        alreadyCheckedIfShouldShowFiltersTooltip = true

        if (accountRepository.isPhotoFiltersTooltipShown()) return

        disposeOnUnbindView(orderRepository
                                    .completedOrderCountOnce
                                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .map {
                                        // The tooltip is only for users with at least one
                                        // completed order; the shown flag is stored before the
                                        // tooltip appears, so it is not offered again.
                                        if (it > 0) {

                                            accountRepository.setIsPhotoFiltersTooltipShown(true)
                                            view.showPhotoFilterTooltip()
                                        }
                                    }
                                    .subscribe({}, {}))
    }

}
