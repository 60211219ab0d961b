package com.jalmevel.android.ui.payment.checkoutV2

import androidx.lifecycle.SavedStateHandle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.family_plan.FamilyPlanFormatter
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.payment.checkout.CheckoutFormatter
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.payment.checkout.FlowPayFormatter
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.use_cases.membership.MembershipCheckoutUseCase
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase
import com.jalmevel.android.use_cases.product_flow.CompletePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject

@HiltViewModel
class CheckoutViewModelV2 @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val productRepository: ProductRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val freeTrialV3Analytics: FreeTrialPayWallV3AnalyticsInteractor,
    private val paymentRepository: PaymentRepository,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    internal val subscriptionRepository: SubscriptionRepository,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val determinePaymentUseCase: DeterminePaymentUseCase,
    private val membershipCheckoutUseCase: MembershipCheckoutUseCase,
    private val completePaymentUseCase: CompletePaymentUseCase,
    private val membershipFormatter: MembershipFormatter,
    private val familyFormatter: FamilyPlanFormatter,
    internal val promotionsRepository: PromotionsRepository,
    private val expiredPaymentAnalyticsInteractor: ExpiredPaymentAnalyticsInteractor,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
    private val getStripePaymentMethodSetupTokenUseCase: GetStripePaymentMethodSetupTokenUseCase,
    internal val paymentPrefs: PaymentPrefs,
) : BaseViewModel<CheckoutUIStateV2, CheckoutUiEventsV2, ViewAction>() {

    /**
     * Throws if the saved state has no payment params under this key, so this screen can't be
     * built without them.
     */
    private val paymentParams = savedStateHandle.get<DeterminePaymentParams>("determine_payment_params")!!

    private var currentProduct: Product? = null

    private var paymentMethodViewModel: PaymentMethodViewModel = PaymentMethodViewModel(PaymentMethodType.None)

    private var currentUserMembership: UserSubscription? = null
    /**
     * These three are set later; reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentDetails: PaymentDetails
    private lateinit var paymentInfo: DeterminePaymentResult
    private lateinit var formatter: FlowPayFormatter

    private var order: GreetingCardOrder? = null
    private var costCalculation: CostCalculationResult? = null

    private var incentiveOfferWasShown: Boolean = false

    private var selectedMembership: MembershipPlan? = null

    private var currentUserMembershipPlan: MembershipPlan? = null

    private var checkoutBannerPlan: MembershipPlan? = null
    private var freeTrialMembership: MembershipPlan? = null

    private var stripeToken: String? = null
    private var plans: MutableList<MembershipPlan> = mutableListOf()
    private var planSetModel: PlanSetModel? = null
    private var isCreditPacksUpsellSeen: Boolean = false
    private var lastCreditCardAdded: Optional<PaymentMethod>? = null

    private var showCreditUpsellForMembersExperiment: Boolean = true
    private var productType: String = "PC"
    private var isChangePayment: Boolean = false

    private var shouldShowChangeButton: Boolean = true
    /**
     * BehaviorRelay replays its latest value, so a new subscriber gets the premium offer banner
     * until another type is pushed.
     */
    private var checkoutBannerType: BehaviorRelay<CheckoutUIStateV2.BannerType> = BehaviorRelay.createDefault(CheckoutUIStateV2.BannerType.BANNER_PREMIUM_OFFER)
    /**
     * Defaults to showing the incentive offer until a false value is pushed.
     */
    private var shouldShowIncentiveOffer: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
    private var checkoutFormatter: CheckoutFormatter = CheckoutFormatter()

    /**
     * The Stripe token refresh starts first so a token is more likely to be ready when Google Pay
     * is chosen.
     */
    init {
        refreshStripeToken()
        subscribeToUserActiveMembership()
        subscribeToPaymentDetails()
        subscribeToCurrentProduct()
        subscribeToLastCreditCardAdded()
        reportScreenViewed()

        // The loading state goes out before loadScreen so the UI shows progress while the screen
        // data loads.
        updateViewState(CheckoutUIStateV2.Loading(checkoutFormatter.getDefaultPaymentProgressMessage()))
        loadScreen()
    }

    /**
     * onConfirmed runs only when isConfirmed is exactly true; false or null does nothing here,
     * with no error dialog.
     */
    internal fun confirmMembershipPayment(paymentIntent: PaymentTransactionErrorResponse.PaymentIntent, onConfirmed: () -> Unit) {
        sendCoordinatorEvent(
            GlobalCoordinatorEvent.ConfirmPayment(
                paymentId = paymentIntent.paymentMethod?.id ?: "",
                clientSecret = paymentIntent.clientSecret ?: "",
                onConfirmed = { isConfirmed, _ ->
                    if (isConfirmed == true) onConfirmed()
                }
            )
        )
    }

    /**
     * On confirmation the payment is retried as 3DS approved; on false or null the user sees an
     * error and can try again.
     */
    private fun confirmPayment(paymentIntent: PaymentTransactionErrorResponse.PaymentIntent) {
        sendCoordinatorEvent(
            GlobalCoordinatorEvent.ConfirmPayment(
                paymentId = paymentIntent.paymentMethod?.id ?: "",
                clientSecret = paymentIntent.clientSecret ?: "",
                onConfirmed = { isConfirmed, _ ->
                    if (isConfirmed == true) {
                        // Stored before the retry below, with an empty string if the intent has no
                        // extId.
                        paymentRepository.setApprovedPaymentIntentId(paymentIntent.extId ?: "")
                        // Passing true marks this call as the retry after 3DS approval.
                        payForSimpleProduct(threeDSApprovedPayment = true)
                    } else {
                        updateViewEvent(CheckoutUiEventsV2.ShowErrorDialog)
                        // Puts the checkout button back into its normal state so the user can
                        // retry.
                        updateViewState(CheckoutUIStateV2.UpdateCheckoutButton(setCheckoutButton()))
                        // Fetches a new Stripe token before the user retries.
                        refreshStripeToken()
                    }
                }
            )
        )
    }

    private fun createGooglePayPaymentMethod() {
        // Worked out before the async call so the attach callback gets the screen type as it was
        // at launch.
        val isBuyingCredits = paymentParams.screenType == CheckoutUIState.PayScreenType.BUYING_CREDITS_VIEW
        // Google Pay starts only when a Stripe token has arrived; otherwise the same error path as
        // a failed confirmation runs.
        stripeToken?.let {
            sendCoordinatorEvent(
                GlobalCoordinatorEvent.PayWithGooglePay(
                    gPayToken = it,
                    amount = costCalculation?.costOfCreditsUserNeedsToBuy ?: BigDecimal.ZERO,
                    onAttached = { isAdded, _ ->
                        handlePaymentMethodCreationResult(isAdded, isBuyingCredits)
                    }
                )
            )
        } ?: run {
            updateViewEvent(CheckoutUiEventsV2.ShowErrorDialog)
            updateViewState(CheckoutUIStateV2.UpdateCheckoutButton(setCheckoutButton()))
            refreshStripeToken()
        }
    }
}
