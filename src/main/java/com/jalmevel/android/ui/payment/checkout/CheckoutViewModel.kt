package com.jalmevel.android.ui.payment.checkout

import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.AddOnProductsRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.family_plan.FamilyPlanFormatter
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.use_cases.membership.MembershipCheckoutUseCase
import com.jalmevel.android.use_cases.product_flow.CompletePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val freeTrialV3Analytics: FreeTrialPayWallV3AnalyticsInteractor,
    private val paymentRepository: PaymentRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val determinePaymentUseCase: DeterminePaymentUseCase,
    private val membershipCheckoutUseCase: MembershipCheckoutUseCase,
    private val completePaymentUseCase: CompletePaymentUseCase,
    private val membershipFormatter: MembershipFormatter,
    private val familyFormatter: FamilyPlanFormatter,
    private val promotionsRepository: PromotionsRepository,
    private val orderRepository: OrderRepository,
    private val determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
    private val addOnProductsRepository: AddOnProductsRepository,
    private val expiredPaymentAnalyticsInteractor: ExpiredPaymentAnalyticsInteractor,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor
) : BaseViewModel() {

    private val mViewState = SingleLiveEvent<CheckoutUIState>()
    private val mViewAction = SingleLiveEvent<CheckoutUiActions>()

    private var lastCreditCardAdded: Optional<PaymentMethod>? = null

    private var order: GreetingCardOrder? = null

    private var selectedMembership: MembershipPlan? = null

    private var freeTrialMembership: MembershipPlan? = null

    private var planSetModel: PlanSetModel? = null

    private var costCalculation: CostCalculationResult? = null

    private var currentProduct: Product? = null

    private var showCreditUpsellForMembersExperiment: Boolean = true
    /**
     * The lateinit fields below must be assigned before any method reads them. Otherwise the read
     * throws instead of yielding null.
     */
    private lateinit var paymentParams: DeterminePaymentParams

    private lateinit var paymentInfo: DeterminePaymentResult
    private lateinit var paymentDetails: PaymentDetails
    private lateinit var formatter: FlowPayFormatter
    private var giftingProduct: AddOnProduct? = null
    private var isChangePayment = false
    private var isCreditPacksUpsellSeen: Boolean = false
    var paymentMethodViewModel = PaymentMethodViewModel(PaymentMethodType.None)
    /**
     * This starts as an empty mutable list, so callers never see null before plans are loaded.
     */
    private var plans: MutableList<MembershipPlan> = emptyList<MembershipPlan>().toMutableList()
    private var productType = "PC"

    private var currentUserMembershipPlan: MembershipPlan? = null

    private var currentUserMembership: UserSubscription? = null

    private var shouldShowChangeButton = true
    /**
     * BehaviorRelay replays its latest value, so every subscriber gets the premium-offer banner at
     * once until another type is pushed.
     */
    private var checkoutBannerType: BehaviorRelay<CheckoutUIState.BannerType> =
        BehaviorRelay.createDefault(CheckoutUIState.BannerType.BANNER_PREMIUM_OFFER)

    /**
     * Trial eligibility starts as false, so subscribers treat the user as ineligible until a real
     * value is accepted.
     */
    private var isFreeTrialEligible: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    private var checkoutFormatter = CheckoutFormatter()

    private var incentiveOfferWasShown = false

    /**
     * These subscriptions start when the view model is constructed, so repository data can arrive
     * before the screen sends its first action.
     */
    init {
        subscribeToUserActiveMembership()
        subscribeToIsFreeTrialEligble()
        subscribeToPaymentDetails()
        subscribeToCurrentProduct()
        subscribeToCurrentOrder()
        subscribeToLastCreditCardAdded()
    }

    private fun addPaymentMethod() {
        // This reads paymentParams, which is lateinit, so it throws
        // UninitializedPropertyAccessException if called before the params are assigned. With no
        // current membership, currentSubscription becomes an empty string rather than null.
        mViewState.value = CheckoutUIState.AddPaymentMethod(
            isChangePayment = isChangePayment,
            currentSubscription = currentUserMembership?.subscriptionId ?: "",
            addonId = giftingProduct?.addonProductId,
            recipientData = giftingProduct?.recipientData,
            isGiftingChangePayment = isGiftingCheckoutChangePayment(),
            isFreeTrialPayment = !paymentParams.screenType.isTrialPaymentScreen(),
            currentPromotion = paymentParams.promotionHandle,
            isPaymentExpiredUpdate = paymentParams.isPaymentExpiredUpdate
        )
    }

    private fun changeMembershipCardPayment(paymentMethodViewModel: PaymentMethodViewModel) {
        // The subscription is reloaded only after the payment-method change succeeds, so the
        // refreshed state carries the new card. The work runs on io, but results are observed on
        // main because LiveData.setValue must be called from the main thread. A failure in either
        // step goes to RxV2ErrorHandler and sets no state.
        addDisposable(
            subscriptionRepository.changePaymentMethodForSubscription(
                currentUserMembership?.subscriptionId,
                paymentMethodViewModel.paymentMethod?.paymentMethodId
            ).flatMap { subscriptionRepository.initUserSubscription() }
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({
                    // The expired-payment analytics event is sent only when this checkout was
                    // opened to update an expired payment.
                    if (paymentParams.isPaymentExpiredUpdate) {
                        expiredPaymentAnalyticsInteractor.paymentMethodUpdated()
                    }
                    mViewState.value = CheckoutUIState.SwitchPaymentMethod(false)
                    // SwitchPaymentMethod(false) is set first so observers see the switch closed
                    // before the success state. Both values reach observers because each setValue
                    // call notifies them synchronously on the main thread.
                    mViewState.value = CheckoutUIState.SimplePaymentSuccessful
                }, RxV2ErrorHandler())
        )
    }

    fun getViewState(): MutableLiveData<CheckoutUIState> = mViewState
    fun getViewAction(): SingleLiveEvent<CheckoutUiActions> = mViewAction
}
