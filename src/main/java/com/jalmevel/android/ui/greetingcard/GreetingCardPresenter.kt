/*
 * Drives a greeting-card order from the front image step through the inside message, envelope
 * address, optional preview and postage date, payment and the order confirmation screen, and tells
 * the bound view which transition to play at each step. `init` stores the saved step and the
 * activity link, then opens about forty subscriptions to `controlsBus`, `bus`, `popBus` and
 * repository streams, each handed to `disposeOnUnbindView`. The shared state that ties these
 * handlers together is `gcOrder`, refreshed from the current-order stream, plus `currentProduct`,
 * `state` and the Boolean subjects and relays used as one-shot flags. Moving forward toward
 * payment runs the paywall gate, the network check, the image upload, the bundle offers fetch and
 * the promotion check, then opens checkout. `onPaymentDone` leads to `completeOrder`, and a
 * successful save leads to `onOrderCompleted` and the confirmation data.
 */
package com.jalmevel.android.ui.greetingcard

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.orders.OrderProposition
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.ChallengeRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.repositories.TemplateRepositoryRefactored
import com.jalmevel.android.repositories.ThemesRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType
import com.jalmevel.android.ui.greetingcard.inside.MessageTemplateUtil
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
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
import io.reactivex.subjects.BehaviorSubject
import java.util.HashSet
import android.text.TextUtils
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.SingleExtraAnalyticsReport
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.promotions.PromotionHookResult
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.ui.controls.ControlsUseCase
import com.jalmevel.android.ui.controls.ControlsViewState
import com.jalmevel.android.ui.greetingcard.transitions.GCStates
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.analytics.events.product_flow.SimpleProductFlowAnalyticsReport
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsType
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationParams
import com.jalmevel.android.utils.ImageUtils
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.net.SocketTimeoutException
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.utils.StringUtils
import io.reactivex.BackpressureStrategy
import java.util.concurrent.TimeUnit
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel.AddressFormOptions
import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.use_cases.common.BaseAddImageNextUseCase
import com.jalmevel.android.use_cases.common.BaseAddImageNextUseCase.Result.MissingImages
import com.jalmevel.android.use_cases.common.BaseAddImageNextUseCase.Result.Success
import com.jalmevel.android.use_cases.greeting_card.GreetingCardAddImageNextUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers.mainThreadSchedulerv2
import com.jalmevel.android.utils.rx.BaseRxSchedulers.schedulerIoV2
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.ui.order_proposition.POPEvent
import com.jalmevel.android.use_cases.greeting_card.GreetingCardSetTemplateUseCase
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.isSameDayAs
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import com.jalmevel.android.ui.base.reactive.KeyboardState
import com.jalmevel.android.use_cases.greeting_card.GreetingCardAddAddressesUseCase
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCopyUseCase
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.ui.base.GCFlowViewMode
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsData
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsViewState
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCreateImageUseCase
import timber.log.Timber
import com.instabug.library.Instabug
import com.leanplum.Leanplum
import com.jalmevel.android.graphics.rendering.RenderParams
import com.jalmevel.android.use_cases.greeting_card.GreetingCardRenderImagesUseCase
import com.jalmevel.android.views.stickersView.enities.MotionEntity

/**
 * Presenter for the business logic for the Greeting Card flow milestones.
 */
