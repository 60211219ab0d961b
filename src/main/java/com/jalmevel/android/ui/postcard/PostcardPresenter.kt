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
import com.jalmevel.android.repositories.AccountRepository
import com.jalmevel.android.repositories.AddressRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.ChallengeRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.HandwritingRepository
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.PostcardRepository
import com.jalmevel.android.repositories.ProductRepository
import com.jalmevel.android.repositories.PromotionsRepository
import com.jalmevel.android.repositories.SubscriptionRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.repositories.payment.PaymentRepository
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

    private var order: PostcardOrder? = null
    // Reading this before it is assigned throws UninitializedPropertyAccessException, so the
    // product must be set before any code uses it.
    lateinit var currentProduct: Product
    private var popPayload: OrderProposition.Payload? = null
    private var paywallShownCounter = 0
    private var lastCostCalculation: CostCalculationResult? = null
    private var partnershipPromotion: Promotion? = null
    private var premiumDialogShown = false

    // There is no default here, unlike the flags below, so subscribers wait for the first order to
    // be pushed rather than receiving a placeholder.
    private val currentOrder = BehaviorSubject.create<PostcardOrder>()
    // The false default gives new subscribers an immediate value. It also lets `.value!!` reads
    // succeed before anything has updated the flag.
    private val currentStampIsCustom = BehaviorSubject.createDefault(false)
    private val currentMapIsCustom = BehaviorSubject.createDefault(false)
    private val shouldAddSticker = BehaviorSubject.createDefault(false)
    private val shouldShowStickerDialog = BehaviorSubject.createDefault(false)
    private val shouldShowFilterDialog = BehaviorSubject.createDefault(false)
    private val shouldShowTemplatesDialog = BehaviorSubject.createDefault(false)
    // The picker starts on the Illustrations step until another step is pushed.
    private val currentPickerStep =
        BehaviorSubject.createDefault<ArtworkType>(ArtworkType.Illustrations)
    private var currentKeyboardState: KeyboardState = KeyboardState.Closed
    private var currentFlowStep: Int = 0
    private var isPhotoFiltersLayoutShowing = false
    private var isPickerVisible = false
    // A ConnectableObservable emits nothing until connect() is called, even when it already has
    // subscribers.
    private var pickerVisibilityObservable: ConnectableObservable<Boolean>? = null
    private var hasPermissionDialogBeenShown = false

    val paywallShownInFlow = BehaviorRelay.createDefault(false)
    val freeTrialExitCtaExperiment = BehaviorRelay.createDefault(false)
    val prePaywallExperiment = BehaviorRelay.createDefault(false)
    val preAddressBookFreeTrialPaywall = BehaviorRelay.createDefault(false)
    val shouldContinueFlow = BehaviorRelay.createDefault(false)
    val prePaywallScreenSeen = BehaviorRelay.createDefault(false)
    val isNewAndFreeTrial = BehaviorRelay.createDefault(false)
    // RxJava 2 relays cannot carry null, so an absent membership travels as an empty Optional.
    // There is no initial value, so subscribers receive nothing until the first membership is
    // accepted.
    val userMembership = BehaviorRelay.create<Optional<UserSubscription>>()
    val isAddingTextSticker = BehaviorRelay.createDefault(false)
    val isAddingMessageText = BehaviorRelay.createDefault(false)

    // Like currentOrder, this has no seed value, so nothing is emitted to subscribers until a
    // country is pushed.
    private val currentUserCountry = BehaviorSubject.create<Country>()

    private val stampManager = StampPreferencesManager()

    private var alreadyCheckedIfShouldShowFiltersTooltip = false
    private var defaultPostageDate: Long = 0

    // With a custom stamp, posts event 22 with the countries of the addresses that don't allow it
    private fun checkForStampUnsupportedAddresses(addresses: List<Address>) {
        // A list with a contains() check keeps the countries in first-seen order while dropping
        // repeats.
        val unsupportedStampCountries = ArrayList<Int>()
        // The subject is created with a default of false and never holds null, so this `!!` cannot
        // throw. Without a custom stamp the addresses are not examined at all and no event is
        // posted.
        if (currentStampIsCustom.value!!) {
            addresses.forEach { address ->
                if (!stampManager.isStampAllowed(address.countryId)) {
                    // Each country id is listed only once, in the order it first appears. For
                    // example, addresses in countries 5, 5 and 7 where none of them allow the
                    // stamp give [5, 7], not [5, 5, 7].
                    if (!unsupportedStampCountries.contains(address.countryId)) {
                        unsupportedStampCountries.add(address.countryId)
                    }
                }
            }
            // An empty address list, or one where every country allows the stamp, posts nothing.
            // Listeners should not wait for an empty event.
            if (unsupportedStampCountries.size > 0) {
                bus.post(PostcardEvent(22, unsupportedStampCountries))
            }
        }
    }

}
