package com.jalmevel.android.ui.postcard

import com.jalmevel.android.objecttypes.orders.OrderProposition
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.repositories.AccountRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.OnboardingRepository
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.PopRepository
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsType
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.order_proposition.POPEvent
import com.jalmevel.android.use_cases.PopUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCopyUseCase
import com.jalmevel.android.use_cases.rating.ShowRatingOrderCompleteUseCase
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.ResourceManager
import com.jalmevel.android.utils.isSameDayAs
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.observables.ConnectableObservable
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import javax.inject.Inject

class PostcardPresenter @Inject constructor(
        val orderRepository: OrderRepository,
        onboardingRepository: OnboardingRepository,
        val accountRepository: AccountRepository,
        val imageRepository: ImageRepository,
        analyticsRepository: AnalyticsRepository,
        controlsBus: ControlsBus,
        val bus: PostcardBus,
        private val popBus: POPBus,
        popUseCase: PopUseCase,
        popRepository: PopRepository,
        resourceManager: ResourceManager,
        val postcardCopyUseCase: PostcardCopyUseCase,
        private val ratingOrderCompleteUseCase: ShowRatingOrderCompleteUseCase
) : ProductFlowPresenter<PostcardView>(orderRepository,
        onboardingRepository = onboardingRepository,
        accountRepository = accountRepository,
        imageRepository = imageRepository,
        analyticsRepository = analyticsRepository,
        controlsBus = controlsBus,
        popBus = popBus,
        popUseCase = popUseCase,
        popRepository = popRepository,
        productFlowBus = bus,
        resourceManager = resourceManager) {

    var order: PostcardOrder? = null
    private var defaultPostageDate: Long = 0
    private var currentFlowStep = 0
    private var isPhotoFiltersLayoutShowing = false
    private var isPickerVisible = false
    private var alreadyCheckedIfShouldShowFiltersTooltip = false
    private var paywallShownCounter = 0
    /**
     * These BehaviorSubjects replay their last value to each new subscriber.
     */
    val currentPickerStep: BehaviorSubject<ArtworkType> = BehaviorSubject.create()
    val currentMapIsCustom: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private var pickerVisibilityObservable: ConnectableObservable<Boolean>? = null

    private var hasPermissionDialogBeenShown: Boolean = false

    
    private fun subscribeToNoNetwork() {
        disposeOnUnbindView(bus.events
                .filter { it.event == PostcardEvent.NO_NETWORK }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ view.startNoNetworkDialog() }, RxV2ErrorHandler()))
    }

    private fun subscribeToOrientation() {
        disposeOnUnbindView(controlsBus.events
                .filter { it.event == ControlsEvent.ORIENTATION }
                .map { it.isLandscape }
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .flatMapSingle { landscape -> postcardRepository.saveOrientationToOrder(order, landscape) }
                .subscribe({
                    analyticsRepository.reportProductEvent("rotateCardButtonTappedPC")
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToPhotoFiltersLayoutVisibility() {
        disposeOnUnbindView(imageRepository.photoFiltersLayoutVisibilityStream
                .toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged()
                .flatMapSingle { visible -> Single.just(visible) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .subscribe({ visible -> isPhotoFiltersLayoutShowing = visible }, RxV2ErrorHandler())
        )
    }

    private fun subscribeToPickerVisibility() {
        // pickerVisibilityObservable must be assigned before this runs, or the !! throws.
        disposeOnUnbindView(pickerVisibilityObservable!!
                .distinctUntilChanged()
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .doOnNext { isPickerVisible = it }
                .subscribe({ visible ->
                    if (visible) view.showImagePicker() else view.hideImagePicker()
                    // The done control's visibility always matches the picker's.
                    imageRepository.setDoneVisibility(visible)
                }, RxV2ErrorHandler())
        )
    }

    private fun subscribeToPostageDateSet() {
        disposeOnUnbindView(controlsBus.events
                .filter { it.event == ControlsEvent.POSTAGE_DATE_SET }
                .subscribe({ view.hidePostageDateFragment(); bus.onNext(PostcardEvent(0)) }, RxV2ErrorHandler())
        )
    }

    private fun subscribeToRatingOrderCompleteUseCase() {
        disposeOnUnbindView(ratingOrderCompleteUseCase.action
                .filter { it }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ view.showRatingModal() }, RxV2ErrorHandler()))
    }

    private fun subscribeToShareRAF() {
        disposeOnUnbindView(popBus.events
                .filter { it.event == POPEvent.SHARE_RAF }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ view.shareRAF(it.rafShareData) }, RxV2ErrorHandler()))
    }

    private var popPayload: OrderProposition.Payload? = null

    private fun subscribeToShowPOPCVScreen() {
        disposeOnUnbindView(popBus.events
                .filter { it.event == POPEvent.SHOW_POP_CV_SCREEN }
                .take(1)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    view.moveToCanvasUpsellPreview()
                    FlowConfirmationControlsData(FlowConfirmationControlsType.PROPOSITION_SINGLE_STAGE_2).apply {
                        setPayload(popPayload)
                        view.setConfirmationData(this)
                    }
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToShowPOPScreen() {
        disposeOnUnbindView(popBus.events
                .filter { it.event == POPEvent.SHOW_POP_SCREEN }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ view.startPOPscreen(it.propositionItems, it.title); view.finish() }, RxV2ErrorHandler())
        )
    }

    private fun subscribeToShowPhotoFilterToolTip() {
        // The check runs at most once per presenter instance, even across rebinds. The flag is set
        // before the async count query, so a second call cannot start another query.
        if (!alreadyCheckedIfShouldShowFiltersTooltip) {
            alreadyCheckedIfShouldShowFiltersTooltip = true
            if (!accountRepository.isPhotoFiltersTooltipShown)
                disposeOnUnbindView(orderRepository.completedOrderCountOnce
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                        .map {
                            // The tooltip needs at least one completed order. The shown flag is
                            // stored before the tooltip appears, so it is never shown twice. With
                            // zero orders nothing is stored, and a later presenter instance will
                            // check again.
                            if (it > 0) {
                                accountRepository.setIsPhotoFiltersTooltipShown(true)
                                view.showPhotoFilterTooltip()
                            }
                        }
                        .subscribe({}, {})
                )
        }
    }

    private fun subscribeToShowPostageDatePicker() {
        disposeOnUnbindView(controlsBus.events
                .filter { it.event == ControlsEvent.SHOW_POSTAGE_DATE_PICKER }
                .subscribe({
                    val now = Calendar.getInstance()
                    // Offset 0 searches from today. A null order is treated as having no addresses
                    // here, yet the next line still needs a non-null order.
                    val nextValidDate = PostageDateValidator.findNextValidPostageDate(now, 0,
                            addresses = order?.addresses ?: listOf())
                    val dates = PostageDateValidator.getValidPostageDatesList(nextValidDate)
                    // The dialog preselects the first postcard's current postage date.
                    view.startSelectPostageDateDialog((order!!.postcards[0] as Postcard).postageDate, dates)
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToShowPostageScreen() {
        disposeOnUnbindView(bus.events
                .filter { it.event == PostcardEvent.SHOW_POSTAGE_SCREEN }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    val selectedDate = order!!.firstProduct.postageDate
                    // A zero postage date counts as no date chosen. Only a real date on a
                    // different calendar day from defaultPostageDate opens the postage date
                    // fragment. Otherwise the flow moves straight on.
                    if (selectedDate != 0L && !isSameDayAs(defaultPostageDate, selectedDate)) {
                        view.startPostageDateFragment()
                    } else {
                        // This is the same event that subscribeToPostageDateSet emits after hiding
                        // the fragment, so skipping the fragment and confirming a date both
                        // continue the flow the same way.
                        bus.onNext(PostcardEvent(0))
                    }
                }, RxV2ErrorHandler())
        )
    }

    private fun subscribeToShowJalmevelPremiumPaywall() {
        disposeOnUnbindView(bus.events
                .filter { it.event == PostcardEvent.SHOW_JALMEVEL_PREMIUM_PAYWALL }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({currentMapIsCustom.onNext(it.isOptional)}, RxV2ErrorHandler())
        )
    }

    private fun subscribeToSuccessAgain() {
        disposeOnUnbindView(bus.events
                .toFlowable(BackpressureStrategy.LATEST)
                .filter { it.event == PostcardEvent.SUCCESS_AGAIN }
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .flatMap { postcardCopyUseCase.getAction(order!!.postcards[0] as Postcard) }
                .subscribe({
                    // The copied order becomes the current order before the new activity instance
                    // starts, so the new instance opens on the copy.
                    orderRepository.currentOrder = it
                    view.startNewActivityInstance()
                }, RxV2ErrorHandler())
        )
    }

    private fun subscribeToSuccessDone() {
        disposeOnUnbindView(bus.events
                .filter { it.event == PostcardEvent.SUCCESS_DONE }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ view.cancelActivity("tn://orders") }, RxV2ErrorHandler()))
    }

    private fun subscribeToTryDialog() {
        disposeOnUnbindView(bus.events
                .filter { it.event == 24 || it.event == 27 }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    // Until the paywall has been shown, event 24 moves on to 29 and event 27 to 28
                    if (paywallShownCounter >= 1) view.startTryItPremiumComponentDialog(it.event)
                    else if (it.event == 24) bus.onNext(PostcardEvent(29))
                    else if (it.event == 27) bus.onNext(PostcardEvent(28))
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToViewingBackOfCard() {
        disposeOnUnbindView(bus.events
                .filter { it.event == PostcardEvent.VIEWING_BACK_OF_CARD }
                .take(1)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ reportProductEvent("productBackViewed") }, RxV2ErrorHandler()))
    }

    private fun subscribeToViewportSelected() {
        disposeOnUnbindView(imageRepository.selectedImageStream
                .filter { it.isPresent && !it.get().isSticker && !isPhotoFiltersLayoutShowing }
                .flatMap { imageRepository.isPermissionGranted().take(1) }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ permissionGranted ->
                    if (permissionGranted) {
                        // The stream and the view get the same picker type, derived from
                        // currentFlowStep, before the picker is made visible.
                        currentPickerStep.onNext(getPickerIllustrationType(currentFlowStep))
                        view.setPickerOptions(getPickerIllustrationType(currentFlowStep))
                        imageRepository.setPickerVisibility(true)
                    } else if (!hasPermissionDialogBeenShown) {
                        view.startRequestPermissionDialog()
                        hasPermissionDialogBeenShown = true
                    }
                }, RxV2ErrorHandler()))
    }
}