class GreetingCardPresenter @Inject constructor(
            controlsBus: ControlsBus,
            internal val bus: GreetingCardBus,
            private val popBus: POPBus,
            internal val orderRepository: OrderRepository,
            private val greetingCardRepository: GreetingCardRepository,
            private val handwritingRepository: HandwritingRepository,
            paymentRepository: PaymentRepository,
            private val creditsRepository: CreditsRepository,
            private val productRepository: ProductRepository,
            internal val imageRepository: ImageRepository,
            private val addressRepository: AddressRepository,
            private val subscriptionRepository: SubscriptionRepository,
            promotionsRepository: PromotionsRepository,
            analyticsRepository: AnalyticsRepository,
            internal val templatesRepository: TemplatesRepository,
            private val themesRepository: ThemesRepository,
            private val downloadManager: DownloadManager,
            private val renderManager: RenderManager,
            private val promotionEnableUseCase: PromotionEnableUseCase,
            private val determinePaymentUseCase: DeterminePaymentUseCase,
            determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
            rafPopDialogUseCase: RafPopDialogUseCase,
            private val postPaymentUseCase: PostPaymentUseCase,
            private val completeOrderUseCase: CompleteOrderUseCase,
            private val orderConfirmationUseCase: OrderConfirmationUseCase,
            private val uploadOrderImagesUseCase: UploadOrderImagesUseCase,
            private val accountRepository: AccountRepository,
            private val userCountryUseCase: GetUserCountryUseCase,
            private val accountManager: TNAccountManager,
            private val experimentsRepository: ExperimentsRepository,
            private val challengeRepository: ChallengeRepository,
            premiumBus: PremiumBus,
            private val orderCompletionSurveyUseCase: OrderCompletionSurveyUseCase,
            private val ratingOrderCompleteUseCase: ShowRatingOrderCompleteUseCase,
            private val templateRepositoryRefactored: TemplateRepositoryRefactored
) : ProductFlowPresenter<GreetingCardView>(
        promotionsRepository,
        paymentRepository,
        analyticsRepository,
        controlsBus,
        determinePromotionBundlePaymentUseCase,
        premiumBus,
        rafPopDialogUseCase
) {
    // The order being edited, replaced on every `GreetingCardOrder` from the current-order stream.
    // Most handlers dereference it with `!!`, so they depend on that stream having emitted before
    // their event arrives. The premium checks and `renderThumb` return early or emit false when it
    // is null.
    internal var gcOrder: GreetingCardOrder? = null
    // UUIDs of the addresses on the current order, cleared and refilled on each order emission. A
    // null UUID is stored as "". The set is passed to the address book as the preselected entries.
    private val currentAddresses = HashSet<String>()
    // Set once from `currentProductOnce`. It feeds the title, the info button, product analytics
    // and the CardPack branches. Several readers use `!!`, so they assume the product has already
    // arrived.
    private var currentProduct: Product? = null
    // The current flow step. `init` overwrites it with the saved step. Every forward or backward
    // move assigns it and then pushes it to the view with `setCurrentState`. `onBackPressed`
    // switches on it to decide where back goes.
    internal var state = GreetingCardState.FRONT
    // Read only by `shouldShowDraftDialog`, where null means the draft dialog is not offered.
    internal var currentTemplate: Template? = null
    private var lastCostCalculation: CostCalculationResult? = null
    // Limits the permission request dialog to one showing. `permissionDenied` clears it, so the
    // next viewport selection asks again.
    private var hasPermissionDialogBeenShown = false
    // True only after the "write message" option of a card pack has been saved. It is cleared at
    // the start of every option selection. It decides whether back from the envelope step returns
    // to the inside message or to the front image.
    private var isUserSelectedGcPackMessageTemplate = false
    // Set once the inside message step has been shown. `renderFrontImages` passes it to
    // `cancelActivity` when exiting.
    private var seenGCInside = false
    // Copied onto `completeOrderUseCase` before an order is completed. `init` turns a null
    // argument into "".
    private var startedFrom = ""
    // Ensures `startPremiumComponentDialog` is shown at most once per presenter.
    private var premiumDialogShown = false
    // Counts only the photo filter and artwork paywalls opened by the add-image chain.
    // `subscribeToMagicArtworkBuyDialog` needs it to be at least 1 before it shows its dialog.
    private var paywallShownCounter = 0
    // Makes the tooltip check run at most once per presenter, even if `init` is called again.
    private var alreadyCheckedIfShouldShowFiltersTooltip = false
    // When true, a successful order also reports the "Sends card from reminder" event.
    private var isFromBirthdayReminderDialog = false
    // Copied onto `completeOrderUseCase` together with `startedFrom`. A null value from `init`
    // becomes "".
    private var themeGroup = ""
    // True while a current theme is present. `onExtraMagicArtworkCancel` then leaves the flow
    // instead of deleting the paid images.
    private var usingTheme = false
    // False until the first home-address emission has been handled. Because of that,
    // `ControlsEvent(512)` is posted only from a later emission. It becomes true even when the
    // emitted list is null or empty.
    private var hasUpdatedHomeAddress = false
    // Written on the IO scheduler from the filters layout stream. While it is true, viewport
    // selections are ignored. Back on the front step hides that layout.
    private var isPhotoFiltersLayoutShowing = false
    // Mirrors the picker visibility, but only after the first distinct value has been skipped.
    private var isPickerShowing = false
    // Time in millis of the next valid postage date. `init` computes it from the local calendar,
    // and it is recomputed in GMT whenever the order has addresses. The address-next handler
    // compares it by day with the order's postage date.
    private var firstValidPostageDate = 0L

    // Proposition payload kept from the confirmation, but only when the single proposition was
    // allowed. The CV screen event later puts it into the stage-2 confirmation data.
    private var popPayload: OrderProposition.Payload? = null
    // First entry of the latest non-empty home address list. When it is null, the "keep it blank"
    // option posts event 37 with a dummy address instead of going to the address step.
    private var homeAddress: Address? = null
    // The active "CUSTOM_FREE_TRIAL" promotion, or null. While it is present, the pre-checkout
    // selection screen is not started.
    private var partnershipPromotion: Promotion? = null
    // Set by `init` before `subscribeToKeyboardState`, which dereferences it with `!!`.
    private var activityLink: ReactiveActivityLink? = null

    // Starts true and is set to false once the multiple-address-dialog-shown event arrives.
    val showMultipleAddressDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    // Set true when the user continues past a sticker or text-sticker premium dialog. It then lets
    // sticker taps skip the try dialog.
    val shouldAddSticker: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    // Set true by the sticker and text-sticker paywalls and by `onStickerPremiumCancel`. The next
    // sticker or text-sticker tap sets it back to false and shows the premium dialog instead of
    // its usual action.
    val shouldShowStickerDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    // Set true when the add-image chain opens the photo filter paywall.
    val shouldShowApplyPhotoFilterDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    // Set true by the template paywall and by `onTemplatePremiumCancel`. The next premium template
    // choice sets it back to false and shows the template premium dialog.
    val shouldShowTemplatesDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    // Set true when the user cancels the filter premium dialog and the filters are removed.
    val shouldShowFilterDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    // The artwork type last chosen for the picker. The sticker paths set it to `Stickers`.
    val currentPickerStep: BehaviorSubject<ArtworkType> = BehaviorSubject.createDefault(ArtworkType.Illustrations)
    // Becomes true when `showPaywallBeforePaymentIfNeeded` opens a membership paywall. The
    // confirmation then drops a challenge proposition.
    val paywallShownInFlow: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    // Experiment value copied into the free-trial paywall options as its exit CTA flag.
    val freeTrialExitCtaExperiment: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    // When true, `showPaywallBeforePaymentIfNeeded` returns false right away, so the user goes on
    // to payment without another paywall.
    val shouldContinueFlow: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    // Set by `setPrePaywallScreenSeen`. After that, the pre-checkout selection screen is not
    // started again in this flow.
    val prePaywallScreenSeen: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    // Filled from `isNewAndEigibleToFreeTrialUser` and passed as the last argument of the
    // free-trial paywall options.
    val isNewAndFreeTrial: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    // True while a text sticker is being added or edited. The keyboard handler and the back and
    // info actions check it.
    val isAddingTextSticker: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    // Experiment value that must be true before the pre-checkout selection screen can start.
    val prePaywallExperiment: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    // Latest inside messages of the order, starting as empty messages. The card-pack "write
    // message" option saves these back to the order.
    private var gcOrderMessages: List<GreetingCard.GCText> = MessageTemplateUtil().getEmptyMessages()

    // Shows progress at step 2 and copies the flow tags onto the use case before subscribing, so
    // they are in place when the action runs. The current order is read once and only a
    // `GreetingCardOrder` reaches `completeOrderUseCase.action`. Any other order type emits
    // nothing.
    private fun completeOrder() {
        setOrderFlowProgress(2)
        completeOrderUseCase.startedFrom = startedFrom
        completeOrderUseCase.themeGroup = themeGroup

        disposeOnUnbindView(
            orderRepository
                .currentOrderOnceRefactored.toFlowable()
                .filter { it is GreetingCardOrder }
                .flatMap { completeOrderUseCase.action }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { saveOrderResultsData ->
                        if (saveOrderResultsData.isSuccessful) {
                            // Remembers the card's handwriting style as the last used font before
                            // the analytics events are sent.
                            handwritingRepository.setLastFontId(gcOrder!!.baseCard.handwritingStyle)

                            analyticsRepository.reportAnalyticsEvent(
                                SingleExtraAnalyticsReport(
                                    AnalyticsConstants.EVENT_FONT_HANDLE_USED, AnalyticsConstants.KEY_FONT_HANDLE,
                                    gcOrder!!.baseCard.handwritingStyle.name
                                )
                            )

                            analyticsRepository.reportAnalyticsEvent(
                                SingleExtraAnalyticsReport(
                                    AnalyticsConstants.EVENT_MESSAGE_LAYOUT_HANDLE_USED,
                                    AnalyticsConstants.KEY_MESSAGE_LAYOUT_TITLE,
                                    gcOrder!!.baseCard.messageTemplate.handle
                                )
                            )

                            // The product handle is the fixed string "GC" here, not the handle of
                            // `currentProduct`.
                            analyticsRepository.reportAnalyticsEvent(
                                SingleExtraAnalyticsReport(
                                    "send_product",
                                    AnalyticsConstants.KEY_PRODUCT_HANDLE,
                                    "GC",
                                    false,
                                    true
                                )
                            )

                            if (isFromBirthdayReminderDialog) {
                                analyticsRepository.reportAnalyticsEvent(
                                    SimpleAnalyticsReport(
                                        "Sends card from reminder",
                                        AnalyticsService.IN_HOUSE
                                    )
                                )
                            }

                            // The server UUID of the saved order drives the confirmation lookup.
                            onOrderCompleted(saveOrderResultsData.result.serverUuid)
                        } else {
                            // A save that returns unsuccessfully carries a `DataError` rather than
                            // throwing, so it is handled here and not by the error handler below.
                            handleCompleteOrderError(saveOrderResultsData.error)
                        }
                    }, RxV2ErrorHandler(RxErrorRunnable { throwable ->
                        this@GreetingCardPresenter.showErrorDialog("complete order", throwable)
                        // For a thrown error, the dialog chosen by `showErrorDialog` is shown
                        // first, then the progress indicator is hidden.
                        view().hideProgress()
                    })
                )
        )
    }

    // Shows progress at step 1 and uses the one-time read of the current order only as a trigger.
    // The params come from the `gcOrder` UUID, which must be non-null, and the product UUID, or ""
    // when there is no product. They are then handed to the checkout screen.
    private fun determinePayment() {
        setOrderFlowProgress(1)

        disposeOnUnbindView(
            orderRepository.currentOrderOnceRefactored
                .map {
                    DeterminePaymentParams(
                        orderUuid = gcOrder?.uuid!!,
                        productUuid = currentProduct?.uuid.orEmpty()
                    )
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { params ->
                        view().hideProgress()
                        view().showCheckoutScreen(true, params)
                    }, RxV2ErrorHandler(RxErrorRunnable { throwable ->
                        view().hideProgress()
                        this@GreetingCardPresenter.showErrorDialog("determine payment", throwable)
                    })
                )
        )
    }

    // A `PromotionAction` result opens the redeem dialog and stops the progress indicator. Every
    // other result goes straight to `determinePayment`.
    private fun determinePaymentAction(promotionHookResult: PromotionHookResult) {
        when (promotionHookResult) {
            is PromotionHookResult.PromotionAction -> {
                showPromotionDialog(PromotionsDialog.Type.REDEEM)
                view().hideProgress()
            }
            else -> {
                determinePayment()
            }
        }
    }

    // Counts the template viewports with no usable image. Example: a template with 3 viewports and
    // images at position 0 (uri set) and position 2 (empty uri) gives 2, for positions 1 and 2. A
    // null template or viewport group means 0 required, so the result is 0.
    private fun getMissingImageCount(
        template: Template?,
        images: List<TNImage>?
    ): Int {
        val viewportGroup = template?.viewportGroup
        val requiredImageCount = viewportGroup?.getViewportCount() ?: 0

        // With no images at all, every required viewport is missing.
        if (images.isNullOrEmpty()) return requiredImageCount

        // If two images share a position, `toMap` keeps the later one.
        val imagesByPosition =
            images.map { img ->
                Pair(img.imagePosition, img.uri)
            }.toMap()

        // A viewport counts as missing when it has no image or an empty uri
        return (0 until requiredImageCount).count { position ->
            imagesByPosition[position] == null || imagesByPosition[position].toString().isEmpty()
        }
    }

    // Error codes 20, 21 and 22 open the promo-expired dialog. Any other code is reported with its
    // code and message. Its throwable is null, so the generic error dialog is shown rather than
    // the slow-network one.
    private fun handleCompleteOrderError(dataError: DataError) {
        view().hideProgress()
        when (dataError.errorCode) {
            20, 21, 22 -> {
                view().startPromoExpiredDialog()
            }
            else -> showErrorDialog(
                "failure completing/sending order, error = " + dataError.errorCode + " msg = " + dataError.errorMessage,
                null
            )
        }
    }

    // The info button is shown only for a non-empty `infoUrl`. It needs `currentProduct` to be set
    // already.
    private fun initInfoButton() {
        view().setInfoVisible(!TextUtils.isEmpty(currentProduct!!.infoUrl))
    }

    // Uses the product's flow title, or "TOOLBAR_PRODUCT_TITLE_GC" when the title is null or
    // empty.
    private fun initTitleText() {
        val productHandle = currentProduct?.productDisplayInfo?.flowTitle?.takeIf(String::isNotEmpty)
            ?: "TOOLBAR_PRODUCT_TITLE_GC"
        // Counts '-' characters by comparing lengths. For "A-B-C", 5 minus 3 gives 2.
        val separatedByDashes =
            productHandle.length - productHandle.replace(
                "-",
                ""
            ).length

        // Fall back to the default title when the title has more than three '-' or '_' separators
        if (separatedByDashes + productHandle.length - productHandle.replace("_", "").length > 3) {
            // Example: "A-B_C-D_E" has 2 dashes and 2 underscores, 4 in all, so the default is
            // used. The default itself has 3 underscores, so it is shown unchanged.
            view().setTitle("TOOLBAR_PRODUCT_TITLE_GC")
        } else {
            view().setTitle(productHandle)
        }
    }

    // Moves from the image step to the inside message: transition, analytics, the add-message
    // controls step, state `INSIDE`, and it marks the inside as seen. The end of the add-image
    // chain calls it for non-pack products, and so does the "write message" option.
    private fun navigateToMessageSection() {
        view().doTransition(
            GCStates.IMAGE,
            GCStates.MESSAGE
        )
        // Uses the product handle, or "GC" when there is no product.
        reportMovingToMessagesAnalyticsEvent(
            currentProduct?.handle ?: "GC"
        )

        reportInstabugEvent("gc_inside_viewed")

        view().setControlsFlowStep(ControlsUseCase.GC_ADD_MESSAGE)
        state = GreetingCardState.INSIDE
        view().setCurrentState(state)
        seenGCInside = true
    }

    // An open keyboard puts the controls back to their button view.
    private fun onKeyBoardOpened() {
        changeControlsViewState(ControlsViewState.Buttons)
    }

    // A closed keyboard acts like pressing done: button controls and the done button hidden.
    private fun onKeyboardClosed() {
        onDonePressed()
    }

    // Asks which confirmation to show for this order. A challenge proposition with a payload looks
    // its challenge up once and pairs the data with the value from
    // `ChallengeActiveOrAvailableFunction`. A failed lookup pairs it with false. Every other
    // confirmation type is paired with false straight away.
    private fun onOrderCompleted(orderServerUuid: String) {
        val params = OrderConfirmationParams("GC", orderServerUuid)
        disposeOnUnbindView(orderConfirmationUseCase.getAction(params)
                .flatMap { protoPropositionControlsData ->
                    if (protoPropositionControlsData.type === FlowConfirmationControlsType.PROPOSITION_CHALLENGE && protoPropositionControlsData.payload != null) {
                        val payload = protoPropositionControlsData.payload
                        val challengeId = payload!!.challengeId
                        return@flatMap challengeRepository.getChallengeByIdOnce(challengeId!!).toFlowable().take(1)
                                .map(ChallengeActiveOrAvailableFunction)
                                .map { isCompleted -> Pair(protoPropositionControlsData, isCompleted) }
                                .onErrorResumeNext(challengeErrorHandler(protoPropositionControlsData))
                    }
                    Flowable.just<Pair<FlowConfirmationControlsData, Boolean>>(Pair(protoPropositionControlsData, false))
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ confPair ->
                    val protoPropositionControlsData = confPair.first
                    // The Boolean from the challenge lookup. It is false for every confirmation
                    // type that is not a challenge.
                    val hasBottle = confPair.second

                    // The single proposition is shown only once; a challenge proposition falls back to the
                    // plain confirmation when the paywall was shown in this flow.
                    var propositionAllowed = true
                    // Starts as the proposed data and is replaced with plain `GC` data when the
                    // proposition is not to be shown.
                    var data: FlowConfirmationControlsData = protoPropositionControlsData
                    if (protoPropositionControlsData.type === FlowConfirmationControlsType.PROPOSITION_SINGLE) {
                        // The stored flag allows the single proposition once. Later orders get
                        // plain `GC` data, with propositions disallowed.
                        if (!productRepository.cvPropositionShownGC) {
                            productRepository.setCVPropositionShownGC(true)
                        } else {
                            data = FlowConfirmationControlsData(FlowConfirmationControlsType.GC, false)
                            propositionAllowed = false
                        }
                    } else {
                        // A challenge proposition is dropped for the plain GC data when the
                        // paywall was seen in this flow, or when the challenge is neither active nor available.
                        // The relay's value is null until something is accepted, so "== true"
                        // treats an unset relay as not shown.
                        if (protoPropositionControlsData.type === FlowConfirmationControlsType.PROPOSITION_CHALLENGE && (paywallShownInFlow.value == true || !hasBottle)) {
                            data = FlowConfirmationControlsData(FlowConfirmationControlsType.GC, false)
                        }
                        // Every type other than the single proposition ends with propositions
                        // disallowed, whether or not its data was replaced.
                        propositionAllowed = false
                    }
                    // Card packs report their own confirmation events; every other product reports
                    // the generic one.
                    if (currentProduct?.handle == Consumable.CardPack.toHandle()) {
                        reportInHouseEvent("gcPacksConfirmationViewed")
                        reportInstabugEvent("cardpack_order_confirmation")

                    } else {
                        reportInstabugEvent("gc_order_confirmation")
                    }

                    val finalData = data
                    // The data is set before the transition so the confirmation screen opens with
                    // it. State becomes `ORDER_CONFIRMATION`, which changes what back does.
                    view().setConfirmationData(finalData)
                    view().doTransition(GCStates.PAYMENT, GCStates.CONFIRMATION)
                    view().hideProgress()
                    state = GreetingCardState.ORDER_CONFIRMATION
                    view().setCurrentState(state)
                    // The rating and survey checks start only once the confirmation screen has
                    // been reached.
                    subscribeToRatingOrderCompleteUseCase()
                    subscribeToCardCompletedSurvey()
                    // Only an allowed single proposition with a payload gets the upsell preview
                    // from the order's images. Its payload is kept for the later CV screen event.
                    if (propositionAllowed && finalData.payload != null) {
                        view().setCanvasPreview(ImageUtils.getImageForUpsell(gcOrder!!.baseCard.images))
                        popPayload = finalData.payload
                    }
                }, RxV2ErrorHandler(RxErrorRunnable() {
                    // If the confirmation lookup fails, the plain `GC` confirmation is shown
                    // anyway so the user still reaches the end of the flow. The error is only
                    // reported, not shown in a dialog.
                    run {
                        val data = FlowConfirmationControlsData(FlowConfirmationControlsType.GC, false)
                        view().setConfirmationData(data)
                        view().doTransition(GCStates.PAYMENT, GCStates.CONFIRMATION)
                        view().hideProgress()
                        state = GreetingCardState.ORDER_CONFIRMATION
                        view().setCurrentState(state)
                        reportError("determine confirmation", it)
                    }
                })))
    }

    // Replaces any throwable from the challenge lookup with one pair of the given data and false.
    // A failed lookup therefore behaves like a challenge that is neither active nor available.
    private fun challengeErrorHandler(flowConfirmationControlsData: FlowConfirmationControlsData): Function<Throwable, Publisher<out Pair<FlowConfirmationControlsData, Boolean>>> {
        return Function {
            Flowable.just(Pair(flowConfirmationControlsData, false))
        }
    }

    // Does nothing without an order. It passes true as the second argument, while the
    // add-image-next handler passes false.
    private fun renderThumb() {
        if (gcOrder == null) {
            return
        }
        view().renderStickerLayer(gcOrder!!.baseCard.isLandscape, true)
    }

    private fun reportProductEvent(eventKey: String) {
        analyticsRepository.reportAnalyticsEvent(SimpleProductFlowAnalyticsReport(eventKey, currentProduct))
    }

    // Writes the progress value on the IO scheduler, then shows the progress indicator on the main
    // thread. Errors are only printed. The callers pass 0 before the image upload, 1 in
    // `determinePayment` and 2 in `completeOrder`.
    private fun setOrderFlowProgress(orderFlowProgress: Int) {
        disposeOnUnbindView(Flowable.just(orderFlowProgress).doOnNext { orderRepository.setOrderFlowProgress(orderFlowProgress) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ view().showProgress() }, { throwable -> throwable.printStackTrace() }))
    }

    // The keyboard handler reads this relay to decide whether `onKeyboardOpened` is forwarded to
    // the view.
    private fun setTextStickerStep(isTextSticker: Boolean) {
        isAddingTextSticker.accept(isTextSticker)
    }

    // Emits false when there is no order. Otherwise it reads the Illustrations component state
    // once as a pair of subscription and trial flags. Only when both are false does it ask whether
    // the order holds paid images. The lambda reads the field again, so it sees the order current
    // at that moment. The four checks below follow the same pattern.
    private fun shouldShowTNPremiumArtworkBuyDialog(): Flowable<Boolean> {
        val gcOrder = gcOrder ?: return Flowable.just(false)
        return Flowable.just(gcOrder)
                .flatMap { _ ->
                    subscriptionRepository.isComponentEnabled(SubscriptionComponent.Illustrations).take(1)
                }
                .flatMapSingle {
                    val subs = it.first
                    val trial = it.second

                    if (!subs && !trial) {
                        imageRepository.isOrderContainsPaidImages(this.gcOrder)
                    } else {
                        Single.just(false)
                    }
                }
    }

    // Same gate as the artwork check, but for `PhotoFilters`. The answer is whether the order has
    // filters applied.
    private fun shouldShowTNPremiumFilterBuyDialog(): Flowable<Boolean> {
        val gcOrder = gcOrder ?: return Flowable.just(false)
        return Flowable.just(gcOrder)
                .flatMap { _ ->
                    subscriptionRepository.isComponentEnabled(SubscriptionComponent.PhotoFilters).take(1)
                }
                .flatMapSingle {
                    val subs = it.first
                    val trial = it.second

                    if (!subs && !trial) {
                        imageRepository.hasOrderFilters(this.gcOrder)
                    } else {
                        Single.just(false)
                    }
                }
    }

    // Same gate, for `Stickers`. It returns true when the card has at least one sticker.
    private fun shouldShowTNPremiumStickerBuyDialog(): Flowable<Boolean> {
        val gcOrder = gcOrder ?: return Flowable.just(false)
        return Flowable.just(gcOrder)
                .flatMap { _ ->
                    subscriptionRepository.isComponentEnabled(SubscriptionComponent.Stickers).take(1)
                }
                .flatMapSingle {
                    val subs = it.first
                    val trial = it.second

                    if (!subs && !trial) {
                        val stickers = this.gcOrder!!.baseCard.stickers
                        Single.just(stickers.size > 0)
                    } else {
                        Single.just(false)
                    }
                }
    }

    // Same gate, for `Templates`. It looks up the order's template, using "" for a missing UUID,
    // and maps the result through `PremiumTemplateMapper`.
    private fun shouldShowTNPremiumTemplateBuyDialog(): Flowable<Boolean> {
        val gcOrder = gcOrder ?: return Flowable.just(false)
        return Flowable.just(gcOrder)
                .flatMap { _ ->
                    subscriptionRepository.isComponentEnabled(SubscriptionComponent.Templates).take(1)
                }
                .flatMapSingle {
                    val subs = it.first
                    val trial = it.second

                    if (!subs && !trial) {
                        return@flatMapSingle templatesRepository.getTemplateByUuid(this.gcOrder?.baseCard?.templateUuid
                                ?: "")
                                .map(PremiumTemplateMapper)
                    } else {
                        return@flatMapSingle Single.just(false)
                    }
                }
    }

    // Same gate, for `TextStickers`. It returns true when any sticker carries text sticker data.
    private fun shouldShowTNPremiumTextStickerBuyDialog(): Flowable<Boolean> {
        val gcOrder = gcOrder ?: return Flowable.just(false)
        return Flowable.just(gcOrder)
                .flatMap { _ ->
                    subscriptionRepository.isComponentEnabled(SubscriptionComponent.TextStickers).take(1)
                }
                .flatMapSingle {
                    val subs = it.first
                    val trial = it.second

                    if (!subs && !trial) {
                        return@flatMapSingle Single.just(this.gcOrder!!.baseCard.stickers.any { it -> it.textStickerData != null })
                    } else {
                        return@flatMapSingle Single.just(false)
                    }
                }
    }

    // Reports every error first. Only a `SocketTimeoutException` gets the slow-network dialog;
    // anything else, including a null throwable, gets the generic error dialog.
    private fun showErrorDialog(cause: String, throwable: Throwable?) {
        reportError(cause, throwable)
        if (throwable is SocketTimeoutException) {
            view().showSlowNetworkDialog()
        } else {
            view().startErrorDialog()
        }
    }

    // end Free Trial

    private fun showPaywallBeforePaymentIfNeeded():Boolean {

        // Returns true when it has started a screen, and both callers then stop their chain. The
        // lookups below use blocking calls on the caller's thread, which is the main thread in
        // both callers. A true `shouldContinueFlow` skips every check.
        if (shouldContinueFlow.value == true) {
            return false
        }
        // Free-trial eligibility is fetched before the pre-checkout check even though only the
        // branch after it uses the value.
        val userEligibleForFreeTrial = subscriptionRepository.checkIfUserIsEligibleForFreeTrial(true).blockingGet()
        // The pre-checkout selection screen needs all four conditions: not seen yet, no ledger
        // activity, the experiment on, and no partnership promotion.
        if (prePaywallScreenSeen.value == false && !subscriptionRepository.hasLegderActivity
                && prePaywallExperiment.value == true && partnershipPromotion == null) {
            view().startPreCheckoutSelectionActivity()
            return true
        }
        if (userEligibleForFreeTrial) {
            var defaultFreeTrialFlowOptionsGC =
                    FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsGC
            // only the exit CTA flag and the new-and-free-trial flag are overridden
            defaultFreeTrialFlowOptionsGC =
                    defaultFreeTrialFlowOptionsGC.copy(defaultFreeTrialFlowOptionsGC.component1(), freeTrialExitCtaExperiment.value ?: false,
                            defaultFreeTrialFlowOptionsGC.component3(), defaultFreeTrialFlowOptionsGC.component4(), isNewAndFreeTrial.value == true)
            // Eligible users always get the free-trial paywall here, whatever the paywall
            // conditions say.
            view().startFreeTrialPaywall(defaultFreeTrialFlowOptionsGC)
            return true
        } else {
            // For non-eligible users this reads, in order, the last subscription, the country and
            // the country's paywall conditions.
            var isPaywallOn = false
            val userSubscriptionOptional = subscriptionRepository.lastSubscription.blockingGet()
            val countryOptional = userCountryUseCase.getCountryFromAccount().blockingFirst()
            val paywallConditions = subscriptionRepository.getPaywallConditionBasedOnCountry(countryOptional.orNull()).blockingFirst().orNull()
            // An active or cancelled subscription, or an earlier view of the paywall, returns
            // false before the conditions are looked at.
            if (userSubscriptionOptional.isPresent && "active" == userSubscriptionOptional.get().status) {
                // user already has active membership, so skipping
                return false
            } else if (userSubscriptionOptional.isPresent && "cancelled" == userSubscriptionOptional.get().status) {
                // user cancelled his membership. Should not show membership.
                return false
            } else if (subscriptionRepository.getHasSeenTNPremiumPaywallValue()) {
                // user has already seen paywall. So, skipping
                return false
            } else if (paywallConditions != null && paywallConditions.isShowPaywallBeforeCreditCheck) {
                // mandatory: show paywall in GC flow before credit check.
                val completedOrdersCount = orderRepository.completedOrderCount.blockingFirst()
                // With the only-new-users setting, the paywall opens only when the user has 0
                // completed orders. Otherwise nothing is shown and false is returned.
                if (paywallConditions.isShowOnlyToNewUsers) {
                    if (completedOrdersCount == 0) {
                        // user is new. show the paywall
                        subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                        // The buy-membership options are copied with only the tenth component set
                        // to true. All other components keep their values.
                        view().startMembershipPaywallV4(with(MembershipActivityOptions.getBuyMembershipOptions()) {
                            copy(component1(), component2(), component3(), component4(), component5(), component6(), component7(),
                                    component8(), component9(), true, component11(), component12(), component13())
                        })
                        isPaywallOn = true
                        paywallShownInFlow.accept(true)
                    }
                } else if (completedOrdersCount > 0) {
                    // user is existing and conditions allow user to see paywall also
                    if (!subscriptionRepository.getHasSeenTNPremiumPaywallValueExistingUser()) {
                        // user has not seen paywall yet. Hence, show paywall
                        subscriptionRepository.setHasSeenTNPremiumPaywallExistingUser()
                        subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                        view().startMembershipPaywallV4(with(MembershipActivityOptions.getBuyMembershipOptions()) {
                            copy(component1(), component2(), component3(), component4(), component5(), component6(), component7(),
                                    component8(), component9(), true, component11(), component12(), component13())
                        })
                        isPaywallOn = true
                        paywallShownInFlow.accept(true)
                    }
                } else {
                    // Without the only-new-users setting, a user with 0 completed orders sees the
                    // paywall directly.
                    subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                    view().startMembershipPaywallV4(with(MembershipActivityOptions.getBuyMembershipOptions()) {
                        copy(component1(), component2(), component3(), component4(), component5(), component6(), component7(),
                                component8(), component9(), true, component11(), component12(), component13())
                    })
                    isPaywallOn = true
                    paywallShownInFlow.accept(true)

                }
                // Can still be false when the conditions ask for the paywall but the user-type
                // check does not pass.
                return isPaywallOn
            }
        }
        // Also reached when the paywall conditions are null or do not ask for the paywall before
        // the credit check.
        return false
    }

    // Keeps `partnershipPromotion` equal to the latest emission, and null when the Optional is
    // empty.
    private fun subscribeToActivePromotions() {
        disposeOnUnbindView(promotionsRepository.getActivePromotionByType("CUSTOM_FREE_TRIAL")
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe({ it -> partnershipPromotion = it.orNull() }, RxV2ErrorHandler()))
    }

    // `throttleFirst` keeps one add-address tap per 2 seconds. Taps are ignored while the controls
    // show payment or before an order exists. The address book opens with the current addresses
    // preselected.
    private fun subscribeToAddAddress() {
        disposeOnUnbindView(controlsBus.events
                .filter(AddAddressEventFilter)
                .throttleFirst(2, TimeUnit.SECONDS)
                .filter{ controlsViewState != ControlsViewState.Payment }
                .filter{ gcOrder != null}
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe({
                    val addressFlowOpts = AddressBookOptions.flowAddressBookOptions(
                        product = currentProduct,
                        selectedAddresses = currentAddresses)
                    view().startAddressActivity(addressFlowOpts)
                }, RxV2ErrorHandler()))
    }

    // Next from the envelope step. More than one addressed card goes to preview. A single card
    // runs the paywall gate, the network check, the image upload, the bundle offers fetch and the
    // promotion check before payment.
    private fun subscribeToAddAddressNext() {
        disposeOnUnbindView(bus.events.toFlowable(BackpressureStrategy.LATEST)
                .filter(AddAddressNextEventFilter)
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .map {
                    // The multiple-card branch returns false, so it passes the `!it` filter, and
                    // the size-equals-one filter then drops it.
                    if (gcOrder!!.addressedCards.size > 1) {
                        view().doTransition(GCStates.ADDRESS, GCStates.PREVIEW)
                        state = GreetingCardState.PREVIEW
                        view().setCurrentState(state)
                        false
                    } else {
                        // For a single card, true means a paywall or pre-checkout screen was
                        // started. The `!it` filter then stops this run.
                        val showPaywall = showPaywallBeforePaymentIfNeeded()
                        if(!showPaywall) {
                            view().doTransition(GCStates.ADDRESS, GCStates.PAYMENT)
                        }
                        showPaywall
                    }
                }
                // continue only when no paywall was shown
                .filter { !it }
                .filter{ gcOrder!!.addressedCards.size == 1 }
                .map(NetworkAvailabilityMapper)
                .doOnNext { isConnected ->
                    if (!isConnected) {
                        // Without a connection the dialog is shown and the following filter drops
                        // the event.
                        view().showNoInternetDialog()
                    }
                }
                .filter { it }
                .doOnNext { setOrderFlowProgress(0) }
                .observeOn(BaseRxSchedulers.getSchedulerIoV2())
                .flatMapSingle{ uploadImage() }
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .doOnNext {
                    // An empty remote path counts as a failed upload. The view goes back to the
                    // address step with button controls and an error dialog, and the next filter
                    // stops the chain.
                    imagePath: String ->
                    if (StringUtils.isEmpty(imagePath)) {
                        changeControlsViewState(ControlsViewState.Buttons)
                        view().doTransition(GCStates.PAYMENT, GCStates.ADDRESS)
                        view().hideProgress()
                        showErrorDialog("add address next - image remote path is empty", null)
                    }
                }
                .observeOn(BaseRxSchedulers.getSchedulerIoV2())
                .filter { !StringUtils.isEmpty(it) }
                .flatMapSingle { creditsRepository.fetchBundlesOffers(currentProduct!!.uuid) }
                .flatMap{ promotionEnableUseCase.getAction(gcOrder!!) }
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe({ result ->
                    state = GreetingCardState.PAYMENT
                    // State becomes `PAYMENT` only after the promotion check, so back from here
                    // returns to `ENVELOPE`.
                    view().setCurrentState(state)
                    determinePaymentAction(result)
                }, RxV2ErrorHandler(RxErrorRunnable {
                    e: Throwable ->
                    view().hideProgress()
                    showErrorDialog("add address next", e)
                })))
    }

    // The use case is created once per call, and the first subscription reuses it for every
    // add-image-next event. A second, separate subscription renders the sticker layer for each
    // such event, whatever the result of the first.
    private fun subscribeToAddImageNext() {
        val baseAddImageNextUseCase =
                GreetingCardAddImageNextUseCase(templatesRepository)
        // Each premium check may open a paywall; the chain only moves on while none was shown.
        disposeOnUnbindView(
                controlsBus.events
                        .toFlowable(BackpressureStrategy.LATEST)
                        .filter(AddImageNextEvent512)
                        .flatMap {
                            // Needs a non-null order when the event arrives.
                            baseAddImageNextUseCase.getAction(
                                    gcOrder!!
                            )
                        }
                        .observeOn(mainThreadSchedulerv2)
                        .doOnNext { result: BaseAddImageNextUseCase.Result ->
                            if (result is MissingImages) {
                                // A MissingImages result shows the dialog and then stops at the
                                // next filter. Only Success goes on to the premium checks.
                                val missingImages: Int = (result as MissingImages).missing
                                // Shows how many viewports still lack an image.
                                view().startMissingImagesDialog(missingImages)
                            }
                        }
                        .filter { it is Success }
                        .flatMap {
                            // The premium checks run in a fixed order: photo filter, artwork,
                            // sticker, text sticker, template. A true opens that paywall and ends
                            // this tap's run, and only a false reaches the next check. So at most
                            // one paywall opens per ADD_IMAGE_NEXT, and the message step is
                            // reached only when all five return false. Each view() call happens
                            // after a switch to the main thread, and each check runs after a
                            // switch back to IO. "productBackViewed" is reported for every Success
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
                                        MembershipActivityOptions.getFilterMembershipOptions()
                                )
                                // Only this paywall and the artwork one increment the counter read
                                // by the magic artwork dialog.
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
                                        MembershipActivityOptions.getArtworkMembershipOptions()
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
                                // Both sticker paywalls arm the sticker dialog flag, so the next
                                // sticker tap shows the premium dialog.
                                shouldShowStickerDialog.onNext(true)
                                subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                                view().startMembershipPaywallV4(
                                        MembershipActivityOptions.getStickerMembershipOptions()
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
                                        MembershipActivityOptions.getTextStickerMembershipOptions()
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
                                        MembershipActivityOptions.getTemplateMembershipOptions()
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
                                    // A card pack shows the message options first; any other
                                    // product goes straight to the inside message.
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
        // `subscribeOn` here only affects where the subscription is made. Each event renders the
        // sticker layer with false as its second argument.
        disposeOnUnbindView(
                controlsBus.events
                        .filter(AddImageNextEvent512)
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

    // On a sticker tap, reads the `Stickers` component once and uses only the first value of the
    // pair. A pending premium dialog wins first.
    private fun subscribeToAddImageSticker() {
        disposeOnUnbindView(
                controlsBus.events
                        .filter(AddImageStickerEvent619)
                        .toFlowable(BackpressureStrategy.LATEST)
                        .flatMap {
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
                                    // A pending premium dialog is consumed by setting the flag
                                    // back to false before it is shown.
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
                                        // The sticker picker opens when the first flag is true,
                                        // the card has no stickers yet, or the user already
                                        // continued past the premium dialog. Otherwise the try
                                        // dialog is shown.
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

    // All add-message-next handling lives in `AddMessageNextConsumer`, which receives this
    // presenter.
    private fun subscribeToAddMessageNext() {
        disposeOnUnbindView(
                controlsBus.events
                        .filter(AddMessageNextEvent513)
                        .observeOn(mainThreadSchedulerv2)
                        .subscribe(AddMessageNextConsumer(this), RxV2ErrorHandler())
        )
    }

    // Keeps one sender-address event per 500 ms and only while an order exists. An address with a
    // null or empty UUID opens a new home address form. Otherwise the full form opens for that
    // UUID.
    private fun subscribeToAddSenderAddress() {
        disposeOnUnbindView(
                bus.events
                        .filter(AddSenderAddressEvent37)
                        .filter { gcOrder != null }
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(mainThreadSchedulerv2)
                        .subscribe(
                                { event: GreetingCardEvent ->
                                    val options: AddressFormOptions =
                                            if (event.address?.uuid.isNullOrEmpty())
                                                AddressBookFormViewModel.newHomeAddress
                                                        .copy(productType = "GC", fromFlow = true)
                                            else
                                                AddressFormOptions(
                                                        AddressBookFormViewModel.FormType.FULL,
                                                        event.address!!.uuid ?: "",
                                                        productType = "GC",
                                                        fromFlow = true
                                                )
                                    view().startSenderAddressActivity(options)
                                },
                                RxV2ErrorHandler()
                        )
        )
    }

    // On a text-sticker tap, reads the `Stickers` component once and builds a triple of the first
    // flag (twice) and the selected entity. The text-sticker step is marked before any branch, so
    // the keyboard handler sees it.
    private fun subscribeToAddTextSticker() {
        disposeOnUnbindView(
                controlsBus.events
                        .toFlowable(BackpressureStrategy.LATEST)
                        .filter(AddTextStickerEvent613)
                        .flatMap { event: ControlsEvent ->
                            subscriptionRepository.isComponentEnabled(SubscriptionComponent.Stickers)
                                    .take(1)
                                    .map { (first): Pair<Boolean, Boolean?> ->
                                        Triple(first, first, event.selectedMotionEntity)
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
                                    when {
                                        // An already selected entity is edited directly, ahead of
                                        // any premium or try dialog.
                                        it.third != null -> {
                                            view().enableTextStickerMode(it.third)
                                        }
                                        // Otherwise a pending premium dialog is consumed and
                                        // shown.
                                        shouldShowStickerDialog.value!! -> {
                                            shouldShowStickerDialog.onNext(false)
                                            view().showStickerPremiumDialog(
                                                    true,
                                                    it.third
                                            )
                                        }
                                        // Without the first flag, with a text sticker already on
                                        // the card and without having continued past the premium
                                        // dialog, the try dialog is shown. Every other case opens
                                        // text-sticker mode for a new sticker.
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

    // Shows the survey only when the use case emits true.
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

    // Handles every controls event that carries a template, whatever its type. The pending
    // template dialog is shown and consumed only for a premium template. The event goes on to set
    // the template in either case, on IO, through `SetTemplateActionMapper`.
    private fun subscribeToChooseTemplate() {

        val gcSetTemplateUseCase = GreetingCardSetTemplateUseCase(orderRepository, greetingCardRepository)

        controlsBus.events
            .toFlowable(BackpressureStrategy.LATEST)
            .filter { it.template != null }
            .map<Pair<Boolean, ControlsEvent>>(object : Function<ControlsEvent, Pair<Boolean, ControlsEvent>> {
                @Throws(Exception::class)
                override fun apply(controlsEvent: ControlsEvent): Pair<Boolean, ControlsEvent> {
                    if (shouldShowTemplatesDialog.value!!) {
                        val template = controlsEvent.template
                        if (template != null && template.isPremium()) {
                            shouldShowTemplatesDialog.onNext(false)
                            view.showTemplatePremiumDialog()
                        }
                    }
                    return Pair(true, controlsEvent)
                }
            })
            .map { it.second }
            .map(object : Function<ControlsEvent, GreetingCardSetTemplateUseCase.Params> {
                @Throws(Exception::class)
                override fun apply(controlsEvent: ControlsEvent): GreetingCardSetTemplateUseCase.Params {
                    // Needs a non-null order when the template is chosen.
                    return GreetingCardSetTemplateUseCase.Params(gcOrder!!.uuid, controlsEvent.template!!)
                }
            })
            .observeOn(BaseRxSchedulers.getSchedulerIoV2())
            .flatMap(SetTemplateActionMapper(gcSetTemplateUseCase))
            .subscribe({ }, RxV2ErrorHandler())
            .disposeOnUnbindView()
    }

    // Next from the address controls. No addressed cards posts `ControlsEvent(618)`. One card with
    // a signed-out user posts `GreetingCardEvent(12)`. A postage date of 0 or the same day as the
    // first valid date posts 11 in preview or 7 otherwise. Any other date posts
    // `ControlsEvent(850)`.
    private fun subscribeToControlsAddressNext() {
        controlsBus.events
                .filter(ControlsAddressNextEvent620)
                .subscribe(object : Consumer<com.jalmevel.android.ui.controls.ControlsEvent> {
                    @Throws(Exception::class)
                    override fun accept(controlsEvent: com.jalmevel.android.ui.controls.ControlsEvent) {
                        reportProductEvent("productBackNextTapped")
                        when {
                            gcOrder!!.addressedCards.size < 1 -> controlsBus.post(ControlsEvent(618))
                            gcOrder!!.addressedCards.size == 1 && !accountRepository.isUserSignedIn -> bus.post(GreetingCardEvent(12))
                            // A stored 0 means the next valid date, as `setPostageDate` writes it.
                            // Both 0 and a same-day date therefore go straight on.
                            gcOrder!!.baseCard.postageDate == 0L || firstValidPostageDate.isSameDayAs(gcOrder!!.baseCard.postageDate) ->
                                bus.post(GreetingCardEvent(if (state === GreetingCardState.PREVIEW) 11 else 7))
                            else -> controlsBus.post(ControlsEvent(850))
                        }
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    // Stores every `GreetingCardOrder` in `gcOrder` before the address filter, so the field
    // updates even when the order has no addresses. Address UUIDs are then collected into a list
    // on the IO scheduler.
    private fun subscribeToCurrentGCOrder() {
        orderRepository
                .currentOrderStreamRefactored
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .filter { it is GreetingCardOrder }
                .cast(GreetingCardOrder::class.java)
                .doOnNext(object : Consumer<GreetingCardOrder> {
                    @Throws(Exception::class)
                    override fun accept(order: GreetingCardOrder) {
                        gcOrder = order
                    }
                })
                .filter { it.addresses != null }
                .flatMapSingle { Single.just(it.addresses) }
                .flatMap { addresses -> Flowable.fromIterable(addresses).map { it.uuid ?: "" }.toList().toFlowable() }
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getSchedulerIoV2())
                .subscribe(object : Consumer<List<String>> {
                    @Throws(Exception::class)
                    override fun accept(addressUuids: List<String>) {
                        // Cleared first so that addresses removed from the order do not stay
                        // selected.
                        currentAddresses.clear()
                        currentAddresses.addAll(addressUuids)

                        // Recomputes the first valid postage date in GMT, but only when the order
                        // has at least one address.
                        if (gcOrder?.addresses?.isEmpty() == false) {
                            firstValidPostageDate = PostageDateValidator.findNextValidPostageDate(
                                    Calendar.getInstance(TimeZone.getTimeZone("GMT")), 0).timeInMillis
                        }
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    // Keeps `gcOrderMessages` in step with the order. A missing card or message list falls back to
    // empty messages.
    private fun subscribeToCurrentOrderInsideMessages() {
        orderRepository
                .currentOrderStreamRefactored
                .filter { it is GreetingCardOrder }
                .cast(GreetingCardOrder::class.java)
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(object : Consumer<GreetingCardOrder?> {
                    @Throws(Exception::class)
                    override fun accept(order: GreetingCardOrder?) {
                        gcOrderMessages = order?.baseCard?.messages ?: MessageTemplateUtil().getEmptyMessages()
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    // The product is assigned before `initInfoButton`, which dereferences it with `!!`, and before
    // the title is built.
    private fun subscribeToCurrentProduct() {
        productRepository.currentProductOnce
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(object : Consumer<Product?> {
                    @Throws(Exception::class)
                    override fun accept(product: Product?) {
                        currentProduct = product
                        initInfoButton()
                        initTitleText()
                        reportProductEvent("productFrontViewed")
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()

    }

    // Only records whether a theme is present.
    private fun subscribeToCurrentTheme() {
        themesRepository.getCurrentTheme()
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(object : Consumer<Optional<Theme>> {
                    @Throws(Exception::class)
                    override fun accept(theme: Optional<Theme>) {
                        usingTheme = theme.isPresent
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    // For a "GC-BIRTHDAY" product whose first addressed card has a recipient birthday of 0 and no
    // recipient events, the birthday reminder screen is opened. Every other case cancels the
    // activity toward the orders route.
    private fun subscribeToDismissPOP() {
        popBus.events
                .filter(DismissPopPredicate)
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(object : Consumer<POPEvent> {
                    @Throws(Exception::class)
                    override fun accept(popEvent: POPEvent) {
                        if (currentProduct!!.handle.equals("GC-BIRTHDAY", ignoreCase = true)) {
                            if (gcOrder != null && gcOrder!!.addressedCards != null && gcOrder!!.addressedCards.size > 0) {
                                if ((gcOrder!!.addressedCards[0] as GreetingCard).address.birthday == 0.toLong() && ((gcOrder!!.addressedCards[0] as GreetingCard).address.recipientEvents == null ||
                                        (gcOrder!!.addressedCards[0] as GreetingCard).address.recipientEvents != null && (gcOrder!!.addressedCards[0] as GreetingCard).address.recipientEvents!!.isEmpty())) {
                                    view.startSetBirthdayReminderScreen()
                                    return
                                }
                            }
                        }
                        view.cancelActivity("tn://orders")
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    // `distinctUntilChanged` passes only real changes. Hiding the done button also hides the
    // picker.
    private fun subscribeToDoneVisibility() {
        imageRepository.doneVisibilityStream
                .distinctUntilChanged()
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(object : Consumer<Boolean> {
                    @Throws(Exception::class)
                    override fun accept(visible: Boolean) {
                        view.setDoneVisible(visible)
                        if (!visible) {
                            imageRepository.setPickerVisibility(false)
                        }
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    // Runs for the first order only. An order without a flow ID gets the analytics flow ID saved
    // onto it. An order that has one makes the analytics flow ID adopt it, so a resumed draft
    // keeps its ID.
    private fun subscribeToFlowId() {
        orderRepository.currentOrderStreamRefactored
                .flatMapSingle(object : Function<com.jalmevel.android.objecttypes.products.Order2, SingleSource<out Any>> {
                    @Throws(Exception::class)
                    override fun apply(gcOrder: com.jalmevel.android.objecttypes.products.Order2): SingleSource<out Any> {
                        return if (StringUtils.isEmpty(gcOrder.flowId)) {
                            orderRepository.saveFlowIdToOrder(gcOrder.uuid, analyticsRepository.getFlowIdValue())
                        } else {
                            AnalyticsRepository.flowId = gcOrder.flowId
                            Single.just("")
                        }
                    }
                })
                .take(1)
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe({ }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    // Clears field focus in the view on request.
    private fun subscribeToFocusOutRequest() {
        bus.events
                .filter(FocusOutRequestPredicate)
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(object : Consumer<GreetingCardEvent> {
                    @Throws(Exception::class)
                    override fun accept(greetingCardEvent: GreetingCardEvent) {
                        view.unfocusFromFields()
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    // The two experiments are fetched one after the other. An error in the first skips the second,
    // and both relays keep their false defaults.
    private fun subscribeToFreeTrialExperiments() {
        disposeOnUnbindView(experimentsRepository.freeTrialExitButtonExperiment
                .doOnSuccess { freeTrialExitCtaExperiment.accept(it) }
                .flatMap { experimentsRepository.gePrePaywallExperiment() }
                .doOnSuccess { prePaywallExperiment.accept(it) }
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe({ }, RxV2ErrorHandler()))
    }

    // Acts only for card packs. On the front or envelope step the first home address is added to
    // the order. From the second emission on, the front step also posts `ControlsEvent(512)`.
    private fun subscribeToHomeAddress() {
        addressRepository.homeAddressesStream
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(object : Consumer<List<Address>?> {
                    @Throws(Exception::class)
                    override fun accept(homeAddresses: List<Address>?) {
                        if (homeAddresses != null && !homeAddresses.isEmpty()) {
                            homeAddress = homeAddresses[0]
                            if (currentProduct?.handle.equals(Consumable.CardPack.toHandle())) {
                                if (state == GreetingCardState.FRONT || state == (GreetingCardState.ENVELOPE)) {
                                    addressesSelected(setOf(homeAddress?.uuid ?: ""))
                                    reportProductEvent("STSAddressAddedGC")
                                }

                                if (state == GreetingCardState.FRONT && hasUpdatedHomeAddress) {
                                    controlsBus.post(ControlsEvent(512))
                                }
                            }
                        }
                        hasUpdatedHomeAddress = true
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    // A closed keyboard ends the text-sticker step before done is applied. An open keyboard tells
    // the view only while a text sticker is being added, and always switches the controls to
    // buttons.
    private fun subscribeToKeyboardState() {
        disposeOnUnbindView(activityLink!!
                .keyboardState()
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                               if (it === KeyboardState.Closed) {
                                   setTextStickerStep(false)
                                   view.onKeyboardDismissed()
                                   onKeyboardClosed()
                               } else {
                                   if (isAddingTextSticker.value == true) view.onKeyboardOpened()
                                   onKeyBoardOpened()
                               }
                           }, RxV2ErrorHandler()))
    }

    // Each time the picker becomes visible on the front step, checks for paid artwork. The dialog
    // opens only if that check is true, at least one filter or artwork paywall was already shown,
    // and it has not been shown before.
    private fun subscribeToMagicArtworkBuyDialog() {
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
                                                   if (paywallShownCounter >= 1 && !premiumDialogShown) {
                                                       premiumDialogShown = true
                                                       view.startPremiumComponentDialog()
                                                   }
                                               }, RxV2ErrorHandler()))
    }

    // Once the multiple-address dialog has been shown, the subject turns false.
    private fun subscribeToMultipleAddressDialogShown() {
        disposeOnUnbindView(bus.events
                                    .filter(MultipleAddressDialogShownPredicate)
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({ showMultipleAddressDialog.onNext(false) }, RxV2ErrorHandler()))
    }

    // Fills the new-and-free-trial relay that the free-trial paywall options read.
    private fun subscribeToNewAndFreeTrialUser() {
        disposeOnUnbindView(subscriptionRepository.isNewAndEigibleToFreeTrialUser()
                                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({ isNewAndFreeTrial.accept(it) }, RxV2ErrorHandler()))
    }

    // Passes the value from `OrientationLandscapeFunction` and the current order to
    // `setOrientation` on IO, then reports the rotate tap.
    private fun subscribeToOrientation() {
        disposeOnUnbindView(controlsBus.events
                                    .filter(OrientationEventPredicate)
                                    .map(OrientationLandscapeFunction)
                                    .observeOn(BaseRxSchedulers.schedulerIoV2)
                                    .flatMapSingle { greetingCardRepository.setOrientation(gcOrder, it) }
                                    .subscribe({
                                                   analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("rotateCardButtonTappedGC"))
                                               }, RxV2ErrorHandler()))
    }

    // Only mirrors the latest distinct visibility into `isPhotoFiltersLayoutShowing`.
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

    // `skip(1)` ignores the first distinct value, so `isPickerShowing` changes only on real
    // toggles. Showing the picker switches the controls to buttons, and the done button follows
    // the picker's visibility.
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
                                                   imageRepository.setDoneVisibility(isShowing)
                                                   isPickerShowing = isShowing
                                               }, RxV2ErrorHandler()))
    }

    // Closes the postage date fragment and posts event 7, the same event the address-next handler
    // uses to go on.
    private fun subscribeToPostageDateSet() {
        disposeOnUnbindView(controlsBus.events
                                    .filter(PostageDateSetPredicate)
                                    .subscribe({
                                                   view.hidePostageDateFragment()
                                                   bus.post(GreetingCardEvent(7))
                                               }, RxV2ErrorHandler()))
    }

    // Next from the preview step, for multiple cards. It hides done, checks the network and runs
    // the paywall gate, then uploads, fetches bundle offers and runs the promotion check. With no
    // paywall, both the address-to-payment and preview-to-payment transitions are played.
    private fun subscribeToPreviewNext() {
        disposeOnUnbindView(bus.events
                                    .toFlowable(BackpressureStrategy.LATEST)
                                    .filter(PreviewNextEventPredicate)
                                    .doOnNext {
                                        imageRepository.setDoneVisibility(false)
                                    }
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .map(NetworkAvailableFunction)
                                    .doOnNext {
                                        if (!it) view.showNoInternetDialog()
                                    }
                                    .filter { it }
                                    .map {
                                        // True means a paywall or pre-checkout screen was started,
                                        // and this run stops.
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
                                            // An empty upload path returns the view to the preview
                                            // step with an error dialog. The next filter stops the
                                            // chain.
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
                                                   // `PAYMENT_MULTIPLE_CARDS` makes back return to
                                                   // preview instead of the envelope.
                                                   state = GreetingCardState.PAYMENT_MULTIPLE_CARDS
                                                   view.setCurrentState(state)
                                                   determinePaymentAction(it)
                                               }, RxV2ErrorHandler(RxErrorRunnable {
                                                                       view.hideProgress()
                                                                       showErrorDialog("preview next", it)
                                                                   })))
    }

    // Shows the rating modal only when the use case emits true.
    private fun subscribeToRatingOrderCompleteUseCase() {
        disposeOnUnbindView(ratingOrderCompleteUseCase
                                    .getAction()
                                    .filter { it }
                                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({ view.showRatingModal() }, RxV2ErrorHandler()))
    }

    // Passes the value from `ScreenPanningTrueFunction` to the view.
    private fun subscribeToScreenPanningChangeRequests() {
        disposeOnUnbindView(bus.events
                                    .filter(ScreenPanningEventPredicate)
                                    .map(ScreenPanningTrueFunction)
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({ view.setAllowScreenPanning(it) }, RxV2ErrorHandler()))
    }

    // Forwards the share data of the event to the view.
    private fun subscribeToShareRAF() {
        disposeOnUnbindView(popBus.events
                                    .filter(ShareRafEventPredicate)
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({ view.shareRAF(it.rafShareData) }, RxV2ErrorHandler()))
    }

    // `take(1)` reacts to the first CV screen event only. The stage-2 data carries the payload
    // kept when the proposition was allowed, or null otherwise.
    private fun subscribeToShowPOPCVScreen() {
        disposeOnUnbindView(popBus.events
                                    .filter(ShowPopCvScreenPredicate)
                                    .take(1)
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({
                                                   view.moveToCanvasUpsellPreview()
                                                   val data = FlowConfirmationControlsData(
                                                           FlowConfirmationControlsType.PROPOSITION_SINGLE_STAGE_2)
                                                   data.payload = popPayload
                                                   view.setConfirmationData(data)
                                               }, RxV2ErrorHandler()))
    }

    // Starts the POP screen with the event's items and title, then finishes this screen.
    private fun subscribeToShowPOPScreen() {
        disposeOnUnbindView(popBus.events
                                    .filter(ShowPopScreenPredicate)
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .subscribe({
                                                   view.startPOPscreen(it.propositionItems, it.title)
                                                   view.finish()
                                               }, RxV2ErrorHandler()))
    }

    // Runs at most once per presenter and not at all once the tooltip is recorded as shown. The
    // tooltip appears only for users with completed orders, and the flag is saved before showing
    // it. Errors are ignored.
    private fun subscribeToShowPhotoFilterToolTip() {
        if (alreadyCheckedIfShouldShowFiltersTooltip) return
        alreadyCheckedIfShouldShowFiltersTooltip = true

        if (accountRepository.isPhotoFiltersTooltipShown()) return

        disposeOnUnbindView(orderRepository
                                    .completedOrderCountOnce
                                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                                    .map {
                                        if (it > 0) {

                                            accountRepository.setIsPhotoFiltersTooltipShown(true)
                                            view.showPhotoFilterTooltip()
                                        }
                                    }
                                    .subscribe({}, {}))
    }

    // Uses the local calendar, not GMT, to build the list of valid dates shown next to the order's
    // current postage date.
    private fun subscribeToShowPostageDatePicker() {
        disposeOnUnbindView(controlsBus.events
                .filter(ShowPostageDatePickerPredicate)
                .subscribe(Consumer {
                    val cal = Calendar.getInstance()

                    val newDate = PostageDateValidator.findNextValidPostageDate(cal, 0)
                    view().startSelectPostageDateDialog(gcOrder!!.baseCard.postageDate,
                            PostageDateValidator.getValidPostageDatesList(newDate))
                }, RxV2ErrorHandler()))
    }

    // Opens the postage date fragment and sets `POSTAGE_DATE_CONFIRMATION`, from which back
    // returns to the envelope.
    private fun subscribeToShowPostageScreen() {
        disposeOnUnbindView(controlsBus.events
                .filter(ShowPostageScreenPredicate)
                .subscribe(Consumer {
                    view().startPostageDateFragment()
                    state = GreetingCardState.POSTAGE_DATE_CONFIRMATION
                    view().setCurrentState(state)
                }, RxV2ErrorHandler()))
    }

    // Events that pass `SignInEvent12Predicate` open sign-in with false; those that pass
    // `SignInEvent13Predicate` open it with true.
    private fun subscribeToSignIn() {
        disposeOnUnbindView(bus.events
                .filter(SignInEvent12Predicate)
                .subscribe(Consumer { view().startSignInActivity(false) }, RxV2ErrorHandler()))
        disposeOnUnbindView(bus.events
                .filter(SignInEvent13Predicate)
                .subscribe(Consumer { view().startSignInActivity(true) }, RxV2ErrorHandler()))
    }

    // Copies the base card into a new order on IO, makes it the current order, then starts a fresh
    // activity instance.
    private fun subscribeToSuccessAgain() {
        val useCase = GreetingCardCopyUseCase(imageRepository, orderRepository, downloadManager)

        disposeOnUnbindView(bus.events.toFlowable(BackpressureStrategy.LATEST)
                .filter(SuccessAgainEventPredicate)
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .flatMap { useCase.getAction(gcOrder!!.baseCard) }
                .doOnNext { orderRepository.setCurrentOrder(it) }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer {
                    view().startNewActivityInstance()
                }, RxV2ErrorHandler()))
    }

    // Done on the success screen. A card pack reports and goes to the panel route. Other products
    // go to the orders route, except for the birthday reminder case.
    private fun subscribeToSuccessDone() {
        disposeOnUnbindView(bus.events
                .filter(SuccessDoneEventPredicate)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer {
                    // A birthday card to a recipient with no known birthday offers a reminder first
                    if (currentProduct!!.handle.equals("GC-BIRTHDAY", ignoreCase = true)
                            && gcOrder != null
                            && gcOrder!!.addressedCards != null
                            && gcOrder!!.addressedCards.size > 0
                            && (gcOrder!!.addressedCards[0] as GreetingCard).address.birthday == 0L) {
                        if ((gcOrder!!.addressedCards[0] as GreetingCard).address.recipientEvents == null) {
                            view().startSetBirthdayReminderScreen()
                            return@Consumer
                        } else if ((gcOrder!!.addressedCards[0] as GreetingCard).address.recipientEvents?.isEmpty() == true) {
                            view().startSetBirthdayReminderScreen()
                            return@Consumer
                        }
                    }
                    // The card-pack check comes after the birthday check, so a birthday card that
                    // needs a reminder never reaches it.
                    if (currentProduct?.handle == Consumable.CardPack.toHandle()) {
                        reportInHouseEvent("gcPacksBackHomeTapped")
                        view().cancelActivity("tn://panel")
                        return@Consumer
                    }
                    view().cancelActivity("tn://orders")

                }, RxV2ErrorHandler()))
    }

    // `take(1)` reports the back-viewed event once per subscription.
    private fun subscribeToViewingBackOfCard() {
        disposeOnUnbindView(bus.events
                .filter(ViewingBackOfCardEventPredicate)
                .take(1)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer {
                    reportProductEvent("productBackViewed")
                }, RxV2ErrorHandler()))
    }

    // Reacts to the selection of a non-sticker image while the filters layout is hidden.
    // Permission is read once per selection. With permission the illustrations picker opens.
    // Without it the request dialog appears, at most once until `permissionDenied` resets the
    // flag.
    private fun subscribeToViewportSelected() {
        disposeOnUnbindView(imageRepository.selectedImageStream.filter { it.isPresent && !it.get().isSticker && !isPhotoFiltersLayoutShowing }
                .flatMap { imageRepository.isPermissionGranted().take(1) }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer {
                    if (it) {
                        view().setPickerOptions(ArtworkType.Illustrations)
                        imageRepository.setPickerVisibility(true)
                    } else if (!hasPermissionDialogBeenShown) {
                        view().startRequestPermissionDialog()
                        hasPermissionDialogBeenShown = true
                    }
                }
                , RxV2ErrorHandler())
        )
    }

    // Uploads the order's images and keeps the path from `FirstUploadedImageMapper`. Both callers
    // treat an empty path as a failed upload.
    private fun uploadImage(): Single<String> {
        return uploadOrderImagesUseCase.getActionSingle(gcOrder as Order2)
                .map(FirstUploadedImageMapper)
    }

    // The params are built from the current order, which may be null, and the chosen UUIDs.
    // `GreetingCardEvent(39)` is posted only after the addresses are added. Errors go to an empty
    // handler.
    fun addressesSelected(addressUuids: Set<String>) {
        reportProductEvent("productAddressAdded")

        val params = GreetingCardAddAddressesUseCase.getParams(gcOrder, addressUuids)

        disposeOnUnbindView(GreetingCardAddAddressesUseCase(orderRepository, greetingCardRepository, addressRepository)
                .getAction(params)
                .subscribe(Consumer { bus.post(GreetingCardEvent(39)) }, RxV2ErrorHandler { }))
    }

    // Only the front step of the "GC-AR" product is told about the return from info.
    fun backFromInfo() {
        if (state == GreetingCardState.FRONT && currentProduct!!.handle == "GC-AR") {
            view().informTopViewBackFromInfo()
        }
    }

    // Always hides progress. Only `REDEEM_OR_CREDITS` goes on to pay with the last cost
    // calculation, which then must be non-null.
    fun cancelPromotion(type: PromotionsDialog.Type) {
        view().hideProgress()
        if (type == PromotionsDialog.Type.REDEEM_OR_CREDITS) {
            payWithCredits(lastCostCalculation!!)
        }
    }

    fun continueFlowAfterFreeTrialPaywallSuccess() {
        continueFlowAfterPaywall()
    }

    // More than one address posts event 11. One, none or a null list posts 7. These are the same
    // values that `signInComplete` posts.
    internal fun continueFlowAfterPaywall() {
        if ((gcOrder?.addresses?.size ?: 0) > 1) {
            bus.post(GreetingCardEvent(11))
        } else {
            bus.post(GreetingCardEvent(7))
        }
    }

    // Deletes the order by UUID and notifies the change, both on IO.
    fun deleteDraft() {
        disposeOnUnbindView(productRepository.deleteOrder(gcOrder!!.uuid)
                .flatMap {
                    orderRepository.notifyOrderChanged(gcOrder?.uuid)
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .subscribe(Consumer {}, RxV2ErrorHandler()))
    }

    // For an order UUID "abc", this gives "thumb_sticker_abc.png" or "full_sticker_abc.png".
    fun getFileName(thumb: Boolean): String = if (thumb) "thumb_sticker_${gcOrder!!.uuid}.png" else "full_sticker_${gcOrder!!.uuid}.png"

    // Creates the image for the picked item, then notifies the order change. Picks from the
    // stickers folder also close the picker.
    internal fun imageSelected(item: ImagePickerItem) {
        val uc = GreetingCardCreateImageUseCase(imageRepository, templatesRepository, greetingCardRepository)
        disposeOnUnbindView(uc.getAction(GreetingCardCreateImageUseCase.Params(gcOrder!!, item))
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .flatMapSingle { _ -> orderRepository.notifyOrderChanged(gcOrder?.uuid) }
                .observeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe({ _ ->
                    if (item.isStickersFolder) {
                        imageRepository.setPickerVisibility(false)
                    }
                }, RxV2ErrorHandler()))
    }

    // State and the activity link are stored before any subscription, because the keyboard
    // subscription dereferences the link. The flow ID is reset before `subscribeToFlowId` reads
    // it. The first valid postage date starts from the local calendar.
    fun init(activityLink: ReactiveActivityLink, startedFrom: String?, themeGroup: String?,
             savedState: GreetingCardState, viewMode: GCFlowViewMode, isFromBirthdayReminderDialog: Boolean) {

        this.state = savedState
        this.activityLink = activityLink
        this.startedFrom = startedFrom ?: ""
        this.isFromBirthdayReminderDialog = isFromBirthdayReminderDialog
        this.themeGroup = themeGroup ?: ""
        analyticsRepository.resetFlowId(false)
        firstValidPostageDate = PostageDateValidator.findNextValidPostageDate(Calendar.getInstance(), 0).timeInMillis
        view().initImagePicker()
        subscribeToCurrentProduct()
        subscribeToCurrentGCOrder()
        subscribeToCurrentOrderInsideMessages()
        subscribeToChooseTemplate()
        subscribeToOrientation()
        subscribeToAddImageNext()
        subscribeToHomeAddress()
        subscribeToAddMessageNext()
        subscribeToAddAddress()
        subscribeToAddAddressNext()
        subscribeToSignIn()
        subscribeToPreviewNext()
        subscribeToSuccessDone()
        subscribeToSuccessAgain()
        subscribeToMagicArtworkBuyDialog()
        subscribeToViewingBackOfCard()
        subscribeToViewportSelected()
        subscribeToPickerVisibility()
        subscribeToDoneVisibility()
        subscribeToPhotoFiltersLayoutVisibility()
        subscribeToShowPOPCVScreen()
        subscribeToShowPOPScreen()
        subscribeToDismissPOP()
        subscribeToShareRAF()
        subscribeToKeyboardState()
        subscribeToFlowId()
        subscribeToFocusOutRequest()
        subscribeToCurrentTheme()
        subscribeToShowPostageScreen()
        subscribeToShowPostageDatePicker()
        subscribeToPostageDateSet()
        subscribeToControlsAddressNext()
        subscribeToAddImageSticker()
        subscribeToMultipleAddressDialogShown()
        subscribeToAddSenderAddress()
        subscribeToScreenPanningChangeRequests()
        subscribeToShowPhotoFilterToolTip()
        subscribeToFreeTrialExperiments()
        subscribeToNewAndFreeTrialUser()
        subscribeToAddTextSticker()
        subscribeToActivePromotions()

        // Reports the flow start with the fixed handle "GC".
        analyticsRepository.reportAnalyticsEvent(SingleExtraAnalyticsReport("start_product",
                AnalyticsConstants.KEY_PRODUCT_HANDLE, "GC",
                false, true,
                false))
        reportInstabugEvent("gc_front_viewed")
    }

    fun isAddingTextSticker(): Boolean {
        // An unset relay counts as false.
        return isAddingTextSticker.value ?: false
    }

    // 37 is the billing country id of the US
    val isUsGc: Boolean
        get() =  accountManager.userBillingCountryId == 37

    // Back follows a fixed priority. On the confirmation it leaves the flow, except for the
    // birthday reminder case. While sending it is ignored. While editing a text sticker it updates
    // the sticker. Otherwise it steps back one stage according to `state`.
    fun onBackPressed() {
        if (state == GreetingCardState.ORDER_CONFIRMATION) {
            // This event is reported for every product, not only card packs.
            reportInHouseEvent("gcPacksConfirmationDismissed")
            if (currentProduct!!.handle.equals("GC-BIRTHDAY", ignoreCase = true) && gcOrder != null && gcOrder!!.addressedCards != null && gcOrder!!.addressedCards.size > 0) {
                if (((gcOrder!!.addressedCards[0]) as GreetingCard).address.birthday == 0L) {
                    if (((gcOrder!!.addressedCards[0]) as GreetingCard).address.recipientEvents == null) {
                        view().startSetBirthdayReminderScreen()
                        return
                    } else if (((gcOrder!!.addressedCards[0]) as GreetingCard).address.recipientEvents!!.isEmpty()) {
                        view().startSetBirthdayReminderScreen()
                        return
                    }
                }
            }
            view().cancelActivity(false, true, "tn://orders")

        } else if (state == GreetingCardState.SENDING_CARD) {
            return
        } else if (isAddingTextSticker()) {
            view().updateTextSticker()
        } else {
            when (state) {

                GreetingCardState.FRONT -> {
                    // On the front step, the filters layout is closed first. Then either the
                    // picker is closed, the picker controls are turned back into buttons, or the
                    // thumbnail is rendered.
                    if (isPhotoFiltersLayoutShowing) {
                        imageRepository.setPhotoFiltersLayoutVisibility(false)
                    }
                    if (isPickerShowing) {
                        imageRepository.setPickerVisibility(false)
                    } else if (controlsViewState === ControlsViewState.Picker) {
                        changeControlsViewState(ControlsViewState.Buttons)
                    } else {
                        renderThumb()
                    }

                }

                GreetingCardState.INSIDE -> {
                    if (controlsViewState === ControlsViewState.Picker) {
                        changeControlsViewState(ControlsViewState.Buttons)
                    } else {

                        // Going from inside back to the front posts event 28 before the
                        // transition.
                        bus.post(GreetingCardEvent(28))
                        view().setControlsFlowStep(ControlsUseCase.GC_ADD_IMAGE)
                        view().doTransition(GCStates.MESSAGE, GCStates.IMAGE)
                        state = GreetingCardState.FRONT
                        view().setCurrentState(state)
                    }
                }
                GreetingCardState.ENVELOPE -> {
                    // A card pack without a chosen message returns to the image step; otherwise
                    // the user goes back to the inside message.
                    view().setControlsFlowStep(if (currentProduct?.handle == Consumable.CardPack.toHandle() && !isUserSelectedGcPackMessageTemplate) ControlsUseCase.GC_ADD_IMAGE else ControlsUseCase.GC_ADD_MESSAGE)
                    view().doTransition(GCStates.ADDRESS, if (currentProduct?.handle == Consumable.CardPack.toHandle() && !isUserSelectedGcPackMessageTemplate) GCStates.IMAGE else GCStates.MESSAGE)
                    state = if (currentProduct?.handle == Consumable.CardPack.toHandle() && !isUserSelectedGcPackMessageTemplate) GreetingCardState.FRONT else GreetingCardState.INSIDE
                    view().setCurrentState(state)
                }
                GreetingCardState.POSTAGE_DATE_CONFIRMATION -> {
                    view().setControlsFlowStep(ControlsUseCase.GC_ADD_ADDRESS)
                    view().doTransition(GCStates.POSTAGEDATE, GCStates.ADDRESS)
                    state = GreetingCardState.ENVELOPE
                    view().setCurrentState(state)
                }
                GreetingCardState.PREVIEW -> { //return to envelope address step
                    view().setControlsFlowStep(ControlsUseCase.GC_ADD_ADDRESS)
                    view().doTransition(GCStates.PREVIEW, GCStates.ADDRESS)
                    state = GreetingCardState.ENVELOPE
                    view().setCurrentState(state)
                }
                GreetingCardState.PAYMENT -> {

                    // Back from single-card payment hides checkout and returns to the envelope
                    // without a view transition.
                    view().showCheckoutScreen(false, null)
                    view().setControlsFlowStep(ControlsUseCase.GC_ADD_ADDRESS)
                    changeControlsViewState(ControlsViewState.Buttons)
                    state = GreetingCardState.ENVELOPE
                    view().setCurrentState(state)
                }

                GreetingCardState.PAYMENT_MULTIPLE_CARDS -> {
                    view().showCheckoutScreen(false, null)
                    changeControlsViewState(ControlsViewState.Buttons)
                    view().doTransition(GCStates.PAYMENT, GCStates.PREVIEW)
                    state = GreetingCardState.PREVIEW
                    view().setCurrentState(state)
                }
                else -> {
                }
            }
        }
    }

    // Payment controls show the checkout title; any other controls state rebuilds the product
    // title.
    override fun onControlsViewStateChanged(controlsViewState: ControlsViewState) {

        if (controlsViewState === ControlsViewState.Payment) {
            view().setTitle("PRODUCTS_CHECKOUT_TITLE")
        } else {
            initTitleText()
        }
    }

    internal fun onDonePressed() {
        changeControlsViewState(ControlsViewState.Buttons)
        imageRepository.setDoneVisibility(false)
    }

    // With a theme the flow is cancelled. Without one, the images that need payment are removed
    // from the order and the change is notified.
    fun onExtraMagicArtworkCancel() {
        if (usingTheme) {
            view().cancelActivity(false, false, "tn://orders")
        } else {
            disposeOnUnbindView(imageRepository.deleteImagesThatRequirePayment(gcOrder)
                    .flatMap { orderRepository.notifyOrderChanged(gcOrder?.uuid) }
                    .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                    .observeOn(BaseRxSchedulers.getSchedulerIoV2())
                    .subscribe({},
                            RxV2ErrorHandler()))
        }
    }

    // Arms the filter dialog flag, then removes the filters from the order and notifies the
    // change.
    fun onFilterPremiumCancel() {
        shouldShowFilterDialog.onNext(true)
        disposeOnUnbindView(imageRepository.removeFiltersFromOrder(gcOrder)
                .flatMap { orderRepository.notifyOrderChanged(gcOrder?.uuid) }
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getSchedulerIoV2())
                .subscribe({},
                        RxV2ErrorHandler()))
    }

    // Saves the current messages when "write message" is chosen, or empty messages for any other
    // option. Only after the save does it move on. Writing goes to the inside message. Keeping it
    // blank counts one send-to-self and goes to the address step, or posts event 37 with a dummy
    // address when there is no home address.
    fun onGcPacksMessageOptionSelected(messageOption: GCPacksMessageOptionsData) {
        isUserSelectedGcPackMessageTemplate = false
        disposeOnUnbindView(greetingCardRepository
                .saveMessagesToOrder(gcOrder!!, if (messageOption.type == GCPacksMessageOptionsViewState.WriteMessage)
                    gcOrderMessages
                else
                    MessageTemplateUtil().getEmptyMessages())
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe({
                    when (messageOption.type) {
                        GCPacksMessageOptionsViewState.WriteMessage -> {
                            isUserSelectedGcPackMessageTemplate = true
                            navigateToMessageSection()
                        }
                        GCPacksMessageOptionsViewState.KeepItBlank -> {
                            addressRepository.sendToSelfCount = 1
                            if (homeAddress == null) {
                                bus.post(GreetingCardEvent(37, Address.dummyAddress()))
                            } else {
                                view().doTransition(GCStates.IMAGE, GCStates.ADDRESS)
                                view().setControlsFlowStep(ControlsUseCase.GC_ADD_ADDRESS)
                                state = GreetingCardState.ENVELOPE
                                view().setCurrentState(state)
                            }
                        }
                        else -> {
                        }
                    }
                }, RxV2ErrorHandler {
                    Timber.e("Error saving messages to order: $it")
                }))
    }

    // A text sticker being edited is updated before the info page opens.
    fun onInfoClick() {
        reportProductEvent("productInfoTapped")
        if (isAddingTextSticker()) {
            view().updateTextSticker()
        }
        if (currentProduct != null) {
            view().showInfo(currentProduct!!.infoUrl)
        }
    }

    // With several addressed cards the user returns to preview; with one, to the envelope step.
    fun onPaymentCancel() {
        changeControlsViewState(ControlsViewState.Buttons)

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

    // Hides checkout, then runs post-payment. A `PromotionAction` opens the redeem dialog; any
    // other result completes the order.
    public override fun onPaymentDone() {
        view().showCheckoutScreen(false, null)

        disposeOnUnbindView(
            postPaymentUseCase.getAction()
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                    .subscribe({ result ->
                        when (result) {
                            is PromotionHookResult.PromotionAction -> {
                                showPromotionDialog(PromotionsDialog.Type.REDEEM)
                            }
                            else -> {
                                completeOrder()
                            }
                        }
                    }, RxV2ErrorHandler())
        )
    }

    // `REDEEM` or `REDEEM_OR_CREDITS` with "FIXEDPRICESINGLE" determines promotion payment. With
    // "BOGOFCREDITS" they determine payment. Every other combination, such as a `REDEEM` of a
    // different promotion type, completes the order directly.
    fun onPromotionPositiveClick(promotion: Promotion, type: PromotionsDialog.Type) {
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

    // Arms the sticker dialog flag so the next sticker tap shows the premium dialog, then deletes
    // the sticker images.
    fun onStickerPremiumCancel() {
        shouldShowStickerDialog.onNext(true)

        disposeOnUnbindView(
                imageRepository.deleteStickerImages(gcOrder)
                        .flatMap({ orderRepository.notifyOrderChanged(gcOrder?.uuid) })
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .observeOn(BaseRxSchedulers.schedulerIoV2)
                        .subscribe({ }, RxV2ErrorHandler())
        )
    }

    // Lets later sticker taps skip the try dialog and opens the sticker picker.
    internal fun onStickerPremiumContinue() {
        shouldAddSticker.onNext(true)
        currentPickerStep.onNext(ArtworkType.Stickers)
        view().setPickerOptions(ArtworkType.Stickers)
        imageRepository.setPickerVisibility(true)
    }

    // The flag is set even when there is no product. The order's template is looked up, with ""
    // for a missing UUID. Only when it is not found is the product's initial template set on the
    // order.
    fun onTemplatePremiumCancel() {
        val gcstuc = GreetingCardSetTemplateUseCase(orderRepository, greetingCardRepository)

        shouldShowTemplatesDialog.onNext(true)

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

    // Marks the text-sticker step and lets later taps skip the try dialog.
    internal fun onTextStickerPremiumContinue(selectedEntity: MotionEntity?) {
        setTextStickerStep(true)
        shouldAddSticker.onNext(true)
        view().enableTextStickerMode(selectedEntity)
    }

    // Sets `PAYMENT`, so back returns to the envelope.
    fun otherPayment() {
        state = GreetingCardState.PAYMENT
        view().setCurrentState(state)
    }

    internal fun permissionDenied() {
        hasPermissionDialogBeenShown = false
    }

    // Opens the illustrations picker once permission is granted.
    internal fun permissionGranted() {
        view().setPickerOptions(ArtworkType.Illustrations)
        imageRepository.setPickerVisibility(true)
    }

    // Saves the sticker layer paths, reports the front-next tap and renders the card on IO. When
    // `exitAfter` is true the activity is then cancelled, passing whether the inside was seen.
    fun renderFrontImages(stickerLayerFullPath: String, stickerLayerThumbPath: String, exitAfter: Boolean) {
        val renderUseCase = GreetingCardRenderImagesUseCase(orderRepository, greetingCardRepository, templateRepositoryRefactored, renderManager)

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

    // An empty set does nothing. Only the first element of the set is used. When the address is
    // found, `GreetingCardEvent(38)` is posted with it; when it is absent, nothing happens.
    internal fun senderAddressSelected(addressUuids: Set<String>) {
        if (addressUuids.isEmpty()) return
        Leanplum.track("Add address")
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

    // Example: choosing the same day as the next valid date stores 0, while a later day keeps its
    // millis. The date is saved on the base card and the order change is notified.
    fun setPostageDate(postageDateMillis: Long) {
        var millis = postageDateMillis
        val now = Calendar.getInstance()
        val nextValid = PostageDateValidator.findNextValidPostageDate(now, 0).timeInMillis
        // The next valid postage date is stored as 0
        if (nextValid.isSameDayAs(postageDateMillis)) {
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

    // Marks the pre-checkout screen as seen so the gate skips it next time, then posts
    // `ControlsEvent(900)`.
    fun setPrePaywallScreenSeen() {
        prePaywallScreenSeen.accept(true)
        controlsBus.post(ControlsEvent(900))
    }

    // Progress is shown before the relay is set. A true value makes the next paywall gate return
    // false, and `ControlsEvent(900)` is posted.
    fun shouldContinueFlow(continueFlow: Boolean) {
        if (continueFlow) view().showProgress()
        shouldContinueFlow.accept(continueFlow)
        if (continueFlow) controlsBus.post(ControlsEvent(900))
    }

    // Needs a current template, a non-empty order UUID and at least one image on the base card.
    fun shouldShowDraftDialog(): Boolean = currentTemplate != null && gcOrder?.uuid?.isNotEmpty() ?: false && !gcOrder?.baseCard?.images.isNullOrEmpty()

    // Posts the same events as `continueFlowAfterPaywall`: 11 after preview, 7 otherwise.
    fun signInComplete(afterPreview: Boolean) {
        if (afterPreview) {
            bus.post(GreetingCardEvent(11))
        } else {
            bus.post(GreetingCardEvent(7))
        }
    }

    // Hides checkout, then sets progress and opens checkout again with fresh params.
    internal fun updatePaymentView() {
        view().showCheckoutScreen(false, null)
        determinePayment()
    }
}
