package com.jalmevel.android.ui.payment.checkout

import androidx.lifecycle.LiveData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
public class CheckoutViewModel : BaseViewModel {
    @Inject
	constructor(
        productRepository: ProductRepository,
        analyticsRepository: AnalyticsRepository,
        freeTrialV3Analytics: FreeTrialPayWallV3AnalyticsInteractor,
        paymentRepository: PaymentRepository,
        subscriptionRepository: SubscriptionRepository,
        determinePaymentUseCase: DeterminePaymentUseCase,
        promotionsRepository: PromotionsRepository,
        orderRepository: OrderRepository,
        expiredPaymentAnalyticsInteractor: ExpiredPaymentAnalyticsInteractor,
        checkoutFormatter: CheckoutFormatter
    ) : super() {
        this.freeTrialV3Analytics = freeTrialV3Analytics
        this.analyticsRepository = analyticsRepository
        this.paymentRepository = paymentRepository
        this.subscriptionRepository = subscriptionRepository
        this.productRepository = productRepository
        this.determinePaymentUseCase = determinePaymentUseCase
        this.promotionsRepository = promotionsRepository
        this.orderRepository = orderRepository
        this.expiredPaymentAnalyticsInteractor = expiredPaymentAnalyticsInteractor
        this.checkoutFormatter = checkoutFormatter
        // The screen starts with no payment method until a payment result or an added card
        // replaces it.
        paymentMethodViewModel = PaymentMethodViewModel(PaymentMethodType.None, null, false, false)
    }

    private var costCalculation: CostCalculationResult? = null
    private var currentProduct: Product? = null
    private var currentUserMembership: UserSubscription? = null
    private var currentUserMembershipPlan: MembershipPlan? = null
    private var freeTrialMembership: MembershipPlan? = null
    private var isCreditPacksUpsellSeen = false
    private var lastCreditCardAdded: Optional<PaymentMethod>? = null
    private var order: GreetingCardOrder? = null
    private lateinit var paymentDetails: PaymentDetails
    private lateinit var paymentParams: DeterminePaymentParams
    private var selectedMembership: MembershipPlan? = null

    private val productRepository: ProductRepository
    private val analyticsRepository: AnalyticsRepository
    private val freeTrialV3Analytics: FreeTrialPayWallV3AnalyticsInteractor
    private val paymentRepository: PaymentRepository
    val subscriptionRepository: SubscriptionRepository
    private val determinePaymentUseCase: DeterminePaymentUseCase
    private val expiredPaymentAnalyticsInteractor: ExpiredPaymentAnalyticsInteractor

    private var productType: String = ""
    /**
     * A BehaviorRelay replays the latest eligibility to later subscribers and never terminates
     * with an error.
     */
    private var isFreeTrialEligible: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private var checkoutFormatter: CheckoutFormatter

    private val mViewState = SingleLiveEvent<CheckoutUIState>()
    private val mViewAction = SingleLiveEvent<CheckoutUiActions>()

    val viewAction: LiveData<CheckoutUiActions>
        get() = mViewAction

    val viewState: LiveData<CheckoutUIState>
        get() = mViewState


    /**
     * PayWithPromotionOrCredits does not return, so the dialog is requested and the payment result
     * is still applied below. PayWithPromotion returns early and leaves the result unapplied until
     * the dialog is answered.
     */
    private fun showPaymentRequest(payment : DeterminePaymentResult, justUpdateView : Boolean = false) {
        if (payment is DeterminePaymentResult.PayWithPromotionOrCredits) {
            // We should ask user to apply promotion or credits in case user have both
            showPromotionDialog(if(payment.costCalc!!.isUserNeedsToBuyCredits()) PromotionsDialog.Type.REDEEM else PromotionsDialog.Type.REDEEM_OR_CREDITS)
        }
        if (payment is DeterminePaymentResult.PayWithPromotion) {
            // We should show promotion dialog in case user have only promotion to apply
            showPromotionDialog(PromotionsDialog.Type.REDEEM)
            return
        }
        if (payment is DeterminePaymentResult.CostInterface) {
            setDeterminePaymentResult(payment, justUpdateView)
        } else {
            setDeterminePaymentResult(payment, justUpdateView)
        }
    }


