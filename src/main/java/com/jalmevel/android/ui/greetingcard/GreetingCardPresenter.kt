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
import com.jalmevel.android.repositories.AccountRepository
import com.jalmevel.android.repositories.AddressRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.ChallengeRepository
import com.jalmevel.android.repositories.CreditsRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.GreetingCardRepository
import com.jalmevel.android.repositories.HandwritingRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.ProductRepository
import com.jalmevel.android.repositories.PromotionsRepository
import com.jalmevel.android.repositories.SubscriptionRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.repositories.ThemesRepository
import com.jalmevel.android.repositories.payment.PaymentRepository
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

/**
 * Presenter for the business logic for the Greeting Card flow milestones.
 */
class GreetingCardPresenter(
            controlsBus: ControlsBus,
            private val bus: GreetingCardBus,
            private val popBus: POPBus,
            private val orderRepository: OrderRepository,
            private val greetingCardRepository: GreetingCardRepository,
            private val handwritingRepository: HandwritingRepository,
            paymentRepository: PaymentRepository,
            private val creditsRepository: CreditsRepository,
            private val productRepository: ProductRepository,
            private val imageRepository: ImageRepository,
            private val addressRepository: AddressRepository,
            private val subscriptionRepository: SubscriptionRepository,
            promotionsRepository: PromotionsRepository,
            analyticsRepository: AnalyticsRepository,
            private val templatesRepository: TemplatesRepository,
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
            private val ratingOrderCompleteUseCase: ShowRatingOrderCompleteUseCase
) : ProductFlowPresenter<GreetingCardView>(
        promotionsRepository,
        paymentRepository,
        analyticsRepository,
        controlsBus,
        determinePromotionBundlePaymentUseCase,
        premiumBus,
        rafPopDialogUseCase
) {
    // Null until an order is assigned, so every read has to handle the missing order.
    private var gcOrder: GreetingCardOrder? = null
    // A set, so adding the same address string twice keeps one entry. Its iteration order is
    // undefined, so nothing should rely on the order addresses were added.
    private val currentAddresses = HashSet<String>()
    private var currentProduct: Product? = null
    // Each presenter instance begins in the FRONT state.
    private var state = GreetingCardState.FRONT
    internal var currentTemplate: Template? = null
    private var lastCostCalculation: CostCalculationResult? = null
    private var hasPermissionDialogBeenShown = false
    private var isUserSelectedGcPackMessageTemplate = false
    private var seenGCInside = false
    private var startedFrom = ""
    private var premiumDialogShown = false
    // Counts from zero for each presenter instance.
    private var paywallShownCounter = 0
    private var alreadyCheckedIfShouldShowFiltersTooltip = false
    private var isFromBirthdayReminderDialog = false
    private var themeGroup = ""
    private var usingTheme = false
    private var hasUpdatedHomeAddress = false
    private var isPhotoFiltersLayoutShowing = false
    private var isPickerShowing = false
    // Holds 0L until a date is assigned.
    private var firstValidPostageDate = 0L

    // These start null and stay so until assigned, so reads must allow for the null case.
    private var popPayload: OrderProposition.Payload? = null
    private var homeAddress: Address? = null
    private var partnershipPromotion: Promotion? = null

    // Unlike the other flags, this one starts true. A BehaviorSubject replays its latest value, so
    // a view that subscribes late still gets the current setting.
    val showMultipleAddressDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    val shouldAddSticker: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val shouldShowStickerDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val shouldShowApplyPhotoFilterDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val shouldShowTemplatesDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val shouldShowFilterDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    // The picker starts on the Illustrations step until another ArtworkType is emitted.
    val currentPickerStep: BehaviorSubject<ArtworkType> = BehaviorSubject.createDefault(ArtworkType.Illustrations)
    // These are BehaviorRelays rather than BehaviorSubjects. A relay accepts no onComplete or
    // onError, so it never terminates and keeps replaying its latest value to each new subscriber.
    // Each one starts false.
    val paywallShownInFlow: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val freeTrialExitCtaExperiment: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val shouldContinueFlow: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val prePaywallScreenSeen: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val isNewAndFreeTrial: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val isAddingTextSticker: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val prePaywallExperiment: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    // Starts from MessageTemplateUtil's emptyMessages rather than null, so the message list can be
    // read before any message is set.
    private var gcOrderMessages: List<GreetingCard.GCText> = MessageTemplateUtil().emptyMessages
}
