package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel.AddressFormOptions
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType
import com.jalmevel.android.use_cases.common.BaseAddImageNextUseCase
import com.jalmevel.android.use_cases.common.BaseAddImageNextUseCase.Result.MissingImages
import com.jalmevel.android.use_cases.common.BaseAddImageNextUseCase.Result.Proceed
import com.jalmevel.android.use_cases.greeting_card.GreetingCardAddImageNextUseCase
import com.jalmevel.android.use_cases.surveys.OrderCompletionSurveyUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers.mainThreadSchedulerv2
import com.jalmevel.android.utils.rx.BaseRxSchedulers.schedulerIoV2
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Wires up the reactive flows for adding images, stickers, text stickers, messages,
 * sender addresses and the card-completed survey, and routes each step to the view
 * or to a paywall.
 */
class GreetingCardPresenter(
    private val bus: GreetingCardBus,
    private val templatesRepository: TemplatesRepository,
    private val orderCompletionSurveyUseCase: OrderCompletionSurveyUseCase
) : ProductFlowPresenter<GreetingCardView>() {
    private var currentProduct: Product? = null
    var gcOrder: GreetingCardOrder? = null
    /**
     * This counts only the filter and artwork paywalls opened from the add-image chain.
     */
    private var paywallShownCounter = 0
    /**
     * These subjects are created with a default so the `value!!` reads below always find a value.
     */
    private val shouldAddSticker: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val shouldShowStickerDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val shouldShowApplyPhotoFilterDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val shouldShowTemplatesDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * This subject has no initial value, so `value` stays null until a picker step is pushed.
     */
    private val currentPickerStep: BehaviorSubject<ArtworkType> = BehaviorSubject.create()

    private fun subscribeToAddImageNext() {
        val baseAddImageNextUseCase =
                GreetingCardAddImageNextUseCase(templatesRepository)
        // Each premium check may open a paywall; the chain only moves on while none was shown.
        disposeOnUnbindView(
                controlsBus.events
                        .toFlowable(BackpressureStrategy.LATEST)
                        .filter { event: ControlsEvent ->
                            event === ControlsEvent.ADD_IMAGE_NEXT
                        }
                        .flatMap {
                            // This requires gcOrder to be set before ADD_IMAGE_NEXT is emitted,
                            // because `!!` throws otherwise. An error ends this subscription, so
                            // later ADD_IMAGE_NEXT events would no longer reach this chain.
                            baseAddImageNextUseCase.getAction(
                                    gcOrder!!
                            )
                        }
                        .observeOn(mainThreadSchedulerv2)
                        .doOnNext { result: BaseAddImageNextUseCase.Result ->
                            if (result is MissingImages) {
                                // A MissingImages result shows the dialog and then stops at the
                                // next filter. Only Proceed goes on to the premium checks.
                                val missingImages: Int = (result as MissingImages).missing
                                view().startMissingImagesDialog(missingImages)
                            }
                        }
                        .filter { it is Proceed }
                        .flatMap {
                            // The premium checks run in a fixed order: photo filter, artwork,
                            // sticker, text sticker, template. A true opens that paywall and ends
                            // this tap's run, and only a false reaches the next check. So at most
                            // one paywall opens per ADD_IMAGE_NEXT, and the message step is
                            // reached only when all five return false. Each view() call happens
                            // after a switch to the main thread, and each check runs after a
                            // switch back to IO. "productBackViewed" is reported for every Proceed
                            // result, before the filter decision.
                            shouldShowTNPremiumFilterBuyDialog()
                        }
                        .observeOn(mainThreadSchedulerv2)
                        .doOnNext { shouldShowPaywall ->
                            reportProductEvent("productBackViewed")
                            if (shouldShowPaywall) {
                                shouldShowApplyPhotoFilterDialog.onNext(true)
                                subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                                view().startMembershipPaywallV4(
                                        MembershipActivityOptions.filterMembershipOptions
                                )
                                paywallShownCounter += 1
                            }
                        }
                        .observeOn(schedulerIoV2)
                        .filter { (!it) }
                        .flatMap { shouldShowTNPremiumArtworkBuyDialog() }
                        .observeOn(mainThreadSchedulerv2)
                        .doOnNext { shouldShowPaywall: Boolean ->
                            if (shouldShowPaywall) {
                                subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                                view().startMembershipPaywallV4(
                                        MembershipActivityOptions.artworkMembershipOptions
                                )
                                paywallShownCounter += 1
                            }
                        }
                        .observeOn(schedulerIoV2)
                        .filter { (!it) }
                        .flatMap {
                            shouldShowTNPremiumStickerBuyDialog()
                        }
                        .observeOn(mainThreadSchedulerv2)
                        .doOnNext { shouldShowPaywall: Boolean ->
                            if (shouldShowPaywall) {
                                // This is set so that the next sticker or text-sticker tap shows
                                // the premium dialog once. The flag is cleared when that dialog is
                                // shown.
                                shouldShowStickerDialog.onNext(true)
                                subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                                view().startMembershipPaywallV4(
                                        MembershipActivityOptions.stickerMembershipOptions
                                )
                            }
                        }
                        .observeOn(schedulerIoV2)
                        .filter {
                            (!it)
                        }
                        .flatMap {
                            shouldShowTNPremiumTextStickerBuyDialog()
                        }
                        .observeOn(mainThreadSchedulerv2)
                        .doOnNext { shouldShowPaywall: Boolean ->
                            if (shouldShowPaywall) {
                                shouldShowStickerDialog.onNext(true)
                                subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                                view().startMembershipPaywallV4(
                                        MembershipActivityOptions.textStickerMembershipOptions
                                )
                            }
                        }
                        .observeOn(schedulerIoV2)
                        .filter {
                            (!it)
                        }
                        .flatMap {
                            shouldShowTNPremiumTemplateBuyDialog()
                        }
                        .observeOn(mainThreadSchedulerv2)
                        .doOnNext { shouldShowPaywall: Boolean ->
                            if (shouldShowPaywall) {
                                shouldShowTemplatesDialog.onNext(true)
                                subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                                view().startMembershipPaywallV4(
                                        MembershipActivityOptions.templateMembershipOptions
                                )
                            }
                        }
                        .observeOn(schedulerIoV2)
                        .filter {
                            (!it)
                        }
                        .map { true }
                        .observeOn(mainThreadSchedulerv2)
                        .subscribe(
                                {
                                    // A CardPack product shows the pack message options. Any other
                                    // handle, including a null product, goes to the message
                                    // section.
                                    when (currentProduct?.handle) {
                                        Consumable.CardPack.toHandle() -> {
                                            view().showGcPacksMessageOptions()
                                        }
                                        else -> {
                                            navigateToMessageSection()
                                        }
                                    }
                                },
                                RxV2ErrorHandler()
                        )
        )
        // This runs alongside the chain above on every ADD_IMAGE_NEXT, so the sticker layer is
        // rendered whatever that chain decides, even for missing images or an opened paywall. The
        // null filter is what makes the `!!` below hold.
        disposeOnUnbindView(
                controlsBus.events
                        .filter { event: ControlsEvent -> event === ControlsEvent.ADD_IMAGE_NEXT }
                        .filter { gcOrder != null }
                        .subscribeOn(mainThreadSchedulerv2)
                        .subscribe(
                                {
                                    view().renderStickerLayer(
                                            gcOrder!!.baseCard.isLandscape,
                                            false
                                    )
                                },
                                RxV2ErrorHandler()
                        )
        )
    }

    private fun subscribeToAddImageSticker() {
        disposeOnUnbindView(
                controlsBus.events
                        .filter { event: ControlsEvent -> event === ControlsEvent.ADD_IMAGE_STICKER }
                        .toFlowable(BackpressureStrategy.LATEST)
                        .flatMap {
                            // take(1) reads the component state once per tap instead of staying
                            // subscribed to later changes.
                            subscriptionRepository.isComponentEnabled(SubscriptionComponent.Stickers)
                                    .take(1)
                        }
                        .subscribeOn(schedulerIoV2)
                        .observeOn(mainThreadSchedulerv2)
                        .subscribe(
                                { (first): Pair<Boolean, Boolean?> ->
                                    analyticsRepository
                                            .reportAnalyticsEvent(
                                                    SimpleAnalyticsReport(
                                                            "filtersButtonTappedGC",
                                                            AnalyticsService.IN_HOUSE
                                                    )
                                            )
                                    // A paywall flag left by the add-image chain takes priority
                                    // over the picker. It is reset before the dialog so the dialog
                                    // shows only once per paywall.
                                    if (shouldShowStickerDialog.value!!) {
                                        shouldShowStickerDialog.onNext(false)
                                        view().showStickerPremiumDialog(
                                                false,
                                                null
                                        )
                                    } else if (
                                        (first
                                                || gcOrder!!.baseCard.stickers.size <= 0
                                                || shouldAddSticker.value!!)
                                    ) {
                                        // The step is recorded before the picker options are
                                        // applied and the picker is made visible.
                                        currentPickerStep.onNext(ArtworkType.Stickers)
                                        view().setPickerOptions(
                                                ArtworkType.Stickers
                                        )
                                        imageRepository.setPickerVisibility(true)
                                    } else {
                                        view().showStickerTryDialog(
                                                false,
                                                null
                                        )
                                    }
                                },
                                RxV2ErrorHandler()
                        )
        )
    }

    private fun subscribeToAddMessageNext() {
        disposeOnUnbindView(
                controlsBus.events
                        .filter {
                            it ==
                                    ControlsEvent.ADD_MESSAGE_NEXT
                        }
                        .observeOn(mainThreadSchedulerv2)
                        .subscribe(addMessageNextSubscriber(this), RxV2ErrorHandler())
        )
    }

    /**
     * throttleFirst keeps the first tap and drops the rest for 500 ms. Taps at 0 ms and 300 ms
     * open the form once, and a further tap at 600 ms opens it again. throttleFirst without a
     * scheduler emits on RxJava's computation scheduler, hence the switch to the main thread
     * before touching the view.
     */
    private fun subscribeToAddSenderAddress() {
        disposeOnUnbindView(
                bus.events
                        .filter {
                            it ==
                                    GreetingCardEvent.ADD_SENDER_ADDRESS
                        }
                        .filter { gcOrder != null }
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(mainThreadSchedulerv2)
                        .subscribe(
                                { event: GreetingCardEvent ->
                                    val options: AddressFormOptions =
                                            if (event.address?.uuid.isNullOrEmpty())
                                                // A null or empty uuid opens a new home-address
                                                // form. Any other uuid opens the full form for that
                                                // saved address, with delete hidden. That branch is
                                                // reached only with a non-empty uuid, which means
                                                // address is non-null.
                                                AddressBookFormViewModel.newHomeAddress
                                                        .copy(showOk = true, origin = "GC", canEdit = true)
                                            else
                                                AddressFormOptions(
                                                        AddressBookFormViewModel.FormType.FULL,
                                                        event.address!!.uuid ?: "",
                                                        showOk = true,
                                                        origin = "GC",
                                                        showDelete = false
                                                )
                                    view().startSenderAddressActivity(options)
                                },
                                RxV2ErrorHandler()
                        )
        )
    }

    private fun subscribeToAddTextSticker() {
        disposeOnUnbindView(
                controlsBus.events
                        .toFlowable(BackpressureStrategy.LATEST)
                        .filter {
                            it ==
                                    ControlsEvent.ADD_TEXT_STICKER
                        }
                        .flatMap { event: ControlsEvent ->
                            subscriptionRepository.isComponentEnabled(SubscriptionComponent.Stickers)
                                    .take(1)
                                    .map { (first): Pair<Boolean, Boolean?> ->
                                        Triple(first, first, event.internalMotionEntity)
                                    }
                        }
                        .subscribeOn(schedulerIoV2)
                        .observeOn(mainThreadSchedulerv2)
                        .subscribe(
                                {
                                    setTextStickerStep(true)
                                    analyticsRepository
                                            .reportAnalyticsEvent(
                                                    SimpleAnalyticsReport(
                                                            "gcAddTextStickerTapped"
                                                    )
                                            )
                                    // The branch order matters. Editing an existing text sticker
                                    // (third non-null) skips the premium and try dialogs entirely.
                                    // A pending paywall flag comes next. The try dialog is shown
                                    // only when the component is disabled, the card already holds
                                    // a text sticker, and shouldAddSticker is false. Any other
                                    // case starts a new text sticker.
                                    when {
                                        it.third != null -> {
                                            view().enableTextStickerMode(it.third)
                                        }
                                        shouldShowStickerDialog.value!! -> {
                                            shouldShowStickerDialog.onNext(false)
                                            view().showStickerPremiumDialog(
                                                    true,
                                                    it.third
                                            )
                                        }
                                        // Unlike the image-sticker check, this counts only
                                        // stickers that carry textStickerData. gcOrder is read
                                        // only when the component is disabled.
                                        !it.first &&
                                                gcOrder!!.baseCard
                                                        .stickers
                                                        .any { it.textStickerData != null } &&
                                                !shouldAddSticker.value!! -> {
                                            view().showStickerTryDialog(
                                                    true,
                                                    it.third
                                            )
                                        }
                                        else -> {
                                            view().enableTextStickerMode(null)
                                        }
                                    }
                                },
                                RxV2ErrorHandler()
                        )
        )
    }

    /**
     * Only true emissions show the survey, and every true emission shows it again.
     */
    private fun subscribeToCardCompletedSurvey() {
        disposeOnUnbindView(
                orderCompletionSurveyUseCase.getAction()
                        .filter { it }
                        .subscribeOn(schedulerIoV2)
                        .observeOn(mainThreadSchedulerv2)
                        .subscribe({
                            view().showCardCompletedSurvey()
                        }, RxV2ErrorHandler())
        )
    }
}
