/*
 * Drives the postcard creation flow: front image, back message, address, postage date, checkout,
 * payment and the confirmation screen. init wires every subscription to the controls, postcard,
 * proposition and image picker buses and to repository streams, and disposeOnUnbindView ties each
 * one to the view's lifetime. subscribeToCurrentOrder keeps order and the currentOrder subject up
 * to date, and most handlers read that shared order. The message step's next event runs the
 * premium-feature paywall, the before-payment paywall and the free trial paywall in turn, then the
 * image upload, the promotion check and payment determination. After payment, postPaymentUseCase,
 * completeOrder and onOrderCompleted lead to the confirmation screen.
 */
package com.jalmevel.android.ui.postcard

import com.jakewharton.rxrelay2.BehaviorRelay
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.orders.OrderProposition
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.ChallengeRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.base.reactive.KeyboardState
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerBus
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.ui.postcard.how_to_videos.PCHowToVideosManager
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.postcard.PostcardAddImageNextUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCopyUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCreateImageUseCase
import com.jalmevel.android.use_cases.postcard.PostcardRenderImagesUseCase
import com.jalmevel.android.use_cases.product_flow.CompleteOrderUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase
import com.jalmevel.android.use_cases.product_flow.RafPopDialogUseCase
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase
import com.jalmevel.android.use_cases.rating.ShowRatingOrderCompleteUseCase
import com.jalmevel.android.use_cases.surveys.OrderCompletionSurveyUseCase
import com.jalmevel.android.utils.StampPreferencesManager
import io.reactivex.observables.ConnectableObservable
import io.reactivex.subjects.BehaviorSubject
import android.os.Handler
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.SingleExtraAnalyticsReport
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.ui.postcard.how_to_videos.FeatureVideo
import com.jalmevel.android.use_cases.postcard.PostcardCreateStampUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCreateStickerUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.functions.Consumer
import javax.inject.Inject
import com.instabug.library.Instabug
import com.jalmevel.android.analytics.events.product_flow.SimpleProductFlowAnalyticsReport
import com.jalmevel.android.graphics.rendering.RenderParams
import com.jalmevel.android.graphics.rendering.requests.PostcardMessageRenderRequest
import com.jalmevel.android.network.entities.responses.instagram.InstagramPost
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsType
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationParams
import com.jalmevel.android.utils.ImageUtils
import io.reactivex.Flowable
import io.reactivex.Single
import java.net.SocketTimeoutException
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionInvokeSource
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.ui.controls.ControlsViewState
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.Flowables
import kotlin.Pair
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.use_cases.common.BaseAddImageNextUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers.mainThreadSchedulerv2
import com.jalmevel.android.utils.rx.BaseRxSchedulers.schedulerComputationV2
import com.jalmevel.android.utils.rx.BaseRxSchedulers.schedulerIoV2
import com.jalmevel.android.views.stickersView.enities.MotionEntity
import java.util.concurrent.TimeUnit
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.repositories.Tuple
import io.reactivex.functions.BiFunction
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.ui.order_proposition.POPEvent
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.isSameDayAs
import java.util.Calendar
import com.leanplum.Leanplum
import com.jalmevel.android.graphics.rendering.requests.PostcardFrontFullRenderRequest
import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.use_cases.postcard.PostcardAddAddressesUseCase
import java.util.HashSet
import android.net.Uri
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.ui.paywall.premium_bus.PremiumEvent
import com.jalmevel.android.ui.postcard.add_message.next_handler.DefaultCondition
import com.jalmevel.android.ui.postcard.add_message.next_handler.DeviceHasNetworkCondition
import com.jalmevel.android.ui.postcard.add_message.next_handler.OrderHasAddressCondition
import com.jalmevel.android.ui.postcard.add_message.next_handler.OrderHasScriptTagsCondition
import com.jalmevel.android.ui.postcard.add_message.next_handler.PCAddMessageControlsNextHandler
import com.jalmevel.android.use_cases.postcard.PostcardCreateDefaultStampUseCase
import android.annotation.SuppressLint
import com.jalmevel.android.ui.postcard.add_message.next_handler.OrderHasMessageCondition
import java.util.TimeZone

/**
 * [PostcardView] MVP presenter.
 */