    private fun showPromotionDialog(dialogType : PromotionsDialog.Type) {
        // take(1) reads only the promotion current at call time. An empty Optional is filtered
        // out, so no dialog action is posted.
        addDisposable(promotionsRepository.currentPromotionStream.take(1).filter { it.isPresent }.map { it.get() }.subscribeOn(BaseRxSchedulers.io).observeOn(BaseRxSchedulers.main).subscribe({ promotion ->
            mViewAction.value = CheckoutUiActions.StartPromotionDialog(dialogType, promotion)
        }, RxV2ErrorHandler()))
    }

    var paymentMethodViewModel : PaymentMethodViewModel

    private val orderRepository : OrderRepository
    val promotionsRepository: PromotionsRepository

    private lateinit var paymentInfo : DeterminePaymentResult


    private fun subscribeToCurrentOrder() {
        // cast fails the stream when the current order is not a GreetingCardOrder. The error is
        // then logged and no further orders are stored.
        addDisposable(
            orderRepository.currentOrderStreamRefactored.cast(GreetingCardOrder::class.java)
                .subscribeOn(BaseRxSchedulers.io).observeOn(BaseRxSchedulers.main)
                .doOnNext { order = it }
                .subscribe({
            }, RxV2ErrorHandler { Timber.v("TnError:  " + it) })
        )

    }


    private fun subscribeToCurrentProduct() {
        addDisposable(productRepository.getCurrentProductStreamOnce().subscribeOn(BaseRxSchedulers.io).observeOn(BaseRxSchedulers.main).subscribe({
            currentProduct = it
        }, RxV2ErrorHandler()))
    }

    private fun subscribeToIsFreeTrialEligble() {

        addDisposable(subscriptionRepository.checkIfUserIsEligibleForFreeTrial(true)
            .subscribeOn(BaseRxSchedulers.io).observeOn(BaseRxSchedulers.main).subscribe({
            isFreeTrialEligible.accept(it)
        }, RxV2ErrorHandler()))
    }


    private fun subscribeToLastCreditCardAdded() {
        addDisposable(
            paymentRepository.getLastCreditCardAdded(true).subscribeOn(BaseRxSchedulers.io).observeOn(
             BaseRxSchedulers.main).subscribe({
            // The value is stored as the Optional wrapper, and null means nothing has arrived yet.
            // Callers unwrap it with orNull().
            lastCreditCardAdded = it
            }, RxV2ErrorHandler())
        )

    }

    private fun subscribeToPaymentDetails() {
        addDisposable(
            paymentRepository.paymentDetailsStream.subscribeOn(BaseRxSchedulers.io).observeOn(
                BaseRxSchedulers.main).subscribe({
                // paymentDetails stays uninitialised until this stream emits. Reading it earlier
                // throws.
                paymentDetails = it
            }, RxV2ErrorHandler())
        )
    }

    private fun subscribeToUserActiveMembership() {
        addDisposable(subscriptionRepository.lastSubscription
            .flatMap { res ->
                val (subId, _) = res
                subId.asSingle().flatMap { subscriptionRepository.getSubscriptionPlan(it.id) }
                    .map { Pair(it, res.second) }

            }
            .subscribeOn(BaseRxSchedulers.io).observeOn(
                BaseRxSchedulers.main).subscribe({

                // An empty Optional clears the stored plan or membership. Payment info is
                // refreshed only once a cost calculation exists, since this stream may emit first.
                currentUserMembershipPlan = it.first.orNull()
                currentUserMembership = it.second.orNull()
                costCalculation?.let {
                    refreshPaymentInfo(it)
                }
            }, RxV2ErrorHandler())
        )

    }

    /**
     * Result types not listed here, including promotion results, map to None.
     */
    private fun translateDeterminePaymentResultToViewModel(paymentInfo: DeterminePaymentResult): PaymentMethodViewModel {
        return when (paymentInfo) {
            is DeterminePaymentResult.PayWithGooglePay -> PaymentMethodViewModel(PaymentMethodType.GooglePay)
            is DeterminePaymentResult.PayWithPayPal -> PaymentMethodViewModel(PaymentMethodType.PayPal)
            is DeterminePaymentResult.PayWithCreditCard -> PaymentMethodViewModel(PaymentMethodType.CreditCard, paymentInfo.paymentMethod)
            is DeterminePaymentResult.PayWithCredits -> PaymentMethodViewModel(PaymentMethodType.Credits)
            else -> PaymentMethodViewModel(PaymentMethodType.None)
        }
    }


