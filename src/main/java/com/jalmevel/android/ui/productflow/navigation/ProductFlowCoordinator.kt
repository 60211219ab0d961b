package com.jalmevel.android.ui.productflow.navigation

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.ThemesRepositoryRefactored
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.FeatureNavigation
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper
import com.jalmevel.android.ui.address_book.user_profiles.UserProfileAnalyticsInteractor
import com.jalmevel.android.ui.history.DraftsAnalyticsInteractor
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor
import com.jalmevel.android.ui.payment.StripeHelper
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.howToVideo.view.FeatureVideo
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsDoneForOrderUseCase
import com.jalmevel.android.use_cases.event_reminders.EventReminderMarkAsDoneForOrderUseCase
import com.jalmevel.android.use_cases.gifting.ShowGiftFlowUseCase
import com.jalmevel.android.use_cases.greeting_card.GreetingCardRenderImagesUseCase
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase
import com.jalmevel.android.use_cases.postcard.PostcardRenderImagesUseCase
import com.jalmevel.android.use_cases.rating.ShowRatingOrderCompleteUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.DeleteOrderUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.OrderBackNextUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.OrderEmptyMessageUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.OrderFrontNextUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.ProductFlowStringFormatter
import com.jalmevel.android.use_cases.refactored_product_flow.ShowFlowFloatingTooltipUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.GcPackAddressBeforeNextUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.StartGcPackMessageSelectionUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetHowToVideoUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardFlowDestroyUseCase

import javax.inject.Inject

/**
 * Built by injection with all its collaborators. The var fields below are mutable state held on
 * this one instance.
 */
class ProductFlowCoordinator @Inject constructor(
    private val membershipPaywallUseCase: MembershipPaywallUseCase,
    internal val analyticsInteractor: ProductFlowAnalyticsInteractor,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val renderPostcardImagesUseCase: PostcardRenderImagesUseCase,
    private val renderGreetingCardImagesUseCase: GreetingCardRenderImagesUseCase,
    internal val orderFrontNextUseCase: OrderFrontNextUseCase,
    private val orderBackNextUseCase: OrderBackNextUseCase,
    private val showFlowFloatingTooltipUseCase: ShowFlowFloatingTooltipUseCase,
    private val getHowToVideoUseCase: GetHowToVideoUseCase,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val postcardFlowDestroyUseCase: PostcardFlowDestroyUseCase,
    private val deleteOrderUseCase: DeleteOrderUseCase,
    private val ratingOrderCompleteUseCase: ShowRatingOrderCompleteUseCase,
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    internal val getUsedPremiumFeaturesUseCase: GetUsedPremiumFeaturesUseCase,
    private val startGcPackMessageSelectionUseCase: StartGcPackMessageSelectionUseCase,
    private val gcPackAddressBeforeNextUseCase: GcPackAddressBeforeNextUseCase,
    private val showGiftFlowUseCase: ShowGiftFlowUseCase,
    private val experimentsRepository: ExperimentsRepository,
    private val orderEmptyMessageUseCase: OrderEmptyMessageUseCase,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    internal val accountRepositoryRefactored: AccountRepositoryRefactored,
    internal val draftsAnalyticsInteractor: DraftsAnalyticsInteractor,
    private val userProfileAnalyticsInteractor: UserProfileAnalyticsInteractor,
    internal val eventRemindersHelper: EventRemindersHelper,
    private val eventReminderUseCase: EventReminderMarkAsDoneForOrderUseCase,
    private val christmasEventUseCase: ChristmasEventMarkAsDoneForOrderUseCase,
    internal val eventRemindersAnalyticsInteractor: EventRemindersAnalyticsInteractor,
    private val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor,
    private val themesRepository: ThemesRepositoryRefactored,
    private val stripeHelper: StripeHelper,
    private val featureNavigation: FeatureNavigation,
    private val formatter: ProductFlowStringFormatter,
    internal val addressRepository: AddressRepositoryRefactored
) : Coordinator() {

    // region variables
    lateinit var productGroupHandle: String
    // This is lateinit, like productGroupHandle above, so reading it before it is set throws
    // rather than giving an empty handle. Check ::productHandle.isInitialized where the order of
    // setup is uncertain.
    lateinit var productHandle: String
    // Null until display info is assigned, so readers must handle its absence.
    internal var productDisplayInfo: ProductEntity.DisplayInfo? = null
    // Null until an entity is assigned, and it is private to this class.
    private var productEntity : ProductEntity? = null
    // Unlike currentProductStep below, this has no default value. Reading it before the first
    // assignment throws UninitializedPropertyAccessException, so any reader must run after it is
    // set.
    lateinit var currentEditorStep: ProductFlowStep
    // Starts at OrderLoadingScreen, so there is always a non-null product step, even before
    // anything has been assigned.
    internal var currentProductStep: ProductFlowStep = ProductFlowStep.OrderLoadingScreen
    // Starts at one rather than zero.
    private var numberOfAddresses = 1
    // This is the only flag in this block that starts true. The other flags start false.
    private var recipientHasGiftsAvailable = true
    private var userHadRemovedGift = false
    private var giftFlowSeen = false
    private var isGiftFirstFlow = false

    private var paywallSeen = false
    private var gcPackMessageOptionsSeen = false
    private var isCutoutFlow = false
    private var membershipFeatureDialogSeen = false
    private var emptyMessageSeen = false

    private var featureVideo: FeatureVideo? = null

    // Both flags start false and are private, so they change only through this class.
    private var isShowingFeatureHighlight: Boolean = false
    private var isLandscape: Boolean = false
    internal var sharedUserSelectedImageUri: Uri? = null
    // Null until a launcher is assigned, so every use must handle the null case. The launcher's
    // input type is the ResultReceiver interface declared below.
    private var pickImageLauncher: ActivityResultLauncher<ResultReceiver>? = null
    // endregion

    // region flow_destination_contracts
    interface ResultReceiver {
        /**
         * A result arrives as a string key plus a Bundle, so one receiver can tell several results
         * apart by key.
         */
        fun onResultReceived(key: String, bundle: Bundle)
    }
    // endregion

}