class PostcardPresenter constructor(
    controlsBus: ControlsBus,
    val bus: PostcardBus,
    val popBus: POPBus,
    val paymentBus: PaymentBus,
    val postcardRepository: PostcardRepository,
    val orderRepository: OrderRepository,
    paymentRepository: PaymentRepository,
    val productRepository: ProductRepository,
    val accountRepository: AccountRepository,
    val renderManager: RenderManager,
    val imageRepository: ImageRepository,
    val subscriptionRepository: SubscriptionRepository,
    analyticsRepository: AnalyticsRepository,
    val handwritingRepository: HandwritingRepository,
    promotionsRepository: PromotionsRepository,
    val addressRepository: AddressRepository,
    val illustrationsRepository: IllustrationsRepository,
    val addImageNextUseCase: PostcardAddImageNextUseCase,
    val determinePaymentUseCase: DeterminePaymentUseCase,
    val completeOrderUseCase: CompleteOrderUseCase,
    val uploadOrderImagesUseCase: UploadOrderImagesUseCase,
    val renderImagesUseCase: PostcardRenderImagesUseCase,
    val promotionEnableUseCase: PromotionEnableUseCase,
    val postPaymentUseCase: PostPaymentUseCase,
    val orderConfirmationUseCase: OrderConfirmationUseCase,
    val postcardCreateImageUseCase: PostcardCreateImageUseCase,
    determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
    rafPopDialogUseCase: RafPopDialogUseCase,
    val postcardCopyUseCase: PostcardCopyUseCase,
    private val userCountryUseCase: GetUserCountryUseCase,
    val experimentsRepository: ExperimentsRepository,
    val challengeRepository: ChallengeRepository,
    val templatesRepository: TemplatesRepository,
    premiumBus: PremiumBus,
    val imagePickerBus: ImagePickerBus,
    private val pcHowToVideosManager: PCHowToVideosManager,
    private val orderCompletionSurveyUseCase: OrderCompletionSurveyUseCase,
    private val ratingOrderCompleteUseCase: ShowRatingOrderCompleteUseCase,
) : ProductFlowPresenter<PostcardView>(
    promotionsRepository, paymentRepository, analyticsRepository, controlsBus,
    determinePromotionBundlePaymentUseCase, premiumBus, rafPopDialogUseCase
) {

    // Latest postcard order from subscribeToCurrentOrder, assigned on the main thread. It stays
    // null until the first emission, so some methods return early while others use !! and throw if
    // it is not yet set.
    internal var order: PostcardOrder? = null
    // Set by subscribeToCurrentProduct or by the currentProduct_2 getter. Code that can run before
    // either one checks isInitialized first; code without that check throws
    // UninitializedPropertyAccessException if it runs too early.
    lateinit var currentProduct: Product
    // Proposition payload kept by onOrderCompleted when a single proposition is shown.
    // subscribeToShowPOPCVScreen later attaches it to the stage 2 confirmation data.
    private var popPayload: OrderProposition.Payload? = null
    // Counts paywalls opened by the premium-feature, before-payment, filter and artwork checks.
    // Once it reaches 1, subscribeToTryDialog shows the try-it dialog and
    // subscribeToMagicArtworkBuyDialog may show the premium component dialog.
    private var paywallShownCounter = 0
    // Passed with !! to payWithCredits when a REDEEM_OR_CREDITS promotion is cancelled, so it must
    // be set before that path runs.
    private var lastCostCalculation: CostCalculationResult? = null
    // Active "CUSTOM_FREE_TRIAL" promotion, or null. While it is non-null, showFreeTrialPaywall
    // skips the pre-checkout selection screen and goes straight to the free trial paywall.
    private var partnershipPromotion: Promotion? = null
    // Set in init before subscribeToKeyboardState reads it. Reading it earlier throws because it
    // is lateinit.
    private lateinit var activityLink: ReactiveActivityLink
    // Makes sure startPremiumComponentDialog runs at most once for each presenter instance.
    private var premiumDialogShown = false

    // Replays the latest order to uploadImages and onReceivedShareImageRequest. It has no default
    // value, so both of them wait until subscribeToCurrentOrder has emitted once.
    private val currentOrder = BehaviorSubject.create<PostcardOrder>()
    // Starts at false, so the value!! reads elsewhere have a value from the start. It is updated
    // from the order's stamp image and from stamp events, and it is reset in
    // onExtraMagicStampsCancel.
    private val currentStampIsCustom = BehaviorSubject.createDefault(false)
    // Updated from the isOptional field of the bus events that pass the premium paywall filter,
    // and reset in onExtraMagicStampsCancel. showPaywallForPremiumFeatures reads it to decide
    // whether a map paywall is needed.
    private val currentMapIsCustom = BehaviorSubject.createDefault(false)
    // Set once the user continues from a sticker or text sticker premium dialog. After that, the
    // sticker try dialogs are no longer offered.
    private val shouldAddSticker = BehaviorSubject.createDefault(false)
    // One-shot flag. It is raised when a sticker paywall opens on add-image-next or when the
    // sticker premium is cancelled, and the next sticker tap clears it and shows the sticker
    // premium dialog.
    private val shouldShowStickerDialog = BehaviorSubject.createDefault(false)
    // Raised by onFilterPremiumCancel.
    private val shouldShowFilterDialog = BehaviorSubject.createDefault(false)
    // One-shot flag raised by the template paywall or by cancelling the template premium.
    // subscribeToChooseTemplate clears it the next time a premium template is chosen.
    private val shouldShowTemplatesDialog = BehaviorSubject.createDefault(false)
    // Artwork type last offered in the picker. The magic artwork check is skipped while the picker
    // shows Stickers.
    private val currentPickerStep =
        BehaviorSubject.createDefault<ArtworkType>(ArtworkType.Illustrations)
    // Last keyboard state reported by the activity link. onBackPressed uses Open on step 1 to
    // close the editor rather than leave the screen.
    private var currentKeyboardState: KeyboardState = KeyboardState.Closed
    // Set by onFlowStepChanged. The code branches on 1 (front, where images and Instagram items
    // go) and on 2 and 3 (where picked items become stamps).
    private var currentFlowStep: Int = 0
    // Mirrors the photo filters layout visibility stream. While it is true, viewport taps do not
    // open the picker, and onBackPressed hides the layout.
    private var isPhotoFiltersLayoutShowing = false
    // Kept by subscribeToPickerVisibility. onBackPressed on steps 2 and 3 closes the picker first
    // when it is visible.
    private var isPickerVisible = false
    // Shared, already-connected picker visibility stream. It is created in
    // initImagePickerVisibilityObservable and dereferenced with !! by the two subscriptions that
    // init starts after it.
    private var pickerVisibilityObservable: ConnectableObservable<Boolean>? = null
    // Keeps the permission request dialog to one showing until permissionDenied clears the flag.
    private var hasPermissionDialogBeenShown = false

    // True only when the last paywall was opened with the ProceedToPurchaseOrder source. In that
    // case the confirmation screen drops a challenge proposition.
    val paywallShownInFlow = BehaviorRelay.createDefault(false)
    // Experiment flag fed by subscribeToFreeTrialExperiments. It sets showExitCta on the free
    // trial paywall options.
    val freeTrialExitCtaExperiment = BehaviorRelay.createDefault(false)
    // Experiment flag fed by subscribeToFreeTrialExperiments. It is one of the conditions for
    // showing the pre-checkout selection screen.
    val prePaywallExperiment = BehaviorRelay.createDefault(false)
    // When true, the free trial paywall may be shown before the address book.
    // showPaywallBeforePayment then stops blocking free-trial-eligible users, and
    // onFreeTrialPaywallClosed moves on to the address step.
    val preAddressBookFreeTrialPaywall = BehaviorRelay.createDefault(false)
    // Set through shouldContinueFlow(). When true, every paywall check lets the flow through
    // without showing anything.
    val shouldContinueFlow = BehaviorRelay.createDefault(false)
    // Set by setPrePaywallScreenSeen, so that the pre-checkout selection screen is offered only
    // once per presenter.
    val prePaywallScreenSeen = BehaviorRelay.createDefault(false)
    // Fed by subscribeToNewAndFreeTrialUser. It is passed to the free trial paywall and to
    // moveFromImageToMessage.
    val isNewAndFreeTrial = BehaviorRelay.createDefault(false)
    // No default value, so value is null until the active subscription stream emits. Readers
    // therefore test value?.isPresent != true.
    val userMembership = BehaviorRelay.create<Optional<UserSubscription>>()
    // Tells subscribeToKeyboardState to call onKeyboardOpened. The keyboard closing resets it.
    val isAddingTextSticker = BehaviorRelay.createDefault(false)
    // Tells subscribeToKeyboardState to call onTextEditorKeyboardOpened. The keyboard closing
    // resets it.
    val isAddingMessageText = BehaviorRelay.createDefault(false)

    // Filled by showPaywallForPremiumFeatures when the account has a country.
    // showPaywallBeforePayment reads its value when called, which is null if no country has been
    // published yet.
    private val currentUserCountry = BehaviorSubject.create<Country>()

    private val stampManager = StampPreferencesManager()

    // Keeps the photo filter tooltip query to a single run per presenter, however often it is
    // invoked.
    private var alreadyCheckedIfShouldShowFiltersTooltip = false
    // Milliseconds of the earliest valid postage date. init computes it on the local calendar, and
    // subscribeToCurrentOrder recomputes it on GMT once the order has addresses.
    // subscribeToShowPostageScreen compares saved dates with it by day.
    private var defaultPostageDate: Long = 0

    // With a custom stamp, posts event 22 with the countries of the addresses that don't allow it
    private fun checkForStampUnsupportedAddresses(addresses: List<Address>) {
        // Each disallowed country id appears only once. For example, addresses in countries 5, 5
        // and 7 that all refuse the stamp give [5, 7].
        val unsupportedStampCountries = ArrayList<Int>()
        // Never null, because the subject starts with false. With a non-custom stamp, no check is
        // made at all.
        if (currentStampIsCustom.value!!) {
            addresses.forEach { address ->
                if (!stampManager.isStampAllowed(address.countryId)) {
                    if (!unsupportedStampCountries.contains(address.countryId)) {
                        unsupportedStampCountries.add(address.countryId)
                    }
                }
            }
            // Posts nothing when every address accepts the custom stamp.
            if (unsupportedStampCountries.size > 0) {
                bus.post(PostcardEvent(22, unsupportedStampCountries))
            }
        }
    }

    /* ===========================================================
       Finish Flow Functions
     * ===========================================================
     */

    private fun determinePayment() {
        // Progress 1 is stored in the order repository, and the view switches to its progress
        // screen before the checkout screen is shown.
        setOrderFlowProgress(1)

        // The current order is read only to start the chain; the params come from presenter
        // fields. order?.uuid!! throws inside map if order is null, and that error reaches the
        // handler below.
        val determinePaymentObservable = orderRepository
                .getCurrentOrderOnceRefactored()
                .map { DeterminePaymentParams(orderUuid = order?.uuid!!, productUuid = currentProduct.uuid ?: "") }

        // Reads run on IO, and the view calls run on the main thread. The disposable ends with the
        // view binding.
        disposeOnUnbindView(determinePaymentObservable
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                        Consumer { determinationPaymentParams ->
                            view().hideProgress()
                            // The first flag is true here. updatePaymentView first calls this with
                            // false and then reaches this path through determinePayment.
                            view().showCheckoutScreen(true, false, determinationPaymentParams)
                        },
                        RxV2ErrorHandler(RxErrorRunnable { throwable ->
                            view().hideProgress()
                            // Hides progress, reports the throwable and shows either the slow
                            // network dialog or the generic error dialog.
                            showErrorDialog("failure determining payment type", throwable)
                        })))
    }

    /**
     * Completes the order through the complete order use case, reports the send analytics on
     * success and handles the returned error otherwise.
     */
    private fun completeOrder() {
        // Progress 2 marks the completing step before the order is sent.
        setOrderFlowProgress(2)

        // The postcard order only starts the chain; completeOrderUseCase.action does the work and
        // emits a result with a success flag.
        val completeOrderObservable = orderRepository
                .getCurrentOrderByTypeOnceRefactored(PostcardOrder::class.java)
                .flatMap { postcardOrder -> completeOrderUseCase.action }

        // A successful result saves the font and reports analytics before moving to confirmation.
        // A failed result and a thrown error take separate routes.
        disposeOnUnbindView(completeOrderObservable
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                        Consumer { completeOrderResults ->
                            if (completeOrderResults.isSuccessful) {
                                // save the font they used
                                handwritingRepository.setLastFontId(order!!.firstProduct.handwritingStyle)
                                // track analytics
                                analyticsRepository.reportAnalyticsEvent(
                                        SingleExtraAnalyticsReport(
                                                AnalyticsConstants.EVENT_FONT_HANDLE_USED,
                                                AnalyticsConstants.KEY_FONT_HANDLE,
                                                order!!.firstProduct.handwritingStyle!!.name
                                        )
                                )
                                // Reported on every successful send with the product handle value
                                // "PC".
                                analyticsRepository.reportAnalyticsEvent(
                                        SingleExtraAnalyticsReport(
                                                "send_product",
                                                AnalyticsConstants.KEY_PRODUCT_HANDLE,
                                                "PC"
                                        )
                                )
                                // A special place is a map URL with both coordinates at -1.0f. For
                                // example, lat -1.0, long -1.0 and a non-empty mapUrl report
                                // productSentWithSpecialPlace, while lat 51.5 reports nothing.
                                if (order!!.firstProduct.latitude == -1.0f
                                        && order!!.firstProduct.longitude == -1.0f
                                        && order!!.firstProduct.mapUrl.isNotEmpty()) {
                                    analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("productSentWithSpecialPlace", AnalyticsService.IN_HOUSE))
                                }

                                // The confirmation use case is keyed on the server uuid from the
                                // result, not on the local order uuid.
                                onOrderCompleted(completeOrderResults.result.serverUuid)
                            } else {
                                // Failed results carry a DataError whose code picks the dialog.
                                handleCompleteOrderError(completeOrderResults.error)
                            }
                        },
                        RxV2ErrorHandler(RxErrorRunnable { throwable ->
                            view().hideProgress()
                            // Raised errors, unlike failed results, are reported with the "fatal"
                            // cause text.
                            showErrorDialog("fatal failure completing/sending order", throwable)
                        })
                ))
    }

    // Adds the picked item as a front image, then notifies listeners that the order changed so
    // subscribeToCurrentOrder refreshes order. Errors are swallowed by the empty consumer.
    private fun createImage(item: ImagePickerItem) {
        // order may still be null here. It is passed as is to the use case params.
        val params = PostcardCreateImageUseCase.Params(order, item)
        disposeOnUnbindView(
                postcardCreateImageUseCase
                        .getAction(params)
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .flatMapSingle { orderRepository.notifyOrderChanged(order?.uuid ?: "") }
                        .observeOn(BaseRxSchedulers.schedulerIoV2)
                        .subscribe(Consumer {  }, RxV2ErrorHandler(Consumer {  }))
        )
    }

    // Builds a stamp image from the picked item, saves it as the order's stamp, then notifies that
    // the order changed. updateImageIfExists defaults to true; the Instagram profile picture
    // passes false.
    private fun createStamp(item: ImagePickerItem, updateImageIfExists: Boolean = true) {
        disposeOnUnbindView(
                PostcardCreateStampUseCase(imageRepository)
                        .getAction(PostcardCreateStampUseCase.Params(item, updateImageIfExists))
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .flatMapSingle { newImage ->
                            postcardRepository
                                    .saveStampImageToOrder(order, newImage)
                                    .map { newImage }
                        }
                        .flatMapSingle { orderRepository.notifyOrderChanged(order?.uuid ?: "") }
                        .subscribe(Consumer {  }, RxV2ErrorHandler())
        )
    }

    // Adds the picked sticker to the order and notifies that the order changed. order!! is read
    // while the params are built, so it throws right away, before the Rx chain, if no order is
    // set.
    private fun createSticker(item: ImagePickerItem) {
        // Records sticker use for the how-to video manager before anything else happens.
        pcHowToVideosManager.onFeatureUsed(FeatureVideo.Stickers())
        // Each call builds a new use case instance around imageRepository.
        disposeOnUnbindView(PostcardCreateStickerUseCase(imageRepository)
                .getAction(PostcardCreateStickerUseCase.Params(item, order!!))
                .flatMapSingle { orderRepository.notifyOrderChanged(order?.uuid ?: "") }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .subscribe(Consumer {  }, RxV2ErrorHandler(Consumer {  }))
        )

    }

    // Counts viewports with no image. For example, with 3 viewports and images at positions 0 and
    // 2, the result is 1. A null template gives 0, and no images gives the full viewport count.
    private fun getMissingImageCount(template: Template?, images: List<TNImage>?): Int {
        // A missing template or viewport group counts as 0 viewports.
        val viewportCount = template?.viewportGroup?.getViewportCount() ?: 0
        // set the number of images
        return if (images.isNullOrEmpty()) {
            // if we have no images, its just the viewport count
            viewportCount
        } else {
            // convert list to map
            val imagesSet = images.associate { it.imagePosition to it.uri }
            // Positions at or above the viewport count are never looked up, so extra images do not
            // lower the count. If two images share a position, associate keeps the last one.
            var count = 0
            for (i in 0 until viewportCount) {
                // check the postion
                val key = i
                // get the url
                val url = imagesSet[key]
                // An image whose URI text is empty counts as missing, the same as no image at all.
                if (url == null || url.toString().isEmpty()) {
                    // if we don't have one, increase the missing
                    count++
                }
            }
            // Result of the else branch.
            count
        }
    }

    // Selects the picker contents for a flow step: Instagram for step 1 on the "PC-INSTA" product,
    // Illustrations for any other step 1, and Stamps for every other step.
    private fun getPickerIllustrationType(flowStep: Int): ArtworkType {
        // Only step 1 is treated as the front.
        val isFrontFlowStep = flowStep == 1
        // The isInitialized check keeps this from throwing before the product has loaded; in that
        // case it falls back to Illustrations.
        val isInstagramProduct = this::currentProduct.isInitialized && currentProduct.handle == INSTRAGRAM_PRODUCT

        // The Instagram case must come first, because the plain front case would also match it.
        return when {
            isFrontFlowStep && isInstagramProduct -> ArtworkType.Instagram
            isFrontFlowStep -> ArtworkType.Illustrations
            else -> ArtworkType.Stamps
        }
    }

    // Hides progress and picks a dialog from the error code.
    private fun handleCompleteOrderError(error: DataError) {
        view().hideProgress()
        // Codes 20, 21 and 22 share the promo expired dialog. Any other code goes to the generic
        // error with its code and message in the report.
        when (error.errorCode) {
            20,
            21,
            22 -> {
                // No error report is sent on this branch.
                view().startPromoExpiredDialog()
            }
            else -> {
                // Passes a null throwable, so the generic dialog is shown rather than the slow
                // network one.
                showErrorDialog("failure completing/sending order, error = ${error.errorCode} msg = ${error.errorMessage}", null)
            }
        }
    }

    // publish makes one upstream subscription that both the picker visibility and the magic
    // artwork subscriptions share. This must run before either of them, since they dereference the
    // field with !!.
    private fun initImagePickerVisibilityObservable() {
        // Connecting at once means values emitted before a subscriber attaches are not replayed to
        // it.
        pickerVisibilityObservable = imageRepository.pickerVisibilityStream.publish()
        // The connection is not kept, so nothing here disconnects it.
        pickerVisibilityObservable!!.connect()
    }

    // Routes the how-to video manager's callbacks to the view. A null video is ignored.
    private fun initPCHowToVideosManager() {
        pcHowToVideosManager.setShowVideoListener { video ->
            if (video != null) {
                // Only called for a non-null video.
                view().showHowToVideo(video)
            }
        }

        // Mirrors the light bulb visibility onto the image editor's floating button.
        pcHowToVideosManager.onLightBulbVisibilityChangeListener { isVisible -> view().showFabButtonOnImageEditor(isVisible) }

    }

    // Uses the product's flow title, or the "TOOLBAR_PRODUCT_TITLE_PC" key when the title is
    // empty. Requires currentProduct to be set.
    private fun initTitleText() {
        // Called again whenever the controls leave the Payment state, which restores the product
        // title.
        var productTitle = currentProduct.getProductDisplayInfo().flowTitle
        // Only an empty title is replaced.
        if (productTitle.isEmpty()) {
            // Fallback key passed to setTitle as is.
            productTitle = "TOOLBAR_PRODUCT_TITLE_PC"
        }

        // Sets the toolbar title.
        view().setTitle(productTitle)
    }

    // A stamp counts as custom unless it is missing or its analytics illustration name equals the
    // default stamp id. A stamp with no name counts as custom.
    private fun isStampCustom(stampImage: TNImage?): Boolean {
        // No stamp image means not custom.
        if (stampImage == null) {
            // One doesn't exist, so it's not custom
            return false
        }
        // The analytics illustration name is the only thing compared here.
        val illustrationName = stampImage.analyticsIllustrationName
        // Cases are checked in order: empty name, then default id, then anything else.
        return when {
            // A null or empty name is treated as a user drawing.
            illustrationName == null || StringUtils.isEmpty(illustrationName) -> {
                // We have a stamp, but no analytics tracking info, so we'll assume that the user drew it
                true
            }
            // Only an exact match with the default stamp id counts as not custom.
            illustrationName == illustrationsRepository.getDefaultStampId() -> {
                // It's the ID of the default stamp image
                false
            }
            else -> {
                // User must've changed the stamp
                true
            }
        }
    }

    // Opens the address book, through event 1, only when no postcard in the order has an address.
    private fun launchAddressBookIfNoAddressSelected() {
        // Uses the same uuid set that is passed to the address book options.
        if (getOrderAddressUuids().isEmpty()) {
            // Handler() binds to the calling thread's looper, so callers must be on a looper
            // thread. Both callers run on the main thread. The post happens 1500 ms later.
            Handler().postDelayed({ bus.post(PostcardEvent(1)) }, 1500)
        }
    }

    /* ===========================================================
       Handling Bus Events
     * ===========================================================
     */

    fun onEmptyMessageConfirmed() {
        // Checks connectivity before confirming an empty message.
        if (!NetworkUtils.isNetworkAvailable()) {
            // Event 10 is posted when offline, and event 34 is then skipped.
            bus.post(PostcardEvent(10))
            // Stops here so that event 34 is never posted without a network.
            return
        }

        // Posted only when a network is available.
        bus.post(PostcardEvent(34))
    }

    // Closing the keyboard hides the done control through done().
    private fun onKeyboardClosed() {
        // Sets done visibility to false.
        done()
    }

    // Holds the product handle that turns on Instagram artwork in the picker.
    companion object {
        /**
         * Compared with currentProduct.handle in getPickerIllustrationType. showPayWall compares
         * with the same literal.
         */
        private const val INSTRAGRAM_PRODUCT = "PC-INSTA"
    }

    // Picks the confirmation screen from the use case, moves the view to the completed state and
    // starts the rating and survey checks. A failure still reaches the completed screen with plain
    // PC data.
    private fun onOrderCompleted(orderServerUuid: String) {
        // "PC" and the server uuid select the confirmation data.
        val params = OrderConfirmationParams("PC", orderServerUuid)
        // Runs on IO, and the view is updated on main.
        val subscription = orderConfirmationUseCase.getAction(params)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(object : Consumer<FlowConfirmationControlsData> {
                // flowConfirmationData is assumed non-null; !! throws otherwise.
                override fun accept(flowConfirmationData: FlowConfirmationControlsData?) {
                    // data may be replaced by the plain PC type below, so it is a var.
                    var data = flowConfirmationData!!
                    // A single proposition is only shown once; a challenge is dropped if the paywall was already shown
                    val showProposition: Boolean = when (data.type) {
                        // The first single proposition is shown and recorded in productRepository.
                        // Later ones fall back to the plain PC screen.
                        FlowConfirmationControlsType.PROPOSITION_SINGLE -> {
                            // The flag persists in productRepository, not in this presenter.
                            if (!productRepository.cvPropositionShownPC) {
                                // Recorded before it is shown, so a crash afterwards still counts
                                // it as shown.
                                productRepository.setCVPropositionShownPC(true)
                                // Only this branch sets showProposition to true.
                                true
                            } else {
                                // Plain PC data has no payload, so no upsell preview is set.
                                data = FlowConfirmationControlsData(FlowConfirmationControlsType.PC)
                                // Not shown again.
                                false
                            }
                        }
                        // A challenge proposition never sets showProposition. It is downgraded to
                        // PC if a purchase-order paywall opened in this flow or the challenge is
                        // unavailable.
                        FlowConfirmationControlsType.PROPOSITION_CHALLENGE -> {
                            // value == true treats a null relay value as false.
                            if (paywallShownInFlow.value == true || !data.isChallengeAvailable) {
                                // Downgraded to the plain PC confirmation.
                                data = FlowConfirmationControlsData(FlowConfirmationControlsType.PC)
                            }
                            // Challenges never show the canvas upsell preview.
                            false
                        }
                        else -> false
                    }
                    // Event 30 is posted before the view moves to the completed screen.
                    bus.post(PostcardEvent(30))
                    // Sets the data after any downgrade.
                    view().setConfirmationData(data)
                    // Moves to the completed screen.
                    view().moveToOrderCompleted()
                    // Both checks start only on the success path.
                    subscribeToRatingOrderCompleteUseCase()
                    // Runs the survey check alongside the rating check.
                    subscribeToCardCompletedSurvey()

                    // The preview needs both a first-time single proposition and a payload.
                    if (showProposition && data.payload != null) {
                        // Orientation and images come from the first postcard only.
                        val isLandscape = order!!.postcards[0].isLandscape
                        // The preview image comes from the first postcard's images.
                        view().setCanvasPreview(ImageUtils.getImageForUpsell(order!!.postcards[0].images), isLandscape)
                        // Kept for the stage 2 screen that subscribeToShowPOPCVScreen builds.
                        popPayload = data.payload
                    }
                    // Logs the confirmation as a user event.
                    reportInstabugEvent("pc_order_confirmation")
                }
            }, RxV2ErrorHandler(object : RxErrorRunnable {
                // Falls back to the plain PC confirmation so the user still reaches the completed
                // screen. The rating and survey checks are skipped on this path.
                override fun run(e: Throwable?) {
                    // Plain PC data.
                    val data = FlowConfirmationControlsData(FlowConfirmationControlsType.PC)
                    // Same event as on success.
                    bus.post(PostcardEvent(30))
                    // Sets the plain PC data.
                    view().setConfirmationData(data)
                    // Moves to the completed screen.
                    view().moveToOrderCompleted()
                    // Reports the failure after the view has moved on.
                    reportError("failure to determine confirmation screen ", e)
                }
            }))
        // Disposed with the view binding.
        disposeOnUnbindView(subscription)
    }

    // Renders the first postcard's message to an image, saves that path on the order and emits the
    // same path.
    private fun renderMessage(): Flowable<String> {
        // Throws if order is null or has no postcards.
        val postcard = order!!.postcards[0]
        // Builds the request from the order and the first postcard's message.
        val request = PostcardMessageRenderRequest(order, postcard.message)

        // The path from the render is saved first and then passed on unchanged.
        return renderManager
                .requestRender(request)
                .flatMap { path ->
                    postcardRepository
                            .saveMessageImagePathToOrder(order, path)
                            .map { path }
                }
    }

    // Asks the view to start the render service for a thumbnail of the current order. Does nothing
    // without an order.
    private fun renderThumb() {
        // Returns early without an order.
        if (order == null) {
            // Nothing is rendered.
            return
        }
        // Passes the order uuid, true, false and "PC" into RenderParams.
        view().startRenderService(RenderParams(order!!.uuid, true, false, "PC"))
    }

    // Logs a user event with Instabug.
    private fun reportInstabugEvent(eventKey: String) {
        // Logs the key as given.
        Instabug.logUserEvent(eventKey)
    }

    // Reports a product flow event that carries currentProduct, so the product must already be
    // loaded.
    private fun reportProductEvent(eventKey: String) {
        // Throws if currentProduct is not yet set.
        analyticsRepository.reportAnalyticsEvent(SimpleProductFlowAnalyticsReport(eventKey, currentProduct))
    }

    // Saves the message text to the order on IO. Errors go to the default handler.
    private fun saveMessage(message: String) {
        // The order may be null here; it is passed as is.
        val subscription = postcardRepository
                .saveMessageToOrder(order, message)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ }, RxV2ErrorHandler())
        // Disposed with the view binding.
        disposeOnUnbindView(subscription)
    }

    // Stores the progress value on IO, then moves the view to its progress screen on main. Every
    // call does both.
    private fun setOrderFlowProgress(orderFlowProgress: Int) {
        // The value only drives the doOnNext side effect.
        val progressSubscription = Flowable.just(orderFlowProgress)
                .doOnNext({
                    // Runs on the IO scheduler because subscribeOn applies upstream.
                    orderRepository.setOrderFlowProgress(orderFlowProgress)
                })
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    // Runs on main after the progress is stored.
                    view().moveToProgress()
                }, RxV2ErrorHandler())
        // Disposed with the view binding.
        disposeOnUnbindView(progressSubscription)
    }

    // Raises or clears the flag that picks which keyboard-open callback runs.
    private fun setTextStickerStep(isTextSticker: Boolean) {
        // Updates the text sticker relay.
        isAddingTextSticker.accept(isTextSticker)
    }

    // Locks the image selection when the product fixes its first illustration. Does nothing
    // without display info.
    private fun setUpFlow(currentProduct: Product) {
        // Inverts lockFirstIllustration: a locked first illustration disables selection.
        currentProduct.productDisplayInfo?.let { view().enableImageSelection(!it.lockFirstIllustration) }
    }

    // Copies the Instagram caption into the card message. A missing caption saves an empty string.
    private fun setUpMessageFromInstagramPost(instagramPost: InstagramPost) {
        // A missing caption or text becomes "".
        val caption = instagramPost.caption?.text ?: ""
        // Saves even an empty caption, which replaces any existing message.
        saveMessage(caption)
    }

    // Emits true only when neither element of the illustrations component pair is true and the
    // order holds paid images. With no order it emits false.
    private fun shouldShowTNPremiumArtworkBuyDialog(): Flowable<Boolean> {
        // Returns false immediately without an order.
        val currentOrder = order ?: return Flowable.just(false)

        // The order only starts the chain; the component pair decides the outcome.
        return Flowable.just(currentOrder)
            .flatMap {
                // take(1) makes each check use a single snapshot of the component state.
                subscriptionRepository.isComponentEnabled(SubscriptionComponent.Illustrations).take(1)
             }
            .flatMapSingle {
                // Either element of the pair being true stops the check.
                val (isFullPremium, isArtworkPremium) = it
                // Premium access means no dialog.
                if (isFullPremium || isArtworkPremium) {
                    // Emits false.
                    return@flatMapSingle Single.just(false)
                }

                // Otherwise the result depends on the order holding paid images.
                return@flatMapSingle imageRepository.isOrderContainsPaidImages(order)
            }
    }

    // Same pattern for photo filters: true only without premium access when the order has filters.
    private fun shouldShowTNPremiumFilterBuyDialog(): Flowable<Boolean> {
        // Returns false without an order.
        val currentOrder = order ?: return Flowable.just(false)

        // Chain start.
        return Flowable.just(currentOrder)
            .flatMap {
                // One snapshot of the photo filters component.
                subscriptionRepository.isComponentEnabled(SubscriptionComponent.PhotoFilters).take(1)
            }
            .flatMapSingle {
                // Destructures the pair.
                val (isFullPremium, isFilterPremium) = it
                // Premium access means no dialog.
                if (isFullPremium || isFilterPremium) {
                    // Emits false.
                    return@flatMapSingle Single.just(false)
                }

                // Asks whether the order uses filters.
                return@flatMapSingle imageRepository.hasOrderFilters(order)
            }
    }

    // Same pattern for stickers: true only without premium access when the first postcard has
    // stickers.
    private fun shouldShowTNPremiumStickerBuyDialog(): Flowable<Boolean> {
        // Returns false without an order.
        val currentOrder = order ?: return Flowable.just(false)

        // Chain start.
        return Flowable.just(currentOrder)
            .flatMap {
                // One snapshot of the stickers component.
                subscriptionRepository.isComponentEnabled(SubscriptionComponent.Stickers).take(1)
            }
            .flatMapSingle {
                // Destructures the pair.
                val (isFullPremium, isStickerPremium) = it
                // Premium access means no dialog.
                if (isFullPremium || isStickerPremium) {
                    // Emits false.
                    return@flatMapSingle Single.just(false)
                }

                // Any sticker counts, text stickers included.
                return@flatMapSingle Single.just(order!!.firstProduct.stickers.isNotEmpty())
            }
    }

    // Same pattern for templates: true only without premium access when the template is premium.
    private fun shouldShowTNPremiumTemplateBuyDialog(): Flowable<Boolean> {
        // Returns false without an order.
        val currentOrder = order ?: return Flowable.just(false)

        // Chain start.
        return Flowable.just(currentOrder)
            .flatMap {
                // One snapshot of the templates component.
                subscriptionRepository.isComponentEnabled(SubscriptionComponent.Templates).take(1)
            }
            .flatMapSingle {
                // Destructures the pair.
                val (isFullPremium, isTemplatePremium) = it
                // Premium access means no dialog.
                if (isFullPremium || isTemplatePremium) {
                    // Emits false.
                    return@flatMapSingle Single.just(false)
                }

                // A missing product or template gives false.
                return@flatMapSingle Single.just(order?.firstProduct?.template?.isPremium() ?: false)
            }
    }

    // Same pattern for text stickers: true only without premium access when a sticker has text
    // data.
    private fun shouldShowTNPremiumTextStickerBuyDialog(): Flowable<Boolean> {
        // Returns false without an order.
        val currentOrder = order ?: return Flowable.just(false)

        // Chain start.
        return Flowable.just(currentOrder)
            .flatMap {
                // One snapshot of the text stickers component.
                subscriptionRepository.isComponentEnabled(SubscriptionComponent.TextStickers).take(1)
            }
            .flatMapSingle {
                // Destructures the pair.
                val (isFullPremium, isTextStickerPremium) = it
                // Premium access means no dialog.
                if (isFullPremium || isTextStickerPremium) {
                    // Emits false.
                    return@flatMapSingle Single.just(false)
                }

                // Image stickers without text data do not count.
                val stickers = order!!.firstProduct.stickers
                // True if at least one sticker carries text data.
                val hasTextStickers = stickers.any { sticker: TNImage -> sticker.textStickerData != null }
                // Emits the result.
                return@flatMapSingle Single.just(hasTextStickers)
            }
    }

    //region Errors
    private fun showErrorDialog(cause: String, throwable: Throwable?) {
        // Always reports the cause and throwable before choosing a dialog.
        reportError(cause, throwable)
        // Only a SocketTimeoutException selects the slow network dialog; a null throwable does
        // not.
        if (throwable != null && throwable is SocketTimeoutException) {
            // The slow network dialog replaces the generic one.
            view().showSlowNetworkDialog()
            // Stops before the generic dialog.
            return
        }
        // Every other error shows this fixed message.
        view().startErrorDialog("There has been a problem uploading your image. Please try again")
    }

    // Emits only when neither the pre-checkout screen nor the free trial paywall was started
    private fun showFreeTrialPaywall(uiBeforeAddress: Boolean = false): Flowable<*> {
        // The map returns true when it starts a screen, and the filter below lets only false
        // through. An ineligible user, a continued flow, or a before-address call on a step other
        // than 2 passes on at once.
        return subscriptionRepository.checkIfUserIsEligibleForFreeTrial(true).toFlowable()
                .map {
                    // false means the flow may go on.
                    var dialogNotShown = false
                    // An ineligible user passes.
                    if (!it) {
                        // Passes without a screen.
                        return@map dialogNotShown
                    }

                    // A continued flow passes.
                    if (shouldContinueFlow.value == true) {
                        // Passes without a screen.
                        return@map dialogNotShown
                    }

                    // 2 is the address step of the flow
                    if (uiBeforeAddress && currentFlowStep != 2) {
                        // Passes without a screen.
                        return@map dialogNotShown
                    }
                    // Reached only on step 2. It yields true without starting a screen, so nothing
                    // is emitted and the chain stops there.
                    if (uiBeforeAddress) {
                        // Always true at this point.
                        return@map currentFlowStep == 2
                    }

                    // The pre-checkout screen needs all four conditions: it has not been seen yet,
                    // no ledger activity, the experiment is on, and there is no partnership
                    // promotion.
                    if (prePaywallScreenSeen.value == false && !subscriptionRepository.hasLegderActivity && prePaywallExperiment.value == true && partnershipPromotion == null) {
                        // Starts the pre-checkout selection screen.
                        view().startPreCheckoutSelectionActivity()
                        // A screen was started, so the chain stops.
                        return@map true
                    }

                    // Options are the default PC options with the exit CTA and the new-user flag
                    // from the relays.
                    val data = FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsPC.copy(
                            showExitCta = freeTrialExitCtaExperiment.value ?: false, isNewAndFreeTrialUser = isNewAndFreeTrial.value == true)
                    // Starts the free trial paywall.
                    view().startFreeTrialPaywall(data)
                    // Stops the chain.
                    return@map true
                }
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .filter { !it }
    }

    // Returns true only when it started the free trial paywall, which needs eligibility and the
    // pre-address-book flag. It blocks the calling thread until eligibility is known.
    private fun showFreeTrialPaywallBeforeAddressIfNeeded(): Boolean {
        // A continued flow never shows this paywall.
        if (shouldContinueFlow.value == true) {
            // Nothing started.
            return false
        }
        // blockingGet waits for the eligibility result.
        val showFreeTrialPaywall = subscriptionRepository.checkIfUserIsEligibleForFreeTrial(true).blockingGet()
        // Both conditions are needed.
        if (showFreeTrialPaywall && preAddressBookFreeTrialPaywall.value == true) {
            // Same options as in showFreeTrialPaywall.
            val data = FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsPC.copy(
                    showExitCta = freeTrialExitCtaExperiment.value ?: false,
                    isNewAndFreeTrialUser = isNewAndFreeTrial.value == true)
            // Starts the free trial paywall.
            view().startFreeTrialPaywall(data)
            // Tells the caller to hold back the address step.
            return true
        }
        // Nothing was started.
        return false
    }

    // Opens the membership paywall. It shows an exit dialog only for the ProceedToPurchaseOrder
    // source and uses the Instagram title and exit text keys for "PC-INSTA".
    private fun showPayWall(options: MembershipActivityOptions) {
        // Only this source counts as coming from the order screen.
        val isFromOrderScreen = options.invokeSource == SubscriptionInvokeSource.ProceedToPurchaseOrder

        // isShowExitDialog follows the source.
        val data = options.copy(isShowExitDialog = isFromOrderScreen)
                .let {
                    // Requires currentProduct to be set.
                    if (currentProduct.handle == "PC-INSTA")
                        // Replaces the title and exit dialog text keys.
                        it.copy(paywallTitle = "MEMBERSHIP_V4_PAYWALL_HEADER_TITLE_INSTA",
                                customDialogText = "MEMBERSHIP_V4_PAYWALL_EXIT_DIALOG_MSG_INSTA")
                    else it
                }

        // Records whether this paywall came from the order screen. onOrderCompleted reads it.
        paywallShownInFlow.accept(isFromOrderScreen)
        // Marks the paywall as seen for this flow before it opens.
        subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
        // Opens the paywall.
        view().startMembershipPaywallV4(data)
    }

    // Posts event 32 after a premium subscription.
    private fun showStampAndMapUnlockedToolTips() {
        // Event 32.
        bus.post(PostcardEvent(32))
    }

    // Emits only when no paywall for a custom stamp or map was started
    private fun showPaywallForPremiumFeatures(): Flowable<*> {
        // Zips four single snapshots into a decision pair. Paywall and options are set only when
        // not dismissed, the account country is known and the product is loaded. If the product
        // allows a stamp change and has no map placeholder, a custom stamp without the stamp
        // component opens the stamp paywall; otherwise a custom map without the map component
        // opens the map paywall.
        return Flowables.zip(subscriptionRepository.isComponentEnabled(SubscriptionComponent.Stamps).take(1),
                subscriptionRepository.isComponentEnabled(SubscriptionComponent.Maps).take(1),
                subscriptionRepository.hasSeenTNPremiumPaywall().toFlowable(BackpressureStrategy.LATEST),
                userCountryUseCase.getCountryFromAccount().toFlowable(BackpressureStrategy.LATEST)) {
                    // hasSeenTNPaywallV4 does not affect the decision.
                    customStampResult, customMapResult, hasSeenTNPaywallV4, userCountryOptional ->
                    val dismissed = customStampResult.second as Boolean && customMapResult.second as Boolean
                    // Read from the first element of the stamp component pair.
                    val isStampCustom = customStampResult.first as Boolean
                    // Read from the first element of the map component pair.
                    val isMapCustom = customMapResult.first as Boolean
                    // Needs all three conditions; otherwise no paywall is opened.
                    if (!dismissed && userCountryOptional.isPresent && this::currentProduct.isInitialized) {
                        // Publishes the country for showPaywallBeforePayment.
                        currentUserCountry.onNext(userCountryOptional.get())
                        // Requires a stamp change to be allowed and no map placeholder URL.
                        if (currentProduct.productDisplayInfo.allowStampChange && StringUtils.isEmpty(currentProduct.productDisplayInfo.mapPlaceholderUrl)) {
                            // For example: custom stamp true and stamp component false open the
                            // stamp paywall.
                            if (!isStampCustom && currentStampIsCustom.value!!) {
                                // Stamp paywall.
                                Pair(true, MembershipActivityOptions.getStampMembershipOptions())
                            } else
                                if (!isMapCustom && currentMapIsCustom.value!!) {
                                    // Map paywall, checked only when the stamp case does not
                                    // apply.
                                    Pair(true, MembershipActivityOptions.getMapMembershipOptions())
                                } else {
                                    // No paywall; the options are unused.
                                    Pair(false, MembershipActivityOptions.getBuyMembershipOptions().copy(fromCrossPromotion = true))
                                }
                        } else {
                            // No paywall.
                            Pair(false, MembershipActivityOptions.getBuyMembershipOptions().copy(fromCrossPromotion = true))
                        }
                    } else {
                        // No paywall.
                        Pair(false, MembershipActivityOptions.getBuyMembershipOptions().copy(fromCrossPromotion = true))
                    }
                }
                .take(1)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .map {
                    // Opens the paywall on main and counts it.
                    if (it.first) {
                        // Opens the chosen paywall.
                        showPayWall(it.second)
                        // Counted for the try and premium component dialogs.
                        paywallShownCounter += 1
                    }
                    // true means a paywall opened, and the filter below drops it.
                    it.first
                }
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .filter { !it }
    }

    // Shows the premium paywall before payment unless the flow continues, the free trial paywall
    // follows, the user has an active or cancelled subscription or the country's paywall conditions don't allow it
    private fun showPaywallBeforePayment(): Flowable<*> {

        // Zips seven snapshots into one decision. It opens the buy-membership paywall unless the
        // flow continues, a free trial is due first, or the last subscription is active or
        // cancelled, and only when the country paywall conditions allow it.
        return Flowables.zip(
                subscriptionRepository.getPaywallConditionBasedOnCountry(currentUserCountry.value),
                subscriptionRepository.hasSeenTNPremiumPaywall().toFlowable(BackpressureStrategy.LATEST),
                userCountryUseCase.getCountryFromAccount().toFlowable(BackpressureStrategy.LATEST),
                subscriptionRepository.lastSubscription.toFlowable(),
                orderRepository.completedOrderCount.take(1),
                subscriptionRepository.checkIfUserIsEligibleForFreeTrial(true).toFlowable(),
                preAddressBookFreeTrialPaywall.toFlowable(BackpressureStrategy.LATEST).take(1)) { paywallConditions, hasSeenTNPaywallV4, userCountryOptional, lastSubscription, completedOrderCountCap, isFreeTrial, preFreeTrialPaywall ->
                    var result = false

                    // A continued flow skips this paywall.
                    if (shouldContinueFlow.value == true) {
                        // Passes.
                        return@zip result
                    }

                    // An eligible user without the pre-address-book flag goes to the free trial
                    // paywall next.
                    if (isFreeTrial && !preFreeTrialPaywall) {
                        // Passes.
                        return@zip result
                    }

                    // Both "active" and "cancelled" skip the paywall.
                    if (lastSubscription.isPresent && (lastSubscription.get() as UserSubscription).status == "active"
                            || lastSubscription.isPresent && (lastSubscription.get() as UserSubscription).status == "cancelled") {
                        // Passes.
                        return@zip result
                    }

                    // Needs the paywall to be unseen, country conditions to be present, and
                    // before-credit-check to be set.
                    if (!subscriptionRepository.getHasSeenTNPremiumPaywallValue() && paywallConditions.isPresent && (paywallConditions.get() as MembershipPlan.PaywallConditions).isShowPaywallBeforeCreditCheck) {
                        // With the new-users-only setting, only a user with 0 completed orders
                        // sees it.
                        if ((paywallConditions.get() as MembershipPlan.PaywallConditions).isShowOnlyToNewUsers) {
                            // True only for a count of 0.
                            result = completedOrderCountCap == 0
                        } else if (completedOrderCountCap > 0) {
                            // The existing-user flag is read first.
                            if (!subscriptionRepository.getHasSeenTNPremiumPaywallValueExistingUser()) {
                                // Opens the paywall.
                                result = true
                                // Marks it so it is not shown again.
                                subscriptionRepository.setHasSeenTNPremiumPaywallExistingUser()
                            }
                        } else {
                            // A user with 0 completed orders sees it.
                            result = true
                        }
                    }
                    // Final decision.
                    result
                }
                .take(1)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .map {
                    // Opens the paywall on main and counts it.
                    if (it) {
                        // Buy-membership options.
                        showPayWall(MembershipActivityOptions.getBuyMembershipOptions().copy(fromCrossPromotion = true))
                        // Counted for the try and premium component dialogs.
                        paywallShownCounter += 1
                    }
                    // The filter below drops true.
                    it
                }
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .filter { !it }
    }

    // Keeps partnershipPromotion in step with the active "CUSTOM_FREE_TRIAL" promotion. An empty
    // optional clears it to null.
    private fun subscribeToActivePromotions() {
        // Looks up the promotion by type.
        promotionsRepository.getActivePromotionByType("CUSTOM_FREE_TRIAL")
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    // Null when no such promotion is active.
                    partnershipPromotion = it.orNull()
                }, RxV2ErrorHandler())
                .let {
                    // Disposed with the view binding.
                    disposeOnUnbindView(it)
                }
    }

    // Opens the address book from the add-address control unless the controls are in Payment. It
    // goes through the premium-feature paywall first, and a constraints hash of -1 turns off the
    // location option.
    private fun subscribeToAddAddress() {
        // Controls bus events.
        controlsBus
                .events
                .filter(AddAddressEventPredicate)
                .filter { controlsViewState != ControlsViewState.Payment }
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap {
                    // A started paywall stops this tap.
                    showPaywallForPremiumFeatures()
                }
                .flatMap {
                    // Constraints are hashed only to compare with -1.
                    promotionsRepository.getConstraints()
                }
                .map { it.hashCode() }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ hasChanges ->
                    val hasLocation = hasChanges != -1
                    // Passes the current address uuids so the book knows which are already
                    // selected.
                    val options = AddressBookOptions.flowAddressBookOptions(currentProduct,
                            hasLocation, getOrderAddressUuids())
                    // Opens the address book.
                    view().startAddressActivity(options)
                }, RxV2ErrorHandler())
                .let {
                    // Disposed with the view binding.
                    disposeOnUnbindView(it)
                }
    }

    // Sets up three listeners for add-image-next. The first runs the premium checks and moves to
    // the message step, the second renders the sticker layer, and the third reports analytics.
    private fun subscribeToAddImageNext() {
        // Taps are throttled to one per second. The checks run in order: filters, artwork,
        // stickers, text stickers, templates. The first one that opens a paywall drops the tap.
        disposeOnUnbindView(
            controlsBus
                    .events
                    .toFlowable(BackpressureStrategy.LATEST)
                    .filter { it.event == ControlsBus.ADD_IMAGE_NEXT }
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .flatMap { shouldShowTNPremiumFilterBuyDialog() }
                    .observeOn(mainThreadSchedulerv2)
                    .doOnNext { shouldShow ->
                        if (shouldShow) {
                            // Marks the paywall as seen for this flow.
                            subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                            // Filter paywall.
                            view.startMembershipPaywallV4(MembershipActivityOptions.getFilterMembershipOptions())
                            // Counted.
                            paywallShownCounter++
                        }
                    }
                    .observeOn(schedulerIoV2)
                    .filter { !it }
                    .flatMap { shouldShowTNPremiumArtworkBuyDialog() }
                    .observeOn(mainThreadSchedulerv2)
                    .doOnNext { shouldShow ->
                        if (shouldShow) {
                            // Marks the paywall as seen for this flow.
                            subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                            // Artwork paywall.
                            view.startMembershipPaywallV4(MembershipActivityOptions.getArtworkMembershipOptions())
                            // Counted.
                            paywallShownCounter++
                        }
                    }
                    .observeOn(schedulerIoV2)
                    .filter { !it }
                    .flatMap { shouldShowTNPremiumStickerBuyDialog() }
                    .observeOn(mainThreadSchedulerv2)
                    .doOnNext { shouldShow ->
                        if (shouldShow) {
                            // Raising the flag makes the next sticker tap show the premium dialog.
                            // These paywalls are not counted.
                            shouldShowStickerDialog.onNext(true)
                            // Marks the paywall as seen for this flow.
                            subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                            // Sticker paywall.
                            view.startMembershipPaywallV4(MembershipActivityOptions.getStickerMembershipOptions())
                        }
                    }
                    .observeOn(schedulerIoV2)
                    .filter { !it }
                    .flatMap { shouldShowTNPremiumTextStickerBuyDialog() }
                    .observeOn(mainThreadSchedulerv2)
                    .doOnNext { shouldShow ->
                        if (shouldShow) {
                            // Same one-shot flag as for image stickers.
                            shouldShowStickerDialog.onNext(true)
                            // Marks the paywall as seen for this flow.
                            subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                            // Text sticker paywall.
                            view.startMembershipPaywallV4(MembershipActivityOptions.getTextStickerMembershipOptions())
                        }
                    }
                    .observeOn(schedulerIoV2)
                    .filter { !it }
                    .flatMap { shouldShowTNPremiumTemplateBuyDialog() }
                    .observeOn(mainThreadSchedulerv2)
                    .doOnNext { shouldShow ->
                        if (shouldShow) {
                            // Makes the next premium template choice show the template dialog.
                            shouldShowTemplatesDialog.onNext(true)
                            // Marks the paywall as seen for this flow.
                            subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                            // Template paywall.
                            view.startMembershipPaywallV4(MembershipActivityOptions.getTemplateMembershipOptions())
                        }
                    }
                    .observeOn(schedulerIoV2)
                    .filter { !it }
                    .flatMap { addImageNextUseCase.getAction(order!!) }
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(mainThreadSchedulerv2)
                    .subscribe({ result ->
                        if(result is BaseAddImageNextUseCase.Result.MissingImages) {
                            // Stays on the front step when images are missing.
                            view.showNeedMoreImagesMessage()
                        } else {
                            // new free trial user coming from the paywall which is shown before the address book
                            val isNewAndFreePreAdressBookFreeTrial : Boolean = preAddressBookFreeTrialPaywall.value == true &&
                                    userMembership.value?.isPresent != true &&
                                    isNewAndFreeTrial.value == true

                            // Passes orientation and both free trial flags to the move to the back
                            // of the card.
                            view.moveFromImageToMessage(
                                    order!!.postcards[0].isLandscape,
                                    isNewAndFreeTrial.value == true,
                                    isNewAndFreePreAdressBookFreeTrial
                            )
                            // Falls back to "PC" when the handle is null.
                            reportMovingToMessagesAnalyticsEvent(currentProduct.handle ?: "PC")
                            // Logs the back view.
                            reportInstabugEvent("pc_back_viewed")
                        }
                    }, RxV2ErrorHandler())
        )
        // Renders the sticker layer for every add-image-next event whose data is true. This
        // listener is not throttled and does not pass through the paywall checks.
        disposeOnUnbindView(
            controlsBus
                    .events
                    .filter { it.event == ControlsBus.ADD_IMAGE_NEXT }
                    .filter { it.data == true }
                    .subscribeOn(mainThreadSchedulerv2)
                    .subscribe({
                        // Uses the first product's orientation.
                        view.renderStickerLayer(order!!.firstProduct.isLandscape)
                    }, RxV2ErrorHandler())
        )
        // Reports productFrontNextTapped for every add-image-next event, including ones dropped by
        // throttling or paywalls.
        disposeOnUnbindView(
            controlsBus
                    .events
                    .filter { it.event == ControlsBus.ADD_IMAGE_NEXT }
                    .doOnNext { reportProductEvent("productFrontNextTapped") }
                    .subscribeOn(schedulerIoV2)
                    .observeOn(mainThreadSchedulerv2)
                    .subscribe({ }, RxV2ErrorHandler())
        )
    }


    // Marks message text editing, so an open keyboard triggers the text editor callback.
    private fun subscribeToAddMessage() = disposeOnUnbindView(
        controlsBus
            .events
            .filter(PostcardPresenterSubscribeToAddMessage1)
            .observeOn(mainThreadSchedulerv2)
            .subscribe({
                // Sets the message editing flag.
                isAddingMessageText.accept(true)
            }, RxV2ErrorHandler())
    )

    // Handles next on the message step. Three paywall checks each pass on only when they start
    // nothing. Then it posts events 31 and 35, resets progress to 0, uploads the images and checks
    // promotions. Any error ends this subscription.
    private fun subscribeToAddMessageNext() = disposeOnUnbindView(
            bus
                    .events
                    .toFlowable(BackpressureStrategy.LATEST)
                    .filter(PostcardPresenterSubscribeToAddMessageNext1)
                    .observeOn(schedulerIoV2)
                    .flatMap { showPaywallForPremiumFeatures() }
                    .flatMap { showPaywallBeforePayment() }
                    .flatMap {
                        // false means not the before-address case.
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
                            // Hides progress before the dialog.
                            view.hideProgress()
                            // Redeem dialog.
                            showPromotionDialog(PromotionsDialog.Type.REDEEM)
                        } else {
                            // Goes on to payment.
                            determinePayment()
                        }
                    }) { e ->
                        e.printStackTrace()
                        // Hides progress.
                        view.hideProgress()
                        // Event 31 with false undoes the earlier 31 with true.
                        bus.post(PostcardEvent(31, false))
                        // Reports and shows the error dialog.
                        showErrorDialog("failure with file upload", e)
                    }
    )

    // With an order, the no-address button either shows the free trial paywall before the address
    // or moves to the regular message step and opens the address book if needed.
    private fun subscribeToAddMessageNoAddressButton() = disposeOnUnbindView(
        controlsBus
            .events
            .filter(PostcardPresenterSubscribeToAddMessageNoAddressButton1)
            .observeOn(mainThreadSchedulerv2)
            .subscribe({
                // Ignores the tap without an order.
                if (order == null) return@subscribe
                (!showFreeTrialPaywallBeforeAddressIfNeeded()).also { showAddress ->
                    if (showAddress) {
                        // Moves to the regular message step.
                        view.moveFromAddMessageNoAddressToRegularAddMessage()
                        // Opens the address book if no address is set.
                        launchAddressBookIfNoAddressSelected()
                    }
                }
            }, RxV2ErrorHandler()))

    // On a text sticker tap, reads the sticker component once. A double tap, which brings an
    // entity, edits it at once; otherwise the pending premium dialog, then the try dialog, then
    // plain text sticker mode are tried in that order.
    private fun subscribeToAddTextSticker() = disposeOnUnbindView(
        controlsBus
            .events
            .toFlowable(BackpressureStrategy.LATEST)
            .filter(PostcardPresenterSubscribeToAddTextSticker1)
            .flatMap { event ->
                subscriptionRepository.isComponentEnabled(SubscriptionComponent.Stickers)
                    .take(1)
                    .map(PostcardPresenterSubscribeToAddTextSticker2_1(event))
            }
            .subscribeOn(schedulerIoV2)
            .observeOn(mainThreadSchedulerv2)
            .subscribe({ (first, _, third) ->
                setTextStickerStep(true)
                // Reports every tap before the branch.
                analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("pcAddTextStickerTapped"))
                (third != null).also { triggeredByDoubleTap ->
                    if (triggeredByDoubleTap) {
                        // Edits the tapped entity.
                        view.enableTextStickerMode(third)
                    } else if (shouldShowStickerDialog.value!!) {
                        // Clears the flag.
                        shouldShowStickerDialog.onNext(false)
                        // Shows the premium dialog in text mode.
                        view.showStickerPremiumDialog(true, third)
                    } else if (!first &&
                        order!!.firstProduct.stickers.any { it.textStickerData != null } &&
                        !shouldAddSticker.value!!
                    ) {
                        // The try dialog needs no component access, existing text stickers, and no
                        // earlier continue.
                        view.showStickerTryDialog(true, third)
                    } else {
                        // New text sticker with no entity.
                        view.enableTextStickerMode(null)
                    }
                }
            }, RxV2ErrorHandler())
    )

    // Opens the address book from bus events after the before-address free trial check and the
    // premium-feature paywall. A mapped constraint value of -1 means shipping does not match.
    private fun subscribeToAddress() {
        // Postcard bus events.
        disposeOnUnbindView(bus.events.toFlowable(BackpressureStrategy.LATEST)
            .filter(PostcardPresenterSubscribeToAddress1)
            .flatMap { showFreeTrialPaywall(true) }
            .flatMap { showPaywallForPremiumFeatures() }
            .flatMap { promotionsRepository.getConstraints() }
            .map(PostcardPresenterSubscribeToAddress5)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { matchingOperator ->
                    val isShippingMatching: Boolean = matchingOperator != -1
                    // Passes current address uuids and the matching flag.
                    val options = AddressBookOptions.flowAddressBookOptions(
                        currentProduct,
                        isShippingMatching,
                        getOrderAddressUuids()
                    )
                    // Opens the address book.
                    view().startAddressActivity(options)
                },
                RxV2ErrorHandler()
            )
        )
    }

    // Shows the completed-card survey only when the use case emits true.
    private fun subscribeToCardCompletedSurvey() {
        // Survey use case.
        val showCardCompletedSurveyOnce = orderCompletionSurveyUseCase.getAction()
            .filter { it }

        // Disposed with the view binding.
        disposeOnUnbindView(showCardCompletedSurveyOnce
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                {
                    // Shows the survey.
                    view().showCardCompletedSurvey()
                },
                RxV2ErrorHandler()
            )
        )
    }

    // Saves the chosen template to the order. A premium choice while the one-shot templates flag
    // is raised shows the premium dialog first and clears the flag. The template is saved either
    // way.
    private fun subscribeToChooseTemplate() {
        // Controls bus events.
        disposeOnUnbindView(controlsBus.events
            .filter(PostcardPresenterSubscribeToChooseTemplate1)
            .map(PostcardPresenterSubscribeToChooseTemplate2)
            .map { template ->
                if (shouldShowTemplatesDialog.value!! && template?.isPremium() == true) {
                    // Clears the flag so the dialog shows once.
                    shouldShowTemplatesDialog.onNext(false)
                    // Shows the template premium dialog.
                    view().showTemplatePremiumDialog()
                }
                // The pair is mapped down before saving.
                return@map Pair(true, template)
            }
            .map(PostcardPresenterSubscribeToChooseTemplate4)
            .observeOn(BaseRxSchedulers.schedulerIoV2)
            .flatMapSingle { result ->
                postcardRepository.saveTemplateToOrder(
                    order,
                    result
                )
            }
            .subscribe({
                // Records template use for how-to videos after the save.
                pcHowToVideosManager.onFeatureUsed(FeatureVideo.Templates())
            }, RxV2ErrorHandler()))
    }

    // Posts event 21 with the current order's stamp image. It only reacts to postcard orders.
    private fun subscribeToCurrentOrderStamp() {
        // Reads the current order once.
        disposeOnUnbindView(orderRepository.currentOrderOnceRefactored
            .filter { it is PostcardOrder }
            .cast(PostcardOrder::class.java)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            // Post the order's saved stamp image to the bus.
            .subscribe({ order -> bus.post(PostcardEvent(21, order.firstProduct.stampImage)) },
                RxV2ErrorHandler()))
    }

    // Loads the product once, sets currentProduct, then sets up the title, the image lock and the
    // info button.
    private fun subscribeToCurrentProduct() {
        // take(1) means later product changes are not applied.
        disposeOnUnbindView(productRepository.currentProductOnce
            .take(1)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ product: Product ->
                currentProduct = product
                // Must run after currentProduct is set.
                initTitleText()
                // Applies the image lock.
                setUpFlow(product)
                // Shows the info button only when the product has an info URL.
                view().setInfoVisible(!product.infoUrl.isNullOrEmpty())
                // Reports the front view.
                reportProductEvent("productFrontViewed")
            }, RxV2ErrorHandler()))
    }

    // Updates currentStampIsCustom from stamp events. zipWith pairs each event with the next
    // constraints emission, and a fixed stamp constraint always forces false.
    private fun subscribeToCurrentStamp() {
        // Postcard bus events.
        disposeOnUnbindView(bus.events
            .toFlowable(BackpressureStrategy.LATEST)
            .filter(PostcardPresenterSubscribeToCurrentStamp1)
            .map { event: PostcardEvent -> isStampCustom(event.image) }
            .zipWith(promotionsRepository.getConstraints()
                .map(PostcardPresenterSubscribeToCurrentStamp3),
                BiFunction<Boolean, Boolean, Tuple<Boolean, Boolean>> { isUserStamp, fixedStamp ->
                    Tuple(isUserStamp, fixedStamp)
                })
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ tuple ->
                val isCustomStamp = tuple.first
                // Whether promotions fix the stamp.
                val fixedStamp = tuple.second
                // A fixed stamp never counts as custom.
                if (fixedStamp) {
                    // Forced to false.
                    currentStampIsCustom.onNext(false)
                } else {
                    // Otherwise follows the stamp image.
                    currentStampIsCustom.onNext(isCustomStamp)
                }
            }, RxV2ErrorHandler()))
    }

    private fun subscribeToDismissPOP() {
        // Proposition bus events.
        disposeOnUnbindView(popBus.events
            .filter(PostcardPresenterSubscribeToDismissPOP1)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ view().cancelActivity("tn://orders") }, RxV2ErrorHandler()))
    }

    // Shows the done control, and hides the picker when done hides. distinctUntilChanged here and
    // in the picker subscription keeps the two streams from bouncing off each other.
    private fun subscribeToDoneVisibility() {
        // Done visibility stream.
        disposeOnUnbindView(imageRepository.doneVisibilityStream
            .distinctUntilChanged()
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ visible ->
                view().setDoneVisible(visible)
                // A hidden done control also hides the picker.
                if (!visible) {
                    // Hides the picker.
                    imageRepository.setPickerVisibility(false)
                }
            }, RxV2ErrorHandler()))
    }

    // Sends the matching empty-message events to the handler object built with this presenter.
    private fun subscribeToEmptyMessage() {
        // Postcard bus events.
        disposeOnUnbindView(bus.events
            .filter(PostcardPresenterSubscribeToEmptyMessage1)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(PostcardPresenterSubscribeToEmptyMessage2(this), RxV2ErrorHandler()))
    }

    // Checks the order's flow id once. An empty id gets the analytics repository's id saved on the
    // order; otherwise the order's id is copied into the static AnalyticsRepository.flowId.
    private fun subscribeToFlowId() {
        // Order stream.
        disposeOnUnbindView(orderRepository.currentOrderStreamRefactored
            .flatMapSingle { order: Order2 ->
                if (StringUtils.isEmpty(order.flowId)) {
                    // Saves the analytics flow id on the order.
                    return@flatMapSingle orderRepository.saveFlowIdToOrder(
                        order.uuid,
                        analyticsRepository.getFlowIdValue()
                    )
                } else {
                    // Copies the order's flow id into the static field.
                    AnalyticsRepository.flowId = order.flowId
                    // Emits a placeholder so the chain completes.
                    return@flatMapSingle Single.just("")
                }
            }
            .take(1)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(PostcardPresenterSubscribeToFlowIdS2, RxV2ErrorHandler()))
    }

    // Loads the exit button experiment, runs the handler built with this presenter, then loads the
    // pre-paywall experiment, storing each in its relay in that order.
    private fun subscribeToFreeTrialExperiments() {
        // Exit button experiment first.
        disposeOnUnbindView(experimentsRepository.freeTrialExitButtonExperiment
            .doOnSuccess { freeTrialExitCtaExperiment.accept(it) }
            .flatMap(PostcardPresenterSubscribeToFreeTrialExperimentsS2(this))
            .flatMap {
                // Pre-paywall experiment next.
                experimentsRepository.gePrePaywallExperiment()
            }
            .doOnSuccess { prePaywallExperiment.accept(it) }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ }, RxV2ErrorHandler()))
    }

    // Turns a downloaded Instagram profile picture into a stamp on step 1, without replacing an
    // existing stamp image.
    private fun subscribeToInstagramProfilePicDownload() {
        // Image picker bus events.
        disposeOnUnbindView(imagePickerBus.events
            .toFlowable(BackpressureStrategy.LATEST)
            .filter(PostcardPresenterSubscribeToInstagramProfilePicDownloadS1)
            .map(PostcardPresenterSubscribeToInstagramProfilePicDownloadS2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ item ->
                if (currentFlowStep == 1) {
                    // false keeps an existing stamp image.
                    createStamp(item, false)
                }
            }, RxV2ErrorHandler()))
    }

    // On close, ends message and text sticker editing and hides done. On open, calls the text
    // sticker callback if that flag is set, otherwise the message callback.
    private fun subscribeToKeyboardState() {
        // Keyboard state stream from the activity link.
        disposeOnUnbindView(activityLink.keyboardState()
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ newState ->
                currentKeyboardState = newState
                // Closed resets both editing flags.
                if (currentKeyboardState == KeyboardState.Closed) {
                    // Tells the view the keyboard is gone.
                    view().onKeyboardDismissed()
                    // Ends message editing.
                    isAddingMessageText.accept(false)
                    // Ends text sticker editing.
                    setTextStickerStep(false)
                    // Hides done.
                    onKeyboardClosed()
                } else if (isAddingTextSticker.value == true) {
                    // Text sticker callback.
                    view().onKeyboardOpened()
                } else if (isAddingMessageText.value == true) {
                    // Message editor callback.
                    view().onTextEditorKeyboardOpened()
                }
            }, RxV2ErrorHandler()))
    }

    // When the picker opens on step 1 away from stickers and the order holds paid artwork without
    // premium, shows the premium component dialog once, and only after a paywall has been counted.
    private fun subscribeToMagicArtworkBuyDialog() {
        // Shared picker visibility stream.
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
                // Both conditions are needed.
                if (paywallShownCounter >= 1 && !premiumDialogShown) {
                    // Set before showing so it cannot show twice.
                    premiumDialogShown = true
                    // Shows the premium component dialog.
                    view().startPremiumComponentDialog();
                }
            }, RxV2ErrorHandler()))
    }

    // Mirrors the active subscription stream into userMembership.
    private fun subscribeToMembershipData() {
        // Active subscription stream.
        disposeOnUnbindView(subscriptionRepository.activeSubscriptionStream
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ userSubscription: Optional<UserSubscription> ->
                userMembership.accept(
                    userSubscription
                )
            }, RxV2ErrorHandler()))
    }

    // Stores whether the user is new and eligible for a free trial.
    private fun subscribeToNewAndFreeTrialUser() {
        // Source for isNewAndFreeTrial.
        disposeOnUnbindView(subscriptionRepository.isNewAndEigibleToFreeTrialUser()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { isNewAndFreeTrial.accept(it) },
                RxV2ErrorHandler()
            )
        )
    }

    
    // Shows the no-network dialog for the matching bus events.
    private fun subscribeToNoNetwork() {
        // Postcard bus events.
        disposeOnUnbindView(bus.events
                .filter(PostcardPresenterSubscribeToNoNetworkS1)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ view.startNoNetworkDialog() }, RxV2ErrorHandler()))
    }

    // Saves orientation changes to the order on IO and reports rotateCardButtonTappedPC after each
    // save. order!! throws without an order.
    private fun subscribeToOrientation() {
        // Controls bus events.
        disposeOnUnbindView(controlsBus.events
                .filter(PostcardPresenterSubscribeToOrientationS1)
                .map(PostcardPresenterSubscribeToOrientationS2)
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .flatMapSingle { landscape -> postcardRepository.saveOrientationToOrder(order!!, landscape) }
                .subscribe({
                    // Reported after the save.
                    reportProductEvent("rotateCardButtonTappedPC")
                }, RxV2ErrorHandler()))
    }

    // Mirrors the photo filters layout visibility into isPhotoFiltersLayoutShowing on IO.
    private fun subscribeToPhotoFiltersLayoutVisibility() {
        // Layout visibility stream.
        disposeOnUnbindView(imageRepository.photoFiltersLayoutVisibilityStream
                .toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged()
                .flatMapSingle { visible -> Single.just(visible) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .subscribe({ visible -> isPhotoFiltersLayoutShowing = visible }, RxV2ErrorHandler())
        )
    }

    // Shows or hides the picker, records it for back handling and sets done visibility to match.
    private fun subscribeToPickerVisibility() {
        // Shared picker visibility stream.
        disposeOnUnbindView(pickerVisibilityObservable!!
                .distinctUntilChanged()
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .doOnNext { isPickerVisible = it }
                .subscribe({ visible ->
                    if (visible) view.showImagePicker() else view.hideImagePicker()
                    // Done follows the picker.
                    imageRepository.setDoneVisibility(visible)
                }, RxV2ErrorHandler())
        )
    }

    // After a postage date is set, hides the date fragment and posts event 0.
    private fun subscribeToPostageDateSet() {
        // Controls bus events.
        disposeOnUnbindView(controlsBus.events
                .filter(PostcardPresenterSubscribeToPostageDateSetS1)
                .subscribe({ view.hidePostageDateFragment(); bus.post(PostcardEvent(0)) }, RxV2ErrorHandler())
        )
    }

    // Shows the rating modal only when the use case emits true.
    private fun subscribeToRatingOrderCompleteUseCase() {
        // Rating use case.
        disposeOnUnbindView(ratingOrderCompleteUseCase.getAction()
                .filter { it }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ view.showRatingModal() }, RxV2ErrorHandler()))
    }

    // Passes the share data to the view for the matching proposition events.
    private fun subscribeToShareRAF() {
        // Proposition bus events.
        disposeOnUnbindView(popBus.events
                .filter(PostcardPresenterSubscribeToShareRAFS1)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ view.shareRAF(it.rafShareData) }, RxV2ErrorHandler()))
    }

    // Handles only the first matching event. It moves to the canvas upsell preview with stage 2
    // data carrying the saved payload.
    private fun subscribeToShowPOPCVScreen() {
        // Proposition bus events.
        disposeOnUnbindView(popBus.events
                .filter(PostcardPresenterSubscribeToShowPOPCVScreenS1)
                .take(1)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    // Moves to the preview first.
                    view.moveToCanvasUpsellPreview()
                    // Stage 2 data.
                    FlowConfirmationControlsData(FlowConfirmationControlsType.PROPOSITION_SINGLE_STAGE_2).apply {
                        // Null if onOrderCompleted did not keep one.
                        payload = popPayload
                        // Sets the data on the view.
                        view.setConfirmationData(this)
                    }
                }, RxV2ErrorHandler()))
    }

    // Opens the proposition screen with its items and title, then finishes this view.
    private fun subscribeToShowPOPScreen() {
        // Proposition bus events.
        disposeOnUnbindView(popBus.events
                .filter(PostcardPresenterSubscribeToShowPOPScreenS1)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ view.startPOPscreen(it.propositionItems, it.title); view.finish() }, RxV2ErrorHandler())
        )
    }

    // Runs the tooltip query once per presenter, and only if the tooltip has not been shown.
    private fun subscribeToShowPhotoFilterToolTip() {
        // Guard flag.
        if (!alreadyCheckedIfShouldShowFiltersTooltip) {
            // Set before the query.
            alreadyCheckedIfShouldShowFiltersTooltip = true
            // Skips the query once the tooltip has been shown.
            if (!accountRepository.isPhotoFiltersTooltipShown())
                // Completed order count.
                disposeOnUnbindView(orderRepository.completedOrderCountOnce
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                        .map {
                            // Users with at least one completed order see it, and it is marked
                            // shown first. Errors are ignored.
                            if (it > 0) {
                                // Marked before showing.
                                accountRepository.setIsPhotoFiltersTooltipShown(true)
                                // Shows the tooltip.
                                view.showPhotoFilterTooltip()
                            }
                        }
                        .subscribe({}, {})
                )
        }
    }

    // Opens the date dialog with the first postcard's saved date and the valid dates starting at
    // the next valid date from now.
    private fun subscribeToShowPostageDatePicker() {
        // Controls bus events.
        disposeOnUnbindView(controlsBus.events
                .filter(PostcardPresenterSubscribeToShowPostageDatePickerS1)
                .subscribe({
                    // Current time.
                    val now = Calendar.getInstance()
                    // Next valid date with offset 0.
                    val nextValidDate = PostageDateValidator.findNextValidPostageDate(now, 0)
                    // Valid dates from that date.
                    val dates = PostageDateValidator.getValidPostageDatesList(nextValidDate)
                    // Throws if there is no order or postcard.
                    view.startSelectPostageDateDialog((order!!.postcards[0] as Postcard).postageDate, dates)
                }, RxV2ErrorHandler()))
    }

    // A saved date that is set and falls on a day other than the default opens the date fragment;
    // otherwise event 0 is posted at once.
    private fun subscribeToShowPostageScreen() {
        // Postcard bus events.
        disposeOnUnbindView(bus.events
                .filter(PostcardPresenterSubscribeToShowPostageScreenS1)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    // 0 means no date was picked.
                    val selectedDate = order!!.firstProduct.postageDate
                    // For example, 0 posts event 0, a date on the default day posts event 0, and a
                    // later day opens the fragment.
                    if (selectedDate != 0L && !defaultPostageDate.isSameDayAs(selectedDate)) {
                        // Opens the date fragment.
                        view.startPostageDateFragment()
                    } else {
                        // Event 0.
                        bus.post(PostcardEvent(0))
                    }
                }, RxV2ErrorHandler())
        )
    }

    // Sets currentMapIsCustom from isOptional on the matching events.
    private fun subscribeToShowJalmevelPremiumPaywall() {
        // Postcard bus events.
        disposeOnUnbindView(bus.events
                .filter(PostcardPresenterSubscribeToShowJalmevelPremiumPaywallS1)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({currentMapIsCustom.onNext(it.isOptional)}, RxV2ErrorHandler())
        )
    }

    // Copies the first postcard into a new order and restarts the activity on that copy.
    private fun subscribeToSuccessAgain() {
        // Postcard bus events.
        disposeOnUnbindView(bus.events
                .toFlowable(BackpressureStrategy.LATEST)
                .filter(PostcardPresenterSubscribeToSuccessAgainS1)
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .flatMap { postcardCopyUseCase.getAction(order!!.postcards[0] as Postcard) }
                // The copied order becomes the current order on the IO thread before the new
                // activity instance starts on main, so the new instance opens on the copy.
                .doOnNext { orderRepository.setCurrentOrder(it) }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ view.startNewActivityInstance() }, RxV2ErrorHandler())
        )
    }

    private fun subscribeToSuccessDone() {
        // Postcard bus events.
        disposeOnUnbindView(bus.events
                .filter(PostcardPresenterSubscribeToSuccessDoneS1)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ view.cancelActivity("tn://orders") }, RxV2ErrorHandler()))
    }

    // Handles events 24 and 27.
    private fun subscribeToTryDialog() {
        // Postcard bus events.
        disposeOnUnbindView(bus.events
                .filter { it.event == 24 || it.event == 27 }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    // Until the paywall has been shown, event 24 moves on to 29 and event 27 to 28
                    if (paywallShownCounter >= 1) view.startTryItPremiumComponentDialog(it.event)
                    else if (it.event == 24) bus.post(PostcardEvent(29))
                    else if (it.event == 27) bus.post(PostcardEvent(28))
                }, RxV2ErrorHandler()))
    }

    // Reports productBackViewed once for each presenter.
    private fun subscribeToViewingBackOfCard() {
        // Postcard bus events.
        disposeOnUnbindView(bus.events
                .filter(ViewingBackOfCardPredicate)
                .take(1)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ reportProductEvent("productBackViewed") }, RxV2ErrorHandler()))
    }

    // A tap on a viewport other than a sticker, while the filters layout is hidden, opens the
    // picker for the current step if permission is granted. Otherwise it asks for permission once.
    private fun subscribeToViewportSelected() {
        // Selected image stream.
        disposeOnUnbindView(imageRepository.selectedImageStream
                .filter { it.isPresent && !it.get().isSticker && !isPhotoFiltersLayoutShowing }
                .flatMap { imageRepository.isPermissionGranted().take(1) }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ permissionGranted ->
                    if (permissionGranted) {
                        // Records the artwork type before opening the picker.
                        currentPickerStep.onNext(getPickerIllustrationType(currentFlowStep))
                        // Sets the picker options.
                        view.setPickerOptions(getPickerIllustrationType(currentFlowStep))
                        // Opens the picker.
                        imageRepository.setPickerVisibility(true)
                    } else if (!hasPermissionDialogBeenShown) {
                        // Asks for permission.
                        view.startRequestPermissionDialog()
                        // permissionDenied resets this flag.
                        hasPermissionDialogBeenShown = true
                    }
                }, RxV2ErrorHandler()))
    }

    // Hides progress. Only REDEEM_OR_CREDITS goes on to pay with credits, using
    // lastCostCalculation.
    internal fun cancelPromotion(type: PromotionsDialog.Type) {
        // Always hides progress.
        view().hideProgress()

        // Other types stop here.
        if (type === PromotionsDialog.Type.REDEEM_OR_CREDITS) {
            // !! requires a prior cost calculation.
            payWithCredits(lastCostCalculation!!)
        }
    }

    // Waits for the front render of the first postcard, then uploads the images of the current order
    private fun uploadImages(): Flowable<Any> {
        // Throws without an order or postcard.
        val postcard = order!!.postcards[0]
        // Front render request whose uuid keys the status stream.
        val renderRequest = PostcardFrontFullRenderRequest(null, postcard)

        // Waits for one finished status, then for a current order whose first postcard has a front
        // image, and uploads that order once.
        return renderManager.getRenderStatusStream(renderRequest.uuid)
                .filter(UploadFinishedStatusPredicate)
                .take(1)
                .flatMap { currentOrder.toFlowable(BackpressureStrategy.LATEST) }
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .map(FirstPostcardFunction)
                .filter(HasFrontImagePredicate)
                .take(1)
                .flatMapSingle { uploadOrderImagesUseCase.getActionSingle(currentOrder.value as Order2) }
    }

    // Adds the chosen addresses to the current order. Afterwards, a custom stamp is checked
    // against the address countries.
    fun addAddress(addressUuids: MutableSet<String>) {
        // Returns without an order.
        if (currentOrder.value == null) return

        // Sends a null product if it is not loaded yet.
        analyticsRepository.reportAnalyticsEvent(SimpleProductFlowAnalyticsReport("productAddressAdded", if (::currentProduct.isInitialized) currentProduct else null))
        // Tracks the address add with Leanplum.
        Leanplum.track("Add address")

        // Resets the address position before adding.
        postcardRepository.setAddressPosition(0)

        // Uses the value from currentOrder, which is known to be non-null here.
        val addressesSingle: Single<List<Address>> = PostcardAddAddressesUseCase(orderRepository, postcardRepository, addressRepository).getActionSingle(PostcardAddAddressesUseCase.Params(currentOrder.value!!, addressUuids))

        // Checks the returned addresses on main.
        val disposable = addressesSingle
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                        { addresses -> checkForStampUnsupportedAddresses(addresses) },
                        RxV2ErrorHandler()
                )
        // Disposed with the view binding.
        disposeOnUnbindView(disposable)
    }

    // Deletes the order from the product repository and notifies that the order changed, passing
    // "" when there is no order.
    fun deleteDraft() {
        // Null uuid is passed as is.
        val singleSequence = productRepository.deleteOrder(order?.uuid)
                .flatMap { orderRepository.notifyOrderChanged(order?.uuid ?: "") }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.schedulerIoV2)

        // Errors go to the default handler.
        val disposable = singleSequence.subscribe(
                { },
                RxV2ErrorHandler()
        )
        // Disposed with the view binding.
        disposeOnUnbindView(disposable)
    }

    // Hiding done also hides the picker through subscribeToDoneVisibility.
    internal fun done() {
        // Hides done.
        imageRepository.setDoneVisibility(false)
    }

    // For example, uuid "abc" gives "thumb_sticker_abc.png" or "full_sticker_abc.png". Throws
    // without an order.
    fun getFileName(thumb: Boolean): String {
        // Sticker file name.
        return if (thumb) "thumb_sticker_${order!!.uuid}.png" else "full_sticker_${order!!.uuid}.png"
    }

    // Collects the address uuids of the order's postcards. The set removes duplicates, and an
    // address with a null uuid adds "".
    fun getOrderAddressUuids(): HashSet<String> {
        // Empty result.
        val result = hashSetOf<String>()

        // No order gives an empty set.
        val order = this.order ?: return result

        // Loops over the postcards.
        for (postcard in order.postcards) {
            // Postcards with no address are skipped.
            if (postcard.address != null) {
                // Adds the uuid.
                result.add(postcard.address?.uuid ?: "")
            }
        }
        // For example, two postcards with the same address give one uuid.
        return result
    }

    // Throws if the product is not loaded.
    fun getProductHandle(): String {
        // Current product handle.
        return currentProduct.handle
    }

    // Posts event 0.
    fun goToCheckout() {
        // Event 0.
        bus.post(PostcardEvent(0))
    }

    // Routes a picked item. A sticker folder becomes a sticker and closes the picker. On step 1
    // the item becomes a front image, and an Instagram item also sets the message. On steps 2 and
    // 3 it becomes a stamp.
    internal fun imageSelected(item: ImagePickerItem, flowStep: Int) {
        // Sticker folders skip all other routing.
        if (item.isStickersFolder) {
            // Creates the sticker.
            createSticker(item)

            //hide add photo when sticker is selected
            imageRepository.setPickerVisibility(false)
            // Stops here.
            return
        }

        // The caption is saved before the image is created.
        if (item.isInstagramItem && flowStep == 1) {
            // Save file params of the item.
            val saveFileParams: SaveFileParams<*> = item.saveFileParams
            // Casts the item to InstagramPost.
            setUpMessageFromInstagramPost(saveFileParams.item as InstagramPost)
        }

        // Step 1 reports analytics and creates the image.
        if (flowStep == 1) {
            // Reports the picked item.
            analyticsRepository.reportAnalyticsEvent(SimpleProductFlowAnalyticsReport("assetPickerItemSelected", currentProduct))
            // Creates the front image.
            createImage(item)
        }

        // Steps 2 and 3 both create stamps.
        if (flowStep == 3 || flowStep == 2) {
            // Creates the stamp.
            createStamp(item)
        }
    }

    // Must run once before other calls. It stores the activity link, resets the flow id, computes
    // the default postage date and starts every subscription. The picker stream is created before
    // its two subscribers and then set hidden.
    internal fun init(activityLink: ReactiveActivityLink) {
        // Needed before subscribeToKeyboardState.
        this.activityLink = activityLink

        // false is passed to the flow id reset.
        analyticsRepository.resetFlowId(false)

        // Today on the local calendar.
        val today = Calendar.getInstance()
        // Earliest valid date with offset 0.
        val earliestPostageDate = PostageDateValidator.findNextValidPostageDate(today, 0)
        // Default date in milliseconds.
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
        // Must come before the next two calls, which dereference the stream with !!.
        initImagePickerVisibilityObservable()
        subscribeToPickerVisibility()
        subscribeToMagicArtworkBuyDialog()
        // Runs after the subscribers exist, so the hidden state reaches them.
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

        // Wires up the how-to video callbacks.
        initPCHowToVideosManager()

        // Reports start_product for "PC".
        analyticsRepository.reportAnalyticsEvent(
            SingleExtraAnalyticsReport(
                "start_product",
                AnalyticsConstants.KEY_PRODUCT_HANDLE,
                "PC",
                false,
                true
            )
        )

        // Logs the front view.
        reportInstabugEvent("pc_front_viewed")
    }

    // null counts as false.
    val isAddingTextMessage: Boolean
        get() = isAddingMessageText.value ?: false

    // null counts as false.
    fun isAddingTextSticker(): Boolean = isAddingTextSticker.value ?: false

    // Returns true when it handled back. Checks run in order: Payment state back to buttons; on
    // steps 2 and 3, the open picker and then postage confirm; on step 1, the keyboard and then
    // the picker controls. The filters layout is hidden whatever the outcome.
    fun onBackPressed(isPostageConfirmVisible: Boolean): Boolean {
        // Hides the filters layout without consuming back.
        if (isPhotoFiltersLayoutShowing) {
            // Hides the layout.
            imageRepository.setPhotoFiltersLayoutVisibility(false)
        }

        // Payment state goes back to buttons.
        if (controlsViewState === ControlsViewState.Payment) {
            // Switches to buttons.
            changeControlsViewState(ControlsViewState.Buttons)
            // Handled.
            return true
        }

        // Steps 2 and 3.
        val isAddingImageSticker = currentFlowStep == 3 || currentFlowStep == 2
        // Closes the picker.
        if (isAddingImageSticker && isPickerVisible) {
            // Hides done.
            done()
            // Handled.
            return true
        }

        // Closes postage confirm.
        if (isAddingImageSticker && isPostageConfirmVisible) {
            // Hides the date fragment.
            view().hidePostageDateFragment()
            // Handled.
            return true
        }

        // Closes the keyboard editor.
        if (currentFlowStep == 1 && currentKeyboardState === KeyboardState.Open) {
            // Hides done.
            done()
            // Handled.
            return true
        }

        // Goes from the picker controls back to buttons.
        if (currentFlowStep == 1 && controlsViewState === ControlsViewState.Picker) {
            // Switches to buttons.
            changeControlsViewState(ControlsViewState.Buttons)
            // Handled.
            return true
        }

        // Not handled.
        return false
    }

    // Payment shows the checkout title; any other state restores the product title.
    override fun onControlsViewStateChanged(controlsViewState: ControlsViewState) {
        // Payment state.
        if (controlsViewState === ControlsViewState.Payment) {
            // Checkout title key.
            view().setTitle("PRODUCTS_CHECKOUT_TITLE")
        } else {
            // Restores the product title.
            initTitleText()
        }
    }

    // Records that the PC flow has been seen.
    fun onDestroy() {
        // Updates the how-to video counter.
        pcHowToVideosManager.setCountPCFlowSeen()
    }

    // Removes paid images and stickers from the order, notifies that the order changed, then
    // resets the add-image screen. Does nothing without an order.
    internal fun onExtraMagicArtworkCancel() {
        // Without an order, nothing happens.
        val order = order ?: return

        // Paid images go first, then stickers.
        val disposable = imageRepository.deleteImagesThatRequirePayment(order)
            .flatMap { imageRepository.deleteStickerImages(this.order) }
            .flatMap { orderRepository.notifyOrderChanged(this.order?.uuid) }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                // Resets the add-image screen.
                view().resetAddImageScreen()
            }, RxV2ErrorHandler())
        // Disposed with the view binding.
        disposeOnUnbindView(disposable)
    }

    // Puts back the default stamp and drops map data, then clears both custom flags. A US account
    // with an address then runs the next handler chain.
    internal fun onExtraMagicStampsCancel() {
        // Use case for the default stamp.
        val pcdsuc = PostcardCreateDefaultStampUseCase(
            imageRepository,
            illustrationsRepository,
            productRepository
        )

        // Waits for the product if it is not loaded yet.
        val disposable = currentProduct_2
            .flatMap(ProductStampUseCaseFunction(pcdsuc))
            .flatMapSingle { defaultStampImage ->
                postcardRepository.saveStampImageToOrder(order, defaultStampImage)
            }
            .flatMapSingle {
                // Removes map data.
                postcardRepository.deleteMapDataFromOrder(order!!.uuid)
            }
            .flatMapSingle {
                // Notifies that the order changed.
                orderRepository.notifyOrderChanged(order?.uuid)
            }
            .flatMap { o -> userCountryUseCase.getCountryFromAccount().toFlowable(BackpressureStrategy.LATEST) }
            .filter { country -> country.isPresent }
            .map { country -> country.get() }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ country ->
                currentStampIsCustom.onNext(false)
                // Both flags are cleared.
                currentMapIsCustom.onNext(false)

                // Needs both a US account and an address.
                if (country.isUS && OrderHasAddressCondition(order).hasAddress(order)) {
                    // Next handler on the bus.
                    val nextHandler = PCAddMessageControlsNextHandler(bus)
                    // Checks script tags, then network, then the default.
                    nextHandler.addCondition(OrderHasScriptTagsCondition(order))
                        .addCondition(DeviceHasNetworkCondition())
                        .addCondition(DefaultCondition())
                        .dispatch()
                }
            }, RxV2ErrorHandler())
        // Disposed with the view binding.
        disposeOnUnbindView(disposable)
    }

    // Posts premium event 1.
    internal fun onExtraMagicTryDismiss() {
        // Premium event 1.
        PremiumBus.get().post(PremiumEvent(1))
    }

    // Raises the filter flag, removes filters from the order and notifies that the order changed.
    fun onFilterPremiumCancel() {
        // Raises the flag.
        shouldShowFilterDialog.onNext(true)

        // Removes filters.
        val disposable = imageRepository.removeFiltersFromOrder(order)
            .flatMap { orderRepository.notifyOrderChanged(this.order?.uuid) }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.schedulerIoV2)
            .subscribe({ }, RxV2ErrorHandler())
        // Disposed with the view binding.
        disposeOnUnbindView(disposable)
    }

    // Stores the step. Step 1 tells the video manager the front loaded, and step 3 tells it the
    // back loaded.
    internal fun onFlowStepChanged(currentFlowStep: Int) {
        // Stores the step.
        this.currentFlowStep = currentFlowStep
        // Front.
        if (currentFlowStep == 1) {
            // Front loaded.
            pcHowToVideosManager.onFrontOfPCLoaded()
        }
        // Back.
        if (currentFlowStep == 3) {
            // Back loaded.
            pcHowToVideosManager.onBackOfPCLoaded()
        }
    }

    // For the pre-address-book paywall, success or no thanks without the close button moves on to
    // the address. Otherwise, a continued flow posts event 0 with true.
    fun onFreeTrialPaywallClosed(success: Boolean, clickedNoThanks: Boolean, clickedClosePaywall: Boolean) {
        // Pre-address-book flag.
        val isPreAddressBookEvent = preAddressBookFreeTrialPaywall.value == true

        // Pre-address-book case.
        if (isPreAddressBookEvent) {
            // The close button keeps the user in place.
            if ((success || clickedNoThanks) && !clickedClosePaywall) {
                // Regular message step.
                view().moveFromAddMessageNoAddressToRegularAddMessage()
                // Opens the address book if none is set.
                launchAddressBookIfNoAddressSelected()
            }
        } else if (shouldContinueFlow.value == true) {
            // Event 0 with true.
            bus.post(PostcardEvent(0, true))
        }
    }

    // Passes the light bulb tap to the video manager.
    fun onImageEditorFabClicked() {
        // Light bulb clicked.
        pcHowToVideosManager.onLightBulbClicked()
    }

    // Reports first, updates an active text sticker, then opens the product info. Without a
    // product, only the first two happen.
    fun onInfoClick() {
        // Reports the info tap.
        reportProductEvent("productInfoTapped")
        // Updates the sticker being edited.
        if (isAddingTextSticker()) {
            // Updates the text sticker.
            view().updateTextSticker()
        }

        // Without a product, stops here.
        if (!::currentProduct.isInitialized) {
            // Stops.
            return
        }

        // Opens the info URL.
        view().showInfo(currentProduct.infoUrl)
    }

    // Event 31 with false.
    internal fun onOrderCanceled() {
        // Posts event 31.
        bus.post(PostcardEvent(31, false))
    }

    // Hides checkout. A promotion result shows the redeem dialog, and anything else completes the
    // order. Errors are only printed.
    override fun onPaymentDone() {
        // Hides the checkout screen.
        view().showCheckoutScreen(false, false, null)
        // Post-payment use case.
        val disposable = postPaymentUseCase.getAction()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ result ->
                if (result is PromotionHookResult.PromotionAction) {
                    // Redeem dialog.
                    showPromotionDialog(PromotionsDialog.Type.REDEEM)
                } else {
                    // Completes the order.
                    completeOrder()
                }
            }) { throwable -> throwable.printStackTrace() }
        // Disposed with the view binding.
        disposeOnUnbindView(disposable)
    }

    // For redeem types, "FIXEDPRICESINGLE" goes to promotion payment and "BOGOFCREDITS" goes back
    // to payment. Every other case completes the order.
    internal fun onPromotionPositiveClick(promotion: Promotion, type: PromotionsDialog.Type) {
        // Redeem types only.
        if (type == PromotionsDialog.Type.REDEEM || type == PromotionsDialog.Type.REDEEM_OR_CREDITS) {
            // Fixed price single.
            if ("FIXEDPRICESINGLE" == promotion.type) {
                // Promotion payment.
                determinePromotionPayment()
                // Stops.
                return
            } else if ("BOGOFCREDITS" == promotion.type) {
                // Back to payment.
                determinePayment()
                // Stops.
                return
            }
        }

        // Completes the order.
        completeOrder()
    }

    // Waits for an order and the picker item for the shared URI, then creates a front image from
    // that item once.
    internal fun onReceivedShareImageRequest(imageUri: Uri) {
        // Pairs the order with the item.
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
        // Disposed with the view binding.
        disposeOnUnbindView(disposable)
    }

    // Throws if the product is not loaded.
    fun onSaveDraftTap() {
        // Reports the draft save.
        reportDraftSaveEvent(currentProduct.handle)
    }

    // Starts payment.
    internal fun onStarterPackPositiveClick() {
        // Opens the payment screen.
        startPaymentActivity()
    }

    // Posts event 0 after sign-in.
    @SuppressLint("CheckResult")
    internal fun signInComplete() {
        // Event 0.
        bus.post(PostcardEvent(0))
    }

    // Lets the next viewport tap ask for permission again.
    internal fun permissionDenied() {
        // Clears the flag.
        hasPermissionDialogBeenShown = false
    }

    // Opens the picker for the current step, as a granted viewport tap does.
    internal fun permissionGranted() {
        // Records the artwork type.
        currentPickerStep.onNext(getPickerIllustrationType(currentFlowStep))
        // Sets the picker options.
        view().setPickerOptions(getPickerIllustrationType(currentFlowStep))
        // Opens the picker.
        imageRepository.setPickerVisibility(true)
    }

    // Sets picker visibility.
    internal fun setPickerVisible(visible: Boolean) {
        // Pushes it to the repository stream.
        imageRepository.setPickerVisibility(visible)
    }

    // Marks the user as continuing, then opens the picker on stickers.
    internal fun onStickerPremiumContinue() {
        // Suppresses try dialogs from now on.
        shouldAddSticker.onNext(true)
        // Stickers step.
        currentPickerStep.onNext(ArtworkType.Stickers)
        // Sticker picker options.
        view().setPickerOptions(ArtworkType.Stickers)
        // Opens the picker.
        imageRepository.setPickerVisibility(true)
    }

    // Raises the sticker flag, removes sticker images and notifies that the order changed.
    internal fun onStickerPremiumCancel() {
        // Raises the flag.
        shouldShowStickerDialog.onNext(true)
        // Removes stickers.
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

    // Does nothing without template component ids. Otherwise it raises the templates flag and puts
    // back the initial template.
    internal fun onTemplatePremiumCancel() {
        // Template component ids.
        val componentIds = order?.firstProduct?.template?.componentIds
        // Null or empty stops here.
        if (componentIds == null || componentIds.isEmpty()) {
            // Stops.
            return
        }
        // Raises the flag.
        shouldShowTemplatesDialog.onNext(true)
        // Initial template for the product.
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

    // Saves the sticker layer paths, then renders the front images. Throws without an order.
    fun renderFrontImages(stickerLayerFullPath: String, stickerLayerThumbPath: String) {
        // Saves first.
        disposeOnUnbindView(
            postcardRepository.saveStickerLayerPaths(
                order!!,
                stickerLayerFullPath,
                stickerLayerThumbPath
            )
                .toFlowable()
                .flatMap {
                    // Passes the uuid, true, true and "PC" into RenderParams.
                    renderImagesUseCase.getAction(RenderParams(order!!.uuid, true, true, "PC"))
                }
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .subscribe(
                    { },
                    RxV2ErrorHandler()
                )
        )
    }

    // Asks the view to render the sticker layer in the first product's orientation. Does nothing
    // without an order or postcards.
    fun renderImages() {
        // Guard.
        if (order == null || order!!.postcards.isEmpty()) {
            // Stops.
            return
        }
        // Renders the sticker layer.
        view().renderStickerLayer(order!!.firstProduct.isLandscape)
    }

    // Resets the flow id with true.
    fun resetAnalyticsId() {
        // Resets with true.
        analyticsRepository.resetFlowId(true)
    }

    // Resets the per-flow seen flag.
    fun resetSeenPaywallPerFlow() {
        // Resets the flag.
        subscriptionRepository.resetHasSeenTNPremiumPaywallPerFlow()
    }

    // Saves the chosen date, or 0 when it falls on the next valid date, then notifies that the
    // order changed.
    @SuppressLint("CheckResult")
    fun setPostageDate(postageTime: Long) {
        // Now.
        var calendarStamp = Calendar
            .getInstance()
        // Next valid date.
        calendarStamp = PostageDateValidator.findNextValidPostageDate(
            calendarStamp,
            0,
            false
        )
        // Default date in milliseconds.
        val defaultDateMs = calendarStamp.timeInMillis
        // if equal to the next valid postage date, save 0 instead
        val postageDateMs =
            if (defaultDateMs.isSameDayAs(postageTime)) java.lang.Long.valueOf(0) else postageTime
        // For example, choosing the default day saves 0, which subscribeToShowPostageScreen treats
        // as not set.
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

    // Marks the pre-paywall screen as seen, then posts event 0.
    fun setPrePaywallScreenSeen() {
        // Marks it seen.
        prePaywallScreenSeen.accept(true)
        // Event 0.
        bus.post(PostcardEvent(0))
    }

    // null counts as false.
    fun shouldContinueFlow(continueFlow: Boolean?) {
        // Stores the flag.
        shouldContinueFlow.accept(continueFlow == true)
    }

    // Starts text sticker editing on the entity, or on a new one when null.
    internal fun onTextStickerPremiumContinue(selectedEntity: MotionEntity?) {
        // Sets the text sticker flag.
        setTextStickerStep(true)
        // Suppresses try dialogs.
        shouldAddSticker.onNext(true)
        // Enables text sticker mode.
        view().enableTextStickerMode(selectedEntity)
    }

    // Posts event 35 with true.
    fun setMapStampClickable() {
        // Event 35.
        bus.post(
            PostcardEvent(
                35,
                true
            )
        )
    }

    // True only when the order has a uuid, postcards and front images.
    fun shouldShowDraftDialog(): Boolean {
        // Not allowed to resume if order is empty
        val hasUuid = !order?.uuid.isNullOrEmpty()
        // Postcards present.
        val hasPostcards = !order?.postcards.isNullOrEmpty()
        // Front images default to false.
        var hasFrontImages = false
        // Checked only when the first two conditions hold.
        if (hasUuid && hasPostcards) hasFrontImages =
            !order?.firstProduct?.images.isNullOrEmpty()
        // All three must hold.
        return hasUuid && hasPostcards && hasFrontImages
    }

    // Updates order and currentOrder for postcard orders, recomputes the custom stamp flag and
    // recomputes the default postage date on GMT when the order has addresses.
    fun subscribeToCurrentOrder() {
        // Order stream.
        disposeOnUnbindView(
            orderRepository.currentOrderStreamRefactored.filter { it is PostcardOrder }
                .cast(PostcardOrder::class.java)
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(
                    { order: PostcardOrder ->
                        this.order = order
                        // Feeds currentOrder.
                        currentOrder.onNext(order)
                        // Recomputes the custom stamp flag.
                        currentStampIsCustom.onNext(isStampCustom(order.firstProduct.stampImage))
                        // Only orders with addresses recompute the date.
                        if (!order.addresses.isEmpty()) {
                            // GMT calendar.
                            var calendar =
                                Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                            // Next valid date.
                            calendar = PostageDateValidator.findNextValidPostageDate(
                                calendar,
                                0,
                                false
                            )
                            // Stored for later comparisons.
                            defaultPostageDate = calendar.timeInMillis
                        }
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    // Posts event 29 on the shared bus.
    fun tryStampsComponent() {
        // Event 29.
        PostcardBus.get().post(
            PostcardEvent(29)
        )
    }

    // Posts event 28 on the shared bus.
    fun tryMapsComponent() {
        // Event 28.
        PostcardBus.get().post(
            PostcardEvent(28)
        )
    }

    // Shows the unlocked tooltips.
    fun onSubscribedToPremium() {
        // Posts event 32.
        showStampAndMapUnlockedToolTips()
    }

    // Shows the checkout screen with false and the params, then runs determinePayment, which shows
    // it again with true.
    internal fun updatePaymentView() {
        // Throws without an order.
        val determinePaymentParams = DeterminePaymentParams(
            orderUuid = order?.uuid!!,
            productUuid = currentProduct.uuid ?: ""
        )
        // Shows the checkout screen.
        view().showCheckoutScreen(false, false, determinePaymentParams)
        // Determines payment.
        determinePayment()
    }

    // Ignored without an order. Otherwise dispatches the next handler, which checks address,
    // message, script tags, network and the default in that order.
    @SuppressLint("CheckResult")
    fun subscribeToFinalNext() {
        // Controls bus events.
        disposeOnUnbindView(controlsBus.events
            .filter(PostcardPresenterSubscribeToFinalNextS1)
            .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
            .subscribe(
                { controlsEvent: ControlsEvent ->
                    if (order == null) {
                        // Stops.
                        return@subscribe
                    }
                    // Condition chain.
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

    // Reports the tap. A raised sticker flag shows the premium dialog. Without access, existing
    // stickers show the try dialog. Otherwise the sticker picker opens.
    @SuppressLint("CheckResult")
    fun subscribeToAddImageSticker() {
        // Controls bus events.
        disposeOnUnbindView(controlsBus.events.toFlowable(BackpressureStrategy.LATEST)
            .filter(PostcardPresenterSubscribeToAddImageSticker1)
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
                    // First element of the component pair.
                    val unlocked = pair.first
                    // Consumes the flag.
                    if (shouldShowStickerDialog.value!!) {
                        // Clears the flag.
                        shouldShowStickerDialog.onNext(false)
                        // Image sticker premium dialog.
                        view().showStickerPremiumDialog(false, null)
                        // Stops.
                        return@subscribe
                    }
                    // No access, existing stickers and no continue.
                    if (!unlocked && order!!.firstProduct.stickers.isNotEmpty()
                        && !shouldAddSticker.value!!
                    ) {
                        // Try dialog.
                        view().showStickerTryDialog(false, null)
                        // Stops.
                        return@subscribe
                    }
                    // Stickers step.
                    currentPickerStep.onNext(ArtworkType.Stickers)
                    // Sticker picker options.
                    view().setPickerOptions(ArtworkType.Stickers)
                    // Opens the picker.
                    imageRepository.setPickerVisibility(true)
                },
                RxV2ErrorHandler()
            )
        )
    }

    // Emits the loaded product at once. Otherwise it waits for the first non-null product from the
    // stream and stores it in currentProduct.
    private val currentProduct_2: Flowable<Product>
        get() {
            // Checks whether currentProduct is set.
            return if (::currentProduct.isInitialized) {
                // Emits the loaded product.
                Flowable.just(currentProduct)
            } else productRepository
                .currentProductStream
                .filter { product: Product? -> product is Product }
                .take(1)
                .doOnNext { product: Product? -> currentProduct = product!! }
        }

}