    /**
     * For REDEEM_OR_CREDITS, paymentInfo must already hold a result, or the lateinit read throws.
     */
    fun cancelPromotion(type : PromotionsDialog.Type) {
        if (type == PromotionsDialog.Type.REDEEM_OR_CREDITS)  {
            // in case we will cancel promotion application and there were credits we should just process credits.
            setDeterminePaymentResult(paymentInfo, false)
        } else   {
            // in case we will cancel promotion application and there were no credits we should close checkout screen
            mViewState.value = CheckoutUIState.DismissCheckout
        }

    }

    fun hideBanner() {
        // Hiding the banner needs no title or text, so empty strings are passed.
        val viewModel =  CheckoutUIState.ShowCheckoutBanner(CheckoutUIState.BannerType.BANNER_HIDE, "", "")
        mViewState.value = viewModel
    }

    /**
     * paymentParams is assigned first because onChoosePaymentMethodClick reads the lateinit field.
     * With updateView true, the loading state and screen-view report are skipped. Any error from
     * the use case dismisses the checkout.
     */
    fun init(paymentParams: DeterminePaymentParams, updateView: Boolean) {
        this.paymentParams = paymentParams
        productType = paymentParams.consumableType
        if (!updateView) {
            mViewState.value = CheckoutUIState.Loading(checkoutFormatter.getDefaultPaymentProgressMessage())
            reportScreenViewed()
        }
        addDisposable(determinePaymentUseCase.getAction(paymentParams)
            .subscribeOn(BaseRxSchedulers.io).observeOn(BaseRxSchedulers.main).subscribe({
                showPaymentRequest(it, updateView)
            }, RxV2ErrorHandler { mViewState.value = CheckoutUIState.DismissCheckout }))
    }

    /**
     * Closing the add-card screen is handled the same as cancelling payment.
     */
    fun onAddCardScreenDismissed() {
        onPaymentCanceled()
    }


    /**
     * Used on for "Choose payment method button".
     */
    fun onChoosePaymentMethodClick() {
        // init must have run before this, or paymentParams is uninitialised.
        if (paymentParams.screenType.isTrialPaymentScreen) {
            when (paymentParams.screenType) {
                CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING -> {
                    freeTrialV3Analytics.changePaymentButtonTapped()
                }
                else -> {
                    analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("freeTrialChangePaymentMethodTapped", shouldSendTrack = true))
                }
            }
        }

        // The flag is set when a membership is selected, a free-trial plan is known, or the
        // checkout is a gifting payment change.
        val addingTrialMethodToNonTrial = selectedMembership != null || freeTrialMembership != null || isGiftingCheckoutChangePayment()
        mViewState.value =
            CheckoutUIState.SwitchPaymentMethod(true, addingTrialMethodToNonTrial, paymentMethod = lastCreditCardAdded?.orNull(), paymentMethodViewModel = paymentMethodViewModel)

    }

    /**
     * BigDecimal(Double) keeps the exact binary value before rounding. For example, 1.005 is
     * stored as 1.00499999…, so HALF_UP at scale 2 gives 1.00, not 1.01.
     */
    fun onCreditBundleSelected(credits: Int, price: Double, id: String) {
        // The consumable type, credits and price are set on the repository before onPayClick,
        // which runs in the same call.
        paymentRepository.setConsumableTypeAndId("Topup", id)
        paymentRepository.setCredits(credits)
        val decimal = BigDecimal(price).setScale(2, RoundingMode.HALF_UP)
        paymentRepository.setConsumablePrice(decimal)
        onPayClick(true)
    }

    /**
     * A null card is ignored. The checkout button is rebuilt only when a membership is selected.
     */
    fun onCreditCardAdded(paymentMethod: PaymentMethod?) {
        if (paymentMethod != null) {
            paymentMethodViewModel = paymentMethodViewModel.copy(PaymentMethodType.CreditCard, paymentMethod)
            if (selectedMembership != null) {
                mViewState.value = CheckoutUIState.UpdateCheckoutButton(setCheckoutButton())
            }
        }
    }

    fun onCreditPackNotChosen() {
        // Payment goes ahead only after the credit-pack upsell has been seen. Otherwise declining
        // does nothing.
        if (isCreditPacksUpsellSeen) {
            onPayClick()
        }
    }

    fun onMembershipPaymentFailurePayPalTap() {
        changeMembershipPaymentPayPal()
        expiredPaymentAnalyticsInteractor.fullScreenPayPalTap()
    }

    fun onMembershipPaymentFailureUpdateCard() {
        addPaymentMethod()
        expiredPaymentAnalyticsInteractor.fullScreenUpdateMethodTapped()
    }

}
