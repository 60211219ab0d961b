/*
 * Runs the checkout screen. Callers pass DeterminePaymentParams to init, DeterminePaymentUseCase
 * turns them into a DeterminePaymentResult, and setDeterminePaymentResult then picks a state
 * builder by screen type; each builder publishes a CheckoutUIState.Success that holds a button
 * made by setCheckoutButton. A pay tap goes through onPayClick, which branches on
 * PaymentMethodType: PayPal and Google Pay fetch a Braintree token and hand it to the view, a card
 * is charged through one of the use cases, and a missing method asks the view to add one. Outcomes
 * become success states, or go to onPaymentProcessingError, which reports analytics and redraws
 * the screen. Streams subscribed in the init block fill shared mutable fields (payment details,
 * product, order, last card, user membership) that the builders read later, and init must set
 * paymentParams before any getter that reads it runs.
 */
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
import com.jalmevel.android.R
import io.reactivex.Flowable
import io.reactivex.rxkotlin.zipWith
import com.jalmevel.android.analytics.events.payment.PaymentErrorType
import com.jalmevel.android.network.entities.requests.membership.MembershipGiftingRequest
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.GiftRedeemSuccessful
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.Loading
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.MembershipPaymentSuccessful
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.PayScreenType
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.SimplePaymentSuccessful
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.StartGooglePayPayment
import com.jalmevel.android.ui.payment.checkout.CheckoutUiActions.ShowGiftExpiredDialog
import com.jalmevel.android.use_cases.membership.MembershipCheckoutParams
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase
import java.math.BigDecimal
import com.instabug.library.Instabug
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.payment.PaymentFailureAnalyticsReport
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.CheckoutButton
import com.jalmevel.android.ui.paywall.PlanBenefit
import com.jalmevel.android.utils.PriceUtils
import com.jalmevel.android.objecttypes.Consumable
import androidx.lifecycle.LiveData
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import java.math.RoundingMode
import timber.log.Timber
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import java.net.SocketTimeoutException

/**
 * Hilt-injected view model. Most collaborators are private, but subscriptionRepository is internal
 * and so can be reached from elsewhere in the module. The constructor only stores dependencies;
 * the init block below starts the background subscriptions.
 */
@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val freeTrialV3Analytics: FreeTrialPayWallV3AnalyticsInteractor,
    private val paymentRepository: PaymentRepository,
    internal val subscriptionRepository: SubscriptionRepository,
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

    /**
     * Main screen-state channel. Several methods set it two or more times in a row, for example
     * SwitchPaymentMethod and then SimplePaymentSuccessful, so each value is a separate
     * instruction to the view rather than a snapshot to diff against.
     */
    private val mViewState = SingleLiveEvent<CheckoutUIState>()
    /**
     * One-off UI actions such as dialogs and upsell sheets. Kept apart from mViewState so these
     * events do not overwrite the current screen state; viewAction exposes it read-only.
     */
    private val mViewAction = SingleLiveEvent<CheckoutUiActions>()

    /**
     * Null until the getLastCreditCardAdded subscription emits. onChoosePaymentMethodClick passes
     * its content, or null, to the switcher as lastCardUsed.
     */
    private var lastCreditCardAdded: Optional<PaymentMethod>? = null

    /**
     * Filled by subscribeToCurrentOrder. Only refreshPaymentInfo reads it, and then only for the
     * base card's gcPackOption handed to the pay formatter.
     */
    private var order: GreetingCardOrder? = null

    /**
     * Plan the user is checking out, set by setMembershipData and by the plan chosen via
     * onMembershipPlanSelected. Most membership builders dereference it with !!, so those screens
     * require a result whose membership is non-null.
     */
    private var selectedMembership: MembershipPlan? = null

    /**
     * Assigned in setMembershipData only when the screen is a trial payment screen. Where it is
     * set it takes precedence over selectedMembership for button text and for the plan sent to
     * payForMembership.
     */
    private var freeTrialMembership: MembershipPlan? = null

    /**
     * First taken from the result's planSet in setMembershipData. initializeRecyclerViewWithPlans
     * then replaces it with a copy that holds the sorted and translated plan list.
     */
    private var planSetModel: PlanSetModel? = null

    /**
     * Set only by setProductFlowData, so a non-null value marks a product (non-membership)
     * checkout. Each later membership-stream emission calls refreshPaymentInfo while it is
     * non-null.
     */
    private var costCalculation: CostCalculationResult? = null

    /**
     * Product from the one-shot product stream. refreshPaymentInfo uses its display info for the
     * formatter and its groupHandle for the viewed events.
     */
    private var currentProduct: Product? = null

    /**
     * Starts true and is not reassigned in this class. It selects the member upsell variant that
     * has a back button and no "no thanks". It also goes into the formatter's last flag, combined
     * with the user not being on a trial.
     */
    private var showCreditUpsellForMembersExperiment: Boolean = true
    /**
     * Set first thing in init(). Every screen-type predicate below reads it, so calling almost any
     * method before init throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentParams: DeterminePaymentParams

    /**
     * Assigned only through onInitPaymentInfo. onPaymentCanceled checks isInitialized before using
     * it. setProductFlowData, cancelPromotion, determinePromotionPayment and
     * onPaymentProcessingError read it directly.
     */
    private lateinit var paymentInfo: DeterminePaymentResult
    /**
     * Written by every emission of paymentDetailsStream. Google Pay, PayPal and simple-product
     * payments read currency, total and credits from it, so it must have emitted before those run.
     */
    private lateinit var paymentDetails: PaymentDetails
    /**
     * Rebuilt on each refreshPaymentInfo call. The flow state takes its copy and extraCopy from
     * it.
     */
    private lateinit var formatter: FlowPayFormatter
    /**
     * Add-on product being gifted, taken from a GiftInterface result by setGiftingData. Null
     * outside gifting, so the gifting requests fall back to empty strings and 0.
     */
    private var giftingProduct: AddOnProduct? = null
    /**
     * Set to true for PAYMENT_CHANGE and MEMBERSHIP_PAYMENT_FAILURE_UPDATE and never reset here.
     * While it is true, a selected method changes the subscription's payment, and closing the
     * switcher without a choice dismisses checkout.
     */
    private var isChangePayment = false
    /**
     * Becomes true once an upsell with a "no thanks" option has been shown. onCreditPackNotChosen
     * only continues to payment when it is true, and the trial-upsell path is skipped after it is
     * set.
     */
    private var isCreditPacksUpsellSeen: Boolean = false
    /**
     * Current payment method. It starts as None and is replaced by setDeterminePaymentResult,
     * onCreditCardAdded and onPaymentMethodSelected. Its type drives every button builder and the
     * branch taken in onPayClick.
     */
    var paymentMethodViewModel = PaymentMethodViewModel(PaymentMethodType.None)
    /**
     * Plans listed on membership screens. initializeRecyclerViewWithPlans sorts this list in
     * place, and the family and trial builders filter copies of it.
     */
    private var plans: MutableList<MembershipPlan> = emptyList<MembershipPlan>().toMutableList()
    /**
     * Defaults to "PC" and is overwritten by init with paymentParams.consumableType. The
     * free-trial formatters receive it as productHandle.
     */
    private var productType = "PC"

    /**
     * Plan of the user's current subscription, from the lastSubscription stream. Null for users
     * without a subscription, which enables the premium banner and skips member upsells.
     */
    private var currentUserMembershipPlan: MembershipPlan? = null

    /**
     * Written both by the lastSubscription stream and by setMembershipData, so whichever runs last
     * wins. Null means a new subscription rather than an upgrade or plan change.
     */
    private var currentUserMembership: UserSubscription? = null

    /**
     * Stays true until setProductFlowData sets it to whether the result is PayWithCredits. It
     * becomes showChangePaymentMethod in the product flow state.
     */
    private var shouldShowChangeButton = true
    /**
     * Relay that starts at the premium-offer banner. Only showMembershipUpsellCheckoutBanner
     * pushes into it, and this class does not read it.
     */
    private var checkoutBannerType: BehaviorRelay<CheckoutUIState.BannerType> =
        BehaviorRelay.createDefault(CheckoutUIState.BannerType.BANNER_PREMIUM_OFFER)

    /**
     * Starts false and receives the eligibility value from subscribeToIsFreeTrialEligble; this
     * class does not read it.
     */
    private var isFreeTrialEligible: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Supplies the progress and redeem-error messages used with Loading and ShowErrorMessage.
     */
    private var checkoutFormatter = CheckoutFormatter()

    /**
     * Stays false in this class, so the !incentiveOfferWasShown term in showCreditUpselIfNeeded is
     * always true here.
     */
    private var incentiveOfferWasShown = false

    /**
     * These subscriptions start when the view model is created, before init(paymentParams). The
     * membership subscription only renders once costCalculation is set, and that happens after
     * init, so its handler does not reach paymentParams early.
     */
    init {
        subscribeToUserActiveMembership()
        subscribeToIsFreeTrialEligble()
        subscribeToPaymentDetails()
        subscribeToCurrentProduct()
        subscribeToCurrentOrder()
        subscribeToLastCreditCardAdded()
    }

    /**
     * Asks the view to open the add-card flow. On trial payment screens payAfterAddingCard is
     * false, so the card is only stored. Elsewhere the view may pay straight after adding. A
     * missing membership id is sent as an empty string.
     */
    private fun addPaymentMethod() {
        mViewState.value = CheckoutUIState.AddPaymentMethod(
            isPaymentChange = isChangePayment,
            userMembershipId = currentUserMembership?.subscriptionId ?: "",
            giftingProductId = giftingProduct?.addonProductId,
            giftingRecipientData = giftingProduct?.recipientData,
            isGiftingChangePayment = isGiftingCheckoutChangePayment,
            payAfterAddingCard = !paymentParams.screenType.isTrialPaymentScreen,
            promotionHandle = paymentParams.promotionHandle,
            isUpdatingExpiredPayment = paymentParams.isPaymentExpiredUpdate
        )
    }

    /**
     * Moves an existing subscription to the chosen saved method by id, then waits for the first
     * value of jalmevelSubscriptions so the cached subscriptions are up to date before success is
     * shown. Errors only reach RxV2ErrorHandler and no state is emitted.
     */
    private fun changeMembershipCardPayment(paymentMethodViewModel: PaymentMethodViewModel) {
        addDisposable(
            subscriptionRepository.changePaymentMethodForSubscription(
                currentUserMembership?.subscriptionId,
                paymentMethodViewModel.paymentMethod?.paymentMethodId
            ).flatMap { subscriptionRepository.jalmevelSubscriptions.firstOrError() }
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({
                    // The expired-payment analytics event fires only when this checkout was opened
                    // to replace an expired payment method.
                    if (paymentParams.isPaymentExpiredUpdate) {
                        expiredPaymentAnalyticsInteractor.paymentMethodUpdated()
                    }
                    // First closes the method switcher, then reports success; the view receives
                    // both values in this order.
                    mViewState.value = CheckoutUIState.SwitchPaymentMethod(false)
                    mViewState.value = CheckoutUIState.SimplePaymentSuccessful
                }, RxV2ErrorHandler())
        )
    }

    /**
     * Hands out the mutable live data itself, so the caller can also post values into it.
     */
    fun getViewState(): MutableLiveData<CheckoutUIState> = mViewState

    /**
     * Takes one Braintree token and asks the view to start Google Pay as a membership payment
     * change. Amount and currency come from paymentDetails, which must already have emitted.
     */
    private fun changeMembershipPaymentGooglePay() {
        addDisposable(
            paymentRepository
                .braintreeToken
                .take(1)
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe(
                    { clientToken ->
                        mViewState.value =
                            CheckoutUIState.StartGooglePayPayment(
                                CheckoutUIState.StartGooglePayPayment.GooglePayPaymentData(
                                    paymentDetails.currencyCode,
                                    paymentDetails.totalPrice,
                                    braintreeToken = clientToken,
                                    isMembership = true,
                                    isChangePayment = true,
                                )
                            )
                    },
                    RxV2ErrorHandler(),
                ),
        )
    }

    /**
     * Same as the Google Pay variant but for PayPal, and it also forwards whether an expired
     * payment is being updated. Used both for changing a method and for the payment-failure PayPal
     * tap.
     */
    private fun changeMembershipPaymentPayPal() {
        addDisposable(
            paymentRepository
                .braintreeToken
                .take(1)
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe(
                    { clientToken ->
                        mViewState.value =
                            CheckoutUIState.StartPayPalPayment(
                                CheckoutUIState.StartPayPalPayment.PayPalPaymentData(
                                    paymentDetails.currencyCode,
                                    paymentDetails.totalPrice,
                                    braintreeToken = clientToken,
                                    isMembership = true,
                                    isChangePayment = true,
                                    isUpdatingExpiredPayment = paymentParams.isPaymentExpiredUpdate,
                                ),
                            )
                    },
                    RxV2ErrorHandler(),
                ),
        )
    }

    /**
     * On success this only forwards the stored paymentInfo. Errors go to
     * RxV2ErrorHandler and no state is emitted.
     */
    private fun determinePromotionPayment() {
        addDisposable(
            determinePromotionBundlePaymentUseCase.getAction()
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe(
                    {
                        // keepSamePaymentMethod defaults to true, so the method the user already
                        // picked stays unless it is None.
                        setDeterminePaymentResult(paymentInfo)
                    },
                    RxV2ErrorHandler(),
                ),
        )
    }

    /**
     * Prefers the linked plan's handle over the plan's own handle. A null plan or a null handle
     * gives "". Example: a current plan with a linked plan whose handle is "x" returns "x";
     * without a link it returns the plan's own handle.
     */
    private fun getCorrectPlanHandle(): String {
        return if (currentUserMembershipPlan?.linkedPlan != null) {
            currentUserMembershipPlan?.linkedPlan?.handle ?: return ""
        } else {
            currentUserMembershipPlan?.handle ?: return ""
        }
    }

    /**
     * Same preference as getCorrectPlanHandle but returns the plan object; a null plan stays null.
     */
    private fun getCorrectPlan(plan: MembershipPlan?): MembershipPlan? {
        return plan?.linkedPlan ?: plan
    }

    /**
     * Button for the general membership screens. The text names the trial plan when there is one,
     * otherwise the selected plan. isUpgrade is true on upgrade and incentive screens for PayPal,
     * card and Google Pay. The fallback branch counts only the upgrade screen and also marks
     * period changes.
     */
    private fun getMembershipFlowCheckoutButton(): CheckoutUIState.CheckoutButton {
        // Null for non-card methods. Each branch passes "" in that case.
        val cardEnding = paymentMethodViewModel.paymentMethod?.cardEnding
        // Card payments use isCreditCard = true. The PayPal and Google Pay helper below uses
        // hasMethodIcon instead.
        fun getCheckoutButtonTextWithCard(
            paymentCardEnding: String,
            isUpgrade: Boolean,
        ): String {
            return membershipFormatter.getMembershipCheckoutText(
                freeTrialMembership ?: selectedMembership,
                paymentCardEnding,
                isCreditCard = true,
                isUpgrade = isUpgrade,
            )
        }
        fun getCheckoutButtonText(
            paymentCardEnding: String,
            isUpgrade: Boolean,
        ): String {
            return membershipFormatter.getMembershipCheckoutText(
                freeTrialMembership ?: selectedMembership,
                paymentCardEnding,
                isUpgrade = isUpgrade,
                hasMethodIcon = true,
            )
        }
        // PayPal and Google Pay get brand icons and background colours; the card and fallback
        // branches pass -1 as the icon, like the other text-only buttons in this class.
        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIState.CheckoutButton(
                    text =
                        getCheckoutButtonText(
                            cardEnding ?: "",
                            isUpgrade =
                                paymentParams.screenType ==
                                    CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW ||
                                    paymentParams.screenType == CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW,
                        ),
                    icon = R.drawable.button_icon_paypal_blue,
                    bgColor = R.color.white,
                )
            }

            PaymentMethodType.CreditCard -> {
                CheckoutUIState.CheckoutButton(
                    text =
                        getCheckoutButtonTextWithCard(
                            cardEnding ?: "",
                            isUpgrade =
                                paymentParams.screenType ==
                                    CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW ||
                                    paymentParams.screenType == CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW,
                        ),
                    icon = -1,
                )
            }

            PaymentMethodType.GooglePay -> {
                CheckoutUIState.CheckoutButton(
                    text =
                        getCheckoutButtonText(
                            cardEnding ?: "",
                            isUpgrade =
                                paymentParams.screenType ==
                                    CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW ||
                                    paymentParams.screenType == CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW,
                        ),
                    icon = R.drawable.google_pay,
                    bgColor = R.color.tn_black,
                    isGooglePay = true,
                )
            }

            else -> {
                // Reached for None and Credits. Here the text also depends on whether the screen
                // is a period change.
                CheckoutUIState.CheckoutButton(
                    text =
                        membershipFormatter.getMembershipCheckoutText(
                            freeTrialMembership ?: selectedMembership,
                            cardEnding ?: "",
                            isUpgrade =
                                paymentParams.screenType ==
                                    CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW,
                            isSwitchPeriod =
                                paymentParams.screenType ==
                                    CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW,
                        ),
                    icon = -1,
                )
            }
        }
    }

    /**
     * Gifting button with fixed English texts. On the payment-change screen the card text is "Use
     * card ending **1234"; in the normal gifting flow it is "Pay with card ****1234". A null
     * cardEnding is rendered as the word null by the string template.
     */
    private fun getGiftingMembershipFlowButton(): CheckoutUIState.CheckoutButton {
        val cardEnding = paymentMethodViewModel.paymentMethod?.cardEnding
        val isPaymentChange =
            paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING_PAYMENT_CHANGE
        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIState.CheckoutButton(
                    text = if (isPaymentChange) "Add " else "",
                    icon = R.drawable.button_icon_paypal_blue,
                )
            }

            PaymentMethodType.CreditCard -> {
                CheckoutUIState.CheckoutButton(
                    text =
                        if (isPaymentChange) {
                            "Use card ending **$cardEnding"
                        } else {
                            "Pay with card ****$cardEnding"
                        },
                    icon = -1,
                )
            }

            PaymentMethodType.GooglePay -> {
                CheckoutUIState.CheckoutButton(
                    text = if (isPaymentChange) "Add " else "",
                    icon = R.drawable.google_pay,
                    isGooglePay = true,
                )
            }

            else -> {
                CheckoutUIState.CheckoutButton(
                    text =
                        if (isPaymentChange) {
                            "Add payment card"
                        } else {
                            "Pay"
                        },
                    icon = -1,
                )
            }
        }
    }

    /**
     * The text is built once with an empty card ending and the trial-V2 flag, and only the icon
     * changes by method. There is no card branch, so a card lands in the fallback with icon -1.
     */
    private fun getFreeTrialV2CheckoutButton(): CheckoutUIState.CheckoutButton {
        val buttonText =
            membershipFormatter.getMembershipCheckoutText(
                freeTrialMembership ?: selectedMembership,
                cardEnding = "",
                trialV2Screen = true,
            )
        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIState.CheckoutButton(
                    text = buttonText,
                    icon = R.drawable.button_icon_paypal_blue,
                )
            }

            PaymentMethodType.GooglePay -> {
                CheckoutUIState.CheckoutButton(
                    text = buttonText,
                    icon = R.drawable.google_pay,
                )
            }

            else -> {
                CheckoutUIState.CheckoutButton(
                    text = buttonText,
                    icon = -1,
                )
            }
        }
    }

    /**
     * Picks one of five image sizes by credit count and appends it to a fixed base address.
     * Examples: 3 or any negative value gives "5", 12 gives "10", 39 gives "20", 60 gives "40",
     * and 61 or more gives "100".
     */
    private fun getCreditPackBundleImageName(credits: Int): String {
        return "https://cdn.cardmaker.example/android/CreditSlider/${
            when (credits) {
                in Int.MIN_VALUE..5 -> "5"
                in 6..14 -> "10"
                in 15..39 -> "20"
                in 40..60 -> "40"
                else -> "100"
            }
        }.png"
    }

    /**
     * Chooses the translation key for the terms body. For an existing member it returns the
     * same-set key when there is no plan set or the user's plan id is in it. If planIds is null,
     * indexOf yields null, which is not -1, so that case also takes the same-set key.
     */
    private fun getMembershipBodyKey(): String {
        return if (currentUserMembership != null) {
            if (planSetModel == null ||
                planSetModel?.planIds?.indexOf(
                    currentUserMembership?.planId ?: "",
                ) != -1
            ) {
                "MEMBERSHIP_UPGRADE_CHECKOUT_DESCRIPTION_SAME_SET"
            } else {
                "MEMBERSHIP_UPGRADE_CHECKOUT_DESCRIPTION"
            }
        } else {
            // New subscribers: a trial plan wins first, then 12-month plans (with a B2B wording
            // when coming from the B2B flow), then 1-month plans, and any other length gets the
            // generic terms key.
            if (selectedMembership?.payload?.isTrial == true) {
                "MEMBERSHIP_V4_FREE_TRIAL_CHECKOUT_TC"
            } else if (selectedMembership?.validMonths == 12) {
                if (paymentParams.isFromB2BFlow) {
                    "B2B_MEMBERSHIP_PLAN_YEARLY_BILLING"
                } else {
                    "MEMBERSHIP_PLAN_YEARLY_BILLING"
                }
            } else {
                if (selectedMembership?.validMonths == 1) {
                    "MEMBERSHIP_PLAN_MONTHLY_BILLING"
                } else {
                    "MEMBERSHIP_V4_CHECKOUT_TC"
                }
            }
        }
    }

    /**
     * Used for period changes, downgrades and incentive screens. Downgrades and period changes
     * always show the translated pay CTA with no icon, whatever the method. Otherwise PayPal and
     * Google Pay show only their icon, and isGooglePay stays false even for Google Pay.
     */
    private fun getMembershipFlowCheckoutButtonV2() : CheckoutUIState.CheckoutButton {
        if (isDowngrading) return CheckoutUIState.CheckoutButton(membershipFormatter.getSimpleTranslation("MEMBERSHIP_CHANGE_CHECKOUT_FOOTER_PAY_CTA"), -1, 0, false, false)

        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIState.CheckoutButton(
                    "",
                    R.drawable.button_icon_paypal_blue,
                    R.color.white,
                    isGooglePay = false,
                    isPayingWithCard = false
                )
            }
            PaymentMethodType.GooglePay -> {
                CheckoutUIState.CheckoutButton(
                    "",
                    R.drawable.google_pay,
                    R.color.tn_black,
                    isGooglePay = false,
                    isPayingWithCard = false
                )
            }
            PaymentMethodType.CreditCard -> {
                CheckoutUIState.CheckoutButton(
                    membershipFormatter.getSimpleTranslation("MEMBERSHIP_CHANGE_CHECKOUT_FOOTER_PAY_CTA"), -1, 0, false, false)
            }
            else -> {
                CheckoutUIState.CheckoutButton(membershipFormatter.getSimpleTranslation("MEMBERSHIP_CHANGE_CHECKOUT_FOOTER_PAY_CTA"), -1, 0, false, false)
            }
        }
    }

    /**
     * Floating V3 button. PayPal and Google Pay are icon-only. A card shows the translated CTA
     * with isPayingWithCard set, which changes the floating footer title; any other type shows the
     * literal "START".
     */
    private fun getMembershipFlowCheckoutButtonV3(): CheckoutUIState.CheckoutButton {
        val payNow = membershipFormatter.getSimpleTranslation("MEMBERSHIP_FREE_TRIAL_FLOATING_CHECKOUT_CTA")
        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIState.CheckoutButton(
                    "",
                    R.drawable.button_icon_paypal_blue,
                    R.color.white,
                    isGooglePay = false,
                    isPayingWithCard = false
                )
            }
            PaymentMethodType.GooglePay -> {
                CheckoutUIState.CheckoutButton(
                    "",
                    R.drawable.google_pay,
                    R.color.black,
                    isGooglePay = false,
                    isPayingWithCard = false
                )
            }
            PaymentMethodType.CreditCard -> {
                // Unlike V2, the card button here is built with isPayingWithCard = true.
                CheckoutUIState.CheckoutButton(payNow, -1, 0, isGooglePay = false, isPayingWithCard = true,)
            }
            else -> {
                CheckoutUIState.CheckoutButton("START", -1, 0, isGooglePay = false, isPayingWithCard = false)
            }
        }
    }

    /**
     * Same layout as V3, but the fallback text is "JOIN". The V4 floating builder reads
     * isPayingWithCard from this button.
     */
    private fun getMembershipFlowCheckoutButtonV4(): CheckoutUIState.CheckoutButton {
        val payNow = membershipFormatter.getSimpleTranslation("MEMBERSHIP_FREE_TRIAL_FLOATING_CHECKOUT_CTA")
        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIState.CheckoutButton(
                    "",
                    R.drawable.button_icon_paypal_blue,
                    R.color.white,
                    isGooglePay = false,
                    isPayingWithCard = false
                )
            }
            PaymentMethodType.GooglePay -> {
                CheckoutUIState.CheckoutButton(
                    "",
                    R.drawable.google_pay,
                    R.color.black,
                    isGooglePay = false,
                    isPayingWithCard = false
                )
            }
            PaymentMethodType.CreditCard -> {
                CheckoutUIState.CheckoutButton(payNow, -1, 0, isGooglePay = false, isPayingWithCard = true, )
            }
            else -> {
                CheckoutUIState.CheckoutButton("JOIN", -1, 0, isGooglePay = false, isPayingWithCard = false)
            }
        }
    }

    /**
     * Requires freeTrialMembership to be non-null. The positional flags match the named call in
     * setBuyingMembershipViewState (free trial, not a plan change, paid trial), assuming the same
     * overload.
     */
    private fun getPaidTrialCheckoutButton():CheckoutUIState.CheckoutButton {
        val payNow = membershipFormatter.getCheckoutCta(freeTrialMembership!!, true, false, true)
        return CheckoutUIState.CheckoutButton(payNow, -1)
    }

    /**
     * Product checkout button. A card shows "Pay with card ****1234". With no method, or with
     * credits, credit-pack orders show "Pay" and other orders show "Send". PayPal and Google Pay
     * are icon-only.
     */
    private fun getProductFlowCheckoutButton(): CheckoutUIState.CheckoutButton {
        val cardDetails = paymentMethodViewModel.paymentMethod?.cardEnding

        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIState.CheckoutButton(
                    "",
                    R.drawable.button_icon_paypal_blue,
                    0,
                    isGooglePay = false,
                    isPayingWithCard = false
                )
            }
            PaymentMethodType.GooglePay -> {
                CheckoutUIState.CheckoutButton(
                    "",
                    R.drawable.google_pay,
                    0,
                    isGooglePay = true,
                    isPayingWithCard = false
                )
            }
            PaymentMethodType.CreditCard -> {
                CheckoutUIState.CheckoutButton(
                    "Pay with card ****${cardDetails}",
                    -1,
                    0,
                    isGooglePay = false,
                    isPayingWithCard = false
                )
            }
            else ->
                if (costCalculation?.consumableType?.isCreditPack() == true) {
                    CheckoutUIState.CheckoutButton("Pay", -1, 0, isGooglePay = false, isPayingWithCard = false)
                } else {
                    CheckoutUIState.CheckoutButton("Send", -1, 0, isGooglePay = false, isPayingWithCard = false)
                }
        }
    }

    /**
     * PayPal and Google Pay need a Braintree token and go through the view. Every other type,
     * including Credits and None, is sent as a card change using paymentMethodId, which can be
     * null.
     */
    private fun handlePaymentMethodChangeForMembership(paymentMethod: PaymentMethodViewModel) {
        when (paymentMethod.type) {
            PaymentMethodType.PayPal -> changeMembershipPaymentPayPal()
            PaymentMethodType.GooglePay -> changeMembershipPaymentGooglePay()
            else -> changeMembershipCardPayment(paymentMethod)
        }
    }

    /**
     * Stores the result first, because later handlers such as onPaymentCanceled and
     * onPaymentProcessingError redraw from the stored copy.
     */
    private fun onInitPaymentInfo(updateView: Boolean, paymentInfo: DeterminePaymentResult) {
        this.paymentInfo = paymentInfo
        showPaymentRequest(paymentInfo, updateView)
    }

    /**
     * Emits Failure carrying the throwable; no analytics are reported here.
     */
    private fun onInitError(error: Throwable) {
        mViewState.value = CheckoutUIState.Failure(error)
    }

    /**
     * Loads, orders and marks the plans, then calls runAfter on the main scheduler. When
     * justUpdateView is true or no plan set is given, the callback runs at once with the current
     * plans. If loading fails, only RxV2ErrorHandler runs and runAfter is never called, so the
     * screen keeps its previous state.
     */
    private fun initializeRecyclerViewWithPlans(
        justUpdateView: Boolean = false,
        planSetModel: PlanSetModel? = null,
        runAfter: (() -> Unit)? = null
    ) {
        if (justUpdateView) {
            runAfter?.invoke()
            return
        }

        if(planSetModel == null) {
            runAfter?.invoke()
            return
        }

        // Plans already inside the plan set are used as they are; otherwise they are fetched once
        // by id.
        val localPlans: Flowable<List<MembershipPlan>> = if (!planSetModel.plans.isNullOrEmpty()) {
            Flowable.just(planSetModel.plans)
        } else {
            subscriptionRepository.getPlansByUuidOnce(planSetModel.planIds).toFlowable()
        }

        // zipWith pairs the first plan list with the first translation manager, so each load
        // translates with one manager instance.
        addDisposable(
            localPlans
                .zipWith(subscriptionRepository.translationManager)
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe(
                    { (list, translationManager) ->
                        val mutablePlans = list.toMutableList()
                        // The field points at the same list that is sorted next, so the sort is
                        // visible through this.plans.
                        this.plans = mutablePlans
                        if (mutablePlans.size > 1) {
                            // Orders by the plan's order value. For example, orders 3, 1, 2 become
                            // 1, 2, 3.
                            mutablePlans.sortWith(compareBy<MembershipPlan> { it.order })
                        }

                        // The stored plan set is replaced with a copy that holds the sorted,
                        // about-to-be-translated list, so later reads of planSetModel.plans see
                        // that list.
                        this.planSetModel = planSetModel.copy(plans = this.plans)
                        this.plans.forEach { plan ->
                            plan.translate(translationManager)
                            // if there is no selected in the current state, then select based on the default plan
                            if (selectedMembership == null) {
                                // With no selected plan, the plan matching the set's defaultPlanId
                                // is marked selected; the inner else is not reached inside this
                                // branch.
                                plan.isSelected = (
                                        if (selectedMembership == null) plan.subscriptionId == planSetModel.defaultPlanId
                                        else plan.subscriptionId == selectedMembership!!.subscriptionId
                                        )
                            } else {
                                // Once a plan is selected, only the plan with the same
                                // subscriptionId is flagged, so at most the matching ids end up
                                // selected.
                                plan.isSelected = plan.subscriptionId == selectedMembership!!.subscriptionId
                            }
                        }
                        // Runs after every plan has been translated and flagged, because the state
                        // builders read plans directly.
                        runAfter?.invoke()
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * Calls the listener with whether a "CB_DISCOUNT" promotion is active. On error it calls the
     * listener with false, so the downgrade screen still renders, with the non-B2B texts.
     */
    private fun isActiveB2BMember(listener: (Boolean) -> Unit) {
        addDisposable(
            promotionsRepository.getActivePromotionByType("CB_DISCOUNT")
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe(
                    { listener(it.isPresent) },
                    RxV2ErrorHandler { listener(false) }
                )
        )
    }

    /**
     * The elvis operators bind tighter than ||, so this is (isCreditPack ?: false) ||
     * (isCreditSale ?: false). A null costCalculation gives false.
     */
    private fun isBuyingCredits(): Boolean {
        return costCalculation?.consumableType?.isCreditPack() ?: false || costCalculation?.consumableType?.isCreditSale() ?: false
    }

    /**
     * True for period-change and downgrade screens. getMembershipFlowCheckoutButtonV2 then skips
     * the per-method buttons.
     */
    private val isDowngrading: Boolean
        get() = paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_DOWNGRADE_VIEW

    /**
     * Matches both gifting screens, so a check for the payment-change variant has to come before
     * this one wherever the two are told apart.
     */
    private val isGiftingCheckout: Boolean
        get() = paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING || paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING_PAYMENT_CHANGE

    private val isGiftingCheckoutChangePayment: Boolean
        get() = paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING_PAYMENT_CHANGE

    /**
     * FREE_TRIAL_FLOW_VIEW_V3_FLOATING and V4 are listed here as well as in the V3 and V4 checks.
     * setCheckoutButton tests V3 and V4 first, so those screens get the floating buttons.
     */
    private val isMembershipCheckout: Boolean
        get() =
                paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_FLOW_VIEW ||
                        paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW ||
                        paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW ||
                        paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V2 ||
                        paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V3_FLOATING ||
                        paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING ||
                        paymentParams.screenType == CheckoutUIState.PayScreenType.RAF_FREE_TRIAL_FLOW_VIEW ||
                        paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_DISCOUNT_FLOW_VIEW ||
                        paymentParams.screenType == CheckoutUIState.PayScreenType.FAMILY_PLAN

    /**
     * These screens use getMembershipFlowCheckoutButtonV2 and count as membership payments in
     * payWithCreditCard.
     */
    private val isMembershipCheckoutV2: Boolean
        get() = paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_DOWNGRADE_VIEW

    /**
     * MEMBERSHIP_DISCOUNT_FLOW_VIEW_V2 appears only here, so it gets the V3 button and a
     * membership charge but is not in isMembershipCheckout.
     */
    private fun isMembershipCheckoutV3(): Boolean =
        paymentParams.screenType == PayScreenType.FREE_TRIAL_FLOW_VIEW_V3_FLOATING || paymentParams.screenType == PayScreenType.MEMBERSHIP_DISCOUNT_FLOW_VIEW_V2

    private fun isMembershipCheckoutV4(): Boolean =
        paymentParams.screenType == PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING

    /**
     * A failed response whose error marks an HTTP cannot-process case opens the gift-expired
     * dialog. Any other failure goes through the payment error path, and success emits
     * GiftRedeemSuccessful.
     */
    private fun handleRedeemGiftResult(data: Data<*, com.jalmevel.android.repositories.data.DataError>) {
        if (!data.isSuccessful) {
            if (data.error.isHTTPCannotProcessError) {
                mViewAction.value = ShowGiftExpiredDialog
            } else {
                onPaymentProcessingError(errorType = PaymentErrorType.Payment)
            }
            return
        }
        mViewState.value = GiftRedeemSuccessful
    }

    private fun handleRedeemGiftError(e: Throwable) {
        onPaymentProcessingError(throwable = e, errorType = PaymentErrorType.Payment)
    }

    /**
     * Builds the gift request from the recipient data and the chosen method. Missing fields become
     * "" and a missing cost becomes 0, so a request is sent even when giftingProduct is null.
     */
    private fun payForGifting() {
        val request = MembershipGiftingRequest(
            giftingProduct?.recipientData?.email ?: "",
            giftingProduct?.recipientData?.name ?: "",
            giftingProduct?.recipientData?.message ?: "",
            giftingProduct?.monetaryCost ?: 0,
            paymentMethodViewModel.paymentMethod?.paymentMethodId ?: ""
        )

        val disposable = addOnProductsRepository.payForAddOnProduct(giftingProduct?.addonProductId ?: "", request)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(this::handlePayForGiftingResult, RxV2ErrorHandler(this::handlePayForGiftingError))

        addDisposable(disposable)
    }

    /**
     * A failed response is converted to the newer DataError type before reporting. On success the
     * purchase event depends on the content type: "credit" and "membership" report, other types
     * report nothing. MembershipPaymentSuccessful is emitted in every successful case.
     */
    private fun handlePayForGiftingResult(data: Data<AddOnProductResponse, com.jalmevel.android.repositories.data.DataError?>) {
        if (!data.isSuccessful) {
            onPaymentProcessingError(errorType = PaymentErrorType.Payment, dataError = data.error?.toNewDataError())
            return
        }

        when (giftingProduct?.content?.type) {
            "credit" -> purchaseAnalyticsInteractor.purchaseGiftCreditCardPack()
            "membership" -> purchaseAnalyticsInteractor.purchaseGiftMembership()
        }

        mViewState.value = MembershipPaymentSuccessful
    }

    private fun handlePayForGiftingError(e: Throwable) {
        onPaymentProcessingError(throwable = e, errorType = PaymentErrorType.Payment)
    }

    /**
     * Charges the trial plan when one is set, else the selected plan. The paymentMethod!! relies
     * on payWithCreditCard, which returns early when there is no payment method.
     */
    private fun payForMembership() {
        val membership = freeTrialMembership ?: selectedMembership
        val params = MembershipCheckoutParams(
            membership,
            currentUserMembership,
            paymentMethodViewModel.paymentMethod!!
        )

        val disposable = membershipCheckoutUseCase.getAction(params)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(this::handlePayForMembershipResult, RxV2ErrorHandler(this::handlePayForMembershipError))

        addDisposable(disposable)
    }

    /**
     * The first element is the success flag and the second an optional error. Family-plan
     * analytics check selectedMembership, not the trial plan.
     */
    private fun handlePayForMembershipResult(pair: Pair<Boolean, com.jalmevel.android.repositories.data.DataError?>) {
        val (isSuccessful, error) = pair

        if (!isSuccessful) {
            onPaymentProcessingError(errorType = PaymentErrorType.Payment, dataError = error?.toNewDataError())
            return
        }

        val isFamilyPlan = selectedMembership?.payload?.isFamilyPlan ?: false
        if (isFamilyPlan) {
            purchaseAnalyticsInteractor.purchaseFamilyPlan()
        }
        mViewState.value = MembershipPaymentSuccessful
    }

    private fun handlePayForMembershipError(e: Throwable) {
        onPaymentProcessingError(errorType = PaymentErrorType.Payment, throwable = e)
    }

    /**
     * Pays for a non-membership order with the current method. A missing total becomes zero and a
     * missing currency becomes "". paymentDetails must have emitted first.
     */
    private fun payForSimpleProduct() {
        val disposable = completePaymentUseCase.getAction(
            CompletePaymentUseCase.Params(
                paymentMethodViewModel.paymentMethod!!,
                paymentDetails.totalPrice ?: BigDecimal.ZERO,
                paymentDetails.credits,
                paymentDetails.currencyCode ?: ""
            )
        )
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(this::handlePayForSimpleProductResult, RxV2ErrorHandler(this::handlePayForSimpleProductError))

        addDisposable(disposable)
    }

    /**
     * Failure is signalled by a non-null result.error, which is passed on as it is.
     */
    private fun handlePayForSimpleProductResult(result: PayForBundleUseCase.Result) {
        if (result.error != null) {
            onPaymentProcessingError(errorType = PaymentErrorType.Payment, dataError = result.error)
            return
        }

        mViewState.value = SimplePaymentSuccessful
    }

    /**
     * Prints the stack trace, then takes the common error path that reports analytics and redraws
     * the screen.
     */
    private fun handlePayForSimpleProductError(e: Throwable) {
        e.printStackTrace()
        onPaymentProcessingError(errorType = PaymentErrorType.Payment, throwable = e)
    }

    /**
     * Card payment entry point. It marks the payment type as "cc", shows a progress message, and
     * then branches by checkout kind.
     */
    private fun payWithCreditCard() {
        // Without a selected card this returns without emitting Loading or reporting anything.
        paymentMethodViewModel.paymentMethod ?: return
        paymentRepository.setPaymentType("cc")

        val progressMessage = if (isGiftingCheckoutChangePayment) {
            checkoutFormatter.getGiftingRedeemProgressMessage()
        } else {
            checkoutFormatter.getDefaultPaymentProgressMessage()
        }

        mViewState.value = Loading(progressMessage)

        // Order matters: the gifting-change screen also satisfies isGiftingCheckout, so it has to
        // be tested first to redeem the gift instead of buying it.
        when {
            isGiftingCheckoutChangePayment -> onRedeemGift()
            isGiftingCheckout -> payForGifting()
            isMembershipCheckout || isMembershipCheckoutV2 || isMembershipCheckoutV3() || isMembershipCheckoutV4() -> payForMembership()
            else -> payForSimpleProduct()
        }
    }

    /**
     * Shows Loading, then fetches one Braintree token. No charge is made here;
     * handleGooglePayToken only passes the token and amounts to the view in StartGooglePayPayment.
     */
    private fun payWithGooglePay() {
        val progressMessage = if (isGiftingCheckoutChangePayment) {
            checkoutFormatter.getGiftingRedeemProgressMessage()
        } else {
            checkoutFormatter.getDefaultPaymentProgressMessage()
        }

        mViewState.value = Loading(progressMessage)

        val disposable = paymentRepository.braintreeToken.take(1)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(this::handleGooglePayToken, RxV2ErrorHandler(this::handleGooglePayError))

        addDisposable(disposable)
    }

    private fun handleGooglePayToken(braintreeToken: String) {
        // Both flags depend on isMembershipCheckout alone. The V2, V3 and V4 membership screens
        // report false here even when a plan is set.
        val isMembership = isMembershipCheckout && (selectedMembership != null || freeTrialMembership != null)
        // True on the screens counted by isMembershipCheckout when the user already has a
        // subscription; the view receives it as isMembershipUpgrade.
        val isRenewingMembership = isMembershipCheckout && currentUserMembership != null
        val googlePayPaymentData = StartGooglePayPayment.GooglePayPaymentData(
            currencyCode = paymentDetails.currencyCode,
            total = paymentDetails.totalPrice,
            numOfCredits = paymentDetails.credits,
            braintreeToken = braintreeToken,
            isMembership = isMembership,
            isMembershipUpgrade = isRenewingMembership,
            giftingProduct = giftingProduct,
            isChangePaymentGifting = isGiftingCheckoutChangePayment,
            promotionHandle = paymentParams.promotionHandle
        )

        mViewState.value = StartGooglePayPayment(googlePayPaymentData)
    }

    private fun handleGooglePayError(e: Throwable) {
        onPaymentProcessingError(errorType = PaymentErrorType.Payment, throwable = e)
    }

    /**
     * Mirrors payWithGooglePay. The progress text uses the redeem wording on the gifting-change
     * screen.
     */
    private fun payWithPayPal() {
        val progressMessage = if (isGiftingCheckoutChangePayment) {
            checkoutFormatter.getGiftingRedeemProgressMessage()
        } else {
            checkoutFormatter.getDefaultPaymentProgressMessage()
        }

        mViewState.value = Loading(progressMessage)

        val disposable = paymentRepository.braintreeToken.take(1)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(this::payWithPayPalSuccess, RxV2ErrorHandler(this::payWithPayPalFailure))

        addDisposable(disposable)
    }


    /**
     * The token arrives in orderId and is sent as braintreeToken; a null value throws at the !!.
     * Unlike Google Pay, the membership flags here do not depend on isMembershipCheckout, so any
     * screen with a plan set reports a membership payment.
     */
    private fun payWithPayPalSuccess(orderId: String?) {
        mViewState.value = CheckoutUIState.StartPayPalPayment(
                CheckoutUIState.StartPayPalPayment.PayPalPaymentData(
                        currencyCode = paymentDetails.currencyCode,
                        total = paymentDetails.totalPrice,
                        numOfCredits = paymentDetails.credits,
                        braintreeToken = orderId!!,
                        isMembership =  selectedMembership != null || freeTrialMembership != null,
                        isChangePayment = false,
                        isMembershipUpgrade = currentUserMembership != null,
                        isGiftingMembership = isGiftingCheckout,
                        isChangePaymentGifting = isGiftingCheckoutChangePayment,
                        promotionHandle = paymentParams.promotionHandle,
                        giftingProduct = giftingProduct
                )
        )
    }

    private fun payWithPayPalFailure(e: Throwable) {
        onPaymentProcessingError(dataError = null, throwable = e, errorType = PaymentErrorType.Payment)
    }

    /**
     * Builds and emits the product-flow state. It runs for every membership emission once
     * costCalculation is set, and again when the method changes. The credit-pack flow flag comes
     * from the current plan, or its linked plan.
     */
    private fun refreshPaymentInfo(costCalculation: CostCalculationResult) {
        val isCreditPackFlow = getCorrectPlan(currentUserMembershipPlan)?.payload?.showCreditDiscountsInCheckout ?: false
        val isLoggedInUserFreeTrial = currentUserMembershipPlan?.payload?.isTrial ?: false
        // True only when the user's plan is a trial with a positive server cost. For example, a
        // trial costing 99 units gives true and a free trial gives false.
        val showPostCheckoutUpsell = if (isLoggedInUserFreeTrial) {
            (currentUserMembershipPlan?.serverMonetaryCost
                    ?: 0) > 0
        } else {
            false
        }
        val isFreeTrialUser = currentUserMembership?.activePlan?.payload?.isTrial == true
        // A paying member is one not on a trial whose subscription is not expired. Trial users are
        // counted together with paying members for the formatter's second argument.
        val isPaidUser = (!isFreeTrialUser) && currentUserMembership?.isNotExpired() == true

        formatter = FlowPayFormatterFactory.getFormatter(
            isCreditPackFlow,
            isLoggedInUserFreeTrial || isPaidUser,
            costCalculation,
            paymentMethodViewModel,
            currentProduct?.productDisplayInfo,
            order?.baseCard?.gcPackOption,
            showCreditUpsellForMembersExperiment && !isLoggedInUserFreeTrial
        )

        val checkoutButton = setCheckoutButton()

        var creditPackIcon : Int? = null

        // The icon is added only for credit-pack purchases not reached through a promo code.
        // Example: costInCredits 15 gives credits_offer_two.
        if (costCalculation.consumableType.isCreditPack() && !costCalculation.isFromPromoCode && isBuyingCredits()) {
            creditPackIcon = getCreditPackIcon(costCalculation.costInCredits)
        }

        val flowPayState = ProductFlowStates.ProductFlowState(
            activePlanHandle = getCorrectPlanHandle(),
            flowCopy = formatter.copy,
            flowExtraCopy = formatter.extraCopy,
            checkoutButton = checkoutButton,
            showChangePaymentMethod = shouldShowChangeButton,
            drawableIcon = creditPackIcon ?: 0
        )

        // Always uses PRODUCT_FLOW_VIEW, whatever screen type paymentParams holds.
        mViewState.value = CheckoutUIState.Success(screenType = CheckoutUIState.PayScreenType.PRODUCT_FLOW_VIEW, productFlowState = flowPayState)

        // Logs a viewed event through Instabug for the "GC" and "PC" product groups only.
        if(currentProduct?.groupHandle == "GC") {
            Instabug.logUserEvent("gc_checkout_viewed")
        }

        if(currentProduct?.groupHandle == "PC") {
            Instabug.logUserEvent("pc_checkout_viewed")
        }

        // Non-credit orders may show the membership banner; credit purchases hide the banner area
        // completely.
        if(!isBuyingCredits()) {
            showMembershipUpsellCheckoutBanner(showPostCheckoutUpsell)
        } else if (isBuyingCredits()) {
            mViewState.value = CheckoutUIState.CompletelyHideBanner
        }
    }

    /**
     * Picks the gateway from the method's payment type, using "" when no method is selected, and
     * reports it together with the error category and any throwable or DataError.
     */
    private fun reportPaymentFailed(dataError: DataError? = null, throwable: Throwable? = null, errorType: PaymentErrorType) {
        val gateway = paymentRepository.getGatewayForPaymentType(paymentMethodViewModel.paymentMethod?.paymentType ?: "")
        val analyticsData = PaymentFailureAnalyticsReport.Data(errorType, gateway.getName())

        val analyticsEvent = PaymentFailureAnalyticsReport(analyticsData, throwable, dataError)
        analyticsRepository.reportAnalyticsEvent(analyticsEvent)
    }

    /**
     * Reports only for trial payment screens. init calls this only on a first render, not on
     * updateView re-inits.
     */
    private fun reportScreenViewed() {
        if (paymentParams.screenType.isTrialPaymentScreen) {
            analyticsRepository.reportAnalyticsEvent(
                    SimpleAnalyticsReport(
                            "freeTrialCheckoutViewed", false, false, true
                    )
            )
        }
    }

    /**
     * Shared by both membership-discount screen types. Several fields use selectedMembership!!, so
     * a result without a membership throws here.
     */
    private fun setBuyingMembershipDiscountViewState() {
        val membershipDiscountState = MembershipStates.BuyingMembershipDiscountState(
            checkoutTitle = membershipFormatter.getMembershipDiscountCheckoutTitle(
                selectedMembership
            ),
            checkoutSubtitle = membershipFormatter.getMembershipDiscountCheckoutSubitle(
                selectedMembership!!
            ),
            checkoutMembershipDiscountTitle = membershipFormatter.getMembershipPlanDiscountTitle(
                selectedMembership
            ),
            checkoutMembershipDiscountTitleV3 = membershipFormatter.getMembershipDiscountFloatingButtonPrice(
                selectedMembership!!
            ),
            checkoutMembershipDiscountSubtitleV3 = membershipFormatter.getMembershipDiscountFloatingButtonTax(selectedMembership!!),
            checkoutMembershipDiscountSubtitle = membershipFormatter.getMembershipPlanDiscountSubtitle(selectedMembership!!),
            checkoutButton = setCheckoutButton()
        )

        mViewState.value = CheckoutUIState.Success(screenType = paymentParams.screenType, buyingMembershipDiscountState = membershipDiscountState)
    }

    /**
     * Also reads the translation manager from the application singleton to translate the body key
     * from getMembershipBodyKey. Any current subscription turns the title and terms into upgrade
     * wording.
     */
    private fun setBuyingMembershipViewState() {
        val membershipState = MembershipStates.BuyingMembershipState(
            plans = plans,
            checkoutHeaderColor = membershipFormatter.getMembershipBackground(selectedMembership?.handle ?: ""),
            checkoutTitle = membershipFormatter.getMembershipCheckoutTitle(
                membership = selectedMembership!!,
                isUpgrade = currentUserMembership != null,
                userMembershipId = currentUserMembership?.subscriptionId ?: ""
            ),
            checkoutBody = membershipFormatter.getFormattedTermsConditions(
                membership = selectedMembership!!,
                preFormattedText = ApplicationController.getInstance().getTranslationManagerObject()
                    .translate(getMembershipBodyKey()),
                isUpgrade = currentUserMembership != null,
                userMembershipId = currentUserMembership?.subscriptionId ?: ""
            ),
            checkoutCtaText = membershipFormatter.getCheckoutCta(
                membershipPlan = selectedMembership!!,
                isFreeTrial = selectedMembership?.payload?.isTrial == true,
                isPlanChange = currentUserMembership != null,
                isPaidTrial = false
            ),
            checkoutButton = setCheckoutButton()
        )
        mViewState.value = CheckoutUIState.Success(screenType = paymentParams.screenType, buyingMembershipState = membershipState)
    }

    private fun setChangePeriodMembershipViewState() {
        // While on a trial, the current length is that of the plan the trial is scheduled to change to
        val currentPlanLength = if (currentUserMembership?.activePlan?.payload?.isTrial == true)
            currentUserMembership?.scheduledPlanChange?.toPlanObject?.validMonths ?: 0
        else currentUserMembership?.activePlan?.validMonths ?: 0
        val selectedPlanLength = selectedMembership?.validMonths ?: 0
        // Compares plan lengths in months. Current 1 and selected 12 picks the yearly title; equal
        // lengths or a shorter selected plan picks the monthly title.
        val isYearlyMembership = currentPlanLength < selectedPlanLength

        val title = if (isYearlyMembership)
            "MEMBERSHIP_CHANGE_TO_YEARLY_CHECKOUT_TITLE_V2"
        else
            "MEMBERSHIP_CHANGE_TO_MONTHLY_CHECKOUT_TITLE_V2"

        val description = membershipFormatter.getDowngradeMembershipCheckoutDescription(
            title, selectedMembership!!, currentUserMembership?.subscriptionId.orEmpty())

        // Builds three benefit rows. The first row's key depends on whether the plan rolls over
        // months, and a missing product handle defaults to "GC".
        val benefits = mutableListOf<PlanBenefit>()
        selectedMembership?.let {
            val productHandle = it.currentProductHandle ?: "GC"
            val rollOverId = if ((it.payload?.rollOverMonthsNumber ?: 0) > 0)
                "MEMBERSHIP_CHANGE_BENEFIT_EXTRA_CREDIT_PRICE" else "MEMBERSHIP_CHANGE_BENEFIT_EXTRA_CREDIT_PRICE_NO_ROLLOVER"
            val benefit1 = membershipFormatter.getMembershipPlanBenefit(
                rollOverId, it, productHandle, false)
            val benefit2 = membershipFormatter.getMembershipPlanBenefit(
                "MEMBERSHIP_CHANGE_BENEFIT_START_TIME", it, productHandle, false)
            val benefit3 = membershipFormatter.getMembershipPlanBenefit(
                "MEMBERSHIP_CHANGE_BENEFIT_CANCEL_ANYTIME", it, productHandle, false)
            with(benefits) {
                add(PlanBenefit(R.drawable.ic_card_love_2, benefit1))
                add(PlanBenefit(R.drawable.ic_calendar, benefit2))
                add(PlanBenefit(R.drawable.ic_security, benefit3))
            }
        }

        val checkoutButton = setCheckoutButton()

        val footerTitle = membershipFormatter.getChangePlanCheckoutFooterTitle(
            selectedMembership, currentUserMembership?.subscriptionId)
        val footerDescription = membershipFormatter.getChangePlanCheckoutFooterSubtitle(
            selectedMembership, currentUserMembership?.subscriptionId)

        val membershipState = MembershipStates.ChangePeriodMembershipState(
            checkoutHeaderIconRes = R.drawable.ic_swap_plan,
            checkoutTitle = description,
            checkoutBenefits = benefits,
            checkoutFooterTitle = footerTitle,
            checkoutFooterSubtitle = footerDescription,
            checkoutButton = checkoutButton
        )
        mViewState.value = CheckoutUIState.Success(paymentParams.screenType, changePeriodMembershipState = membershipState)
    }

    /**
     * The first matching case wins. A paid trial overrides every screen type, then come trial V2,
     * V2, V3 and V4, then the general membership, gifting and product buttons. Only
     * setFreeTrialMembershipViewState passes isPaidTrial.
     */
    private fun setCheckoutButton(isPaidTrial: Boolean = false): CheckoutButton {
        return when {
            isPaidTrial -> {
                getPaidTrialCheckoutButton()
            }
            paymentParams.screenType == PayScreenType.FREE_TRIAL_FLOW_VIEW_V2 -> {
                getFreeTrialV2CheckoutButton()
            }
            isMembershipCheckoutV2 -> {
                getMembershipFlowCheckoutButtonV2()
            }
            isMembershipCheckoutV3() -> {
                getMembershipFlowCheckoutButtonV3()
            }
            isMembershipCheckoutV4() -> {
                getMembershipFlowCheckoutButtonV4()
            }
            isMembershipCheckout -> {
                getMembershipFlowCheckoutButton()
            }
            isGiftingCheckout -> {
                getGiftingMembershipFlowButton()
            }
            else -> {
                getProductFlowCheckoutButton()
            }
        }
    }

    /**
     * Central re-render. It refreshes the payment method when asked, stores data from the result
     * for the screen type, and calls the matching state builder. justUpdateView skips plan
     * reloading and the extra Loading emissions.
     */
    private fun setDeterminePaymentResult(paymentInfo: DeterminePaymentResult, justUpdateView: Boolean = false, keepSamePaymentMethod: Boolean = true) {
        // The right-hand side is always the None type, so this is true when keepSamePaymentMethod
        // is false or no method has been chosen yet.
        if (!keepSamePaymentMethod || paymentMethodViewModel.type == PaymentMethodViewModel(PaymentMethodType.None).type) {
            paymentMethodViewModel = translateDeterminePaymentResultToViewModel(paymentInfo)
        }

        when (paymentParams.screenType) {
            // Reads only the current method and needs no data from the result.
            PayScreenType.MEMBERSHIP_GIFTING_PAYMENT_CHANGE -> {
                setGiftingPaymentChangeViewState()
            }
            PayScreenType.MEMBERSHIP_GIFTING -> {
                // Must run before the view-state call because that builder reads giftingProduct.
                setGiftingData(paymentInfo)
                setGiftingProductViewState()
            }

            // Plan lists are loaded first because the family builder reads plans, and with a
            // current plan it filters on changePlanCosts.
            PayScreenType.FAMILY_PLAN -> {
                setMembershipData(paymentInfo)
                initializeRecyclerViewWithPlans(
                    justUpdateView, planSetModel,
                    { setFamilyPlanViewState() })
            }
            PayScreenType.FREE_TRIAL_FLOW_VIEW -> {
                setMembershipData(paymentInfo)
                initializeRecyclerViewWithPlans(
                    justUpdateView, planSetModel,
                    { setFreeTrialMembershipViewState() })
            }
            PayScreenType.RAF_FREE_TRIAL_FLOW_VIEW -> {
                setMembershipData(paymentInfo)
                // The referral trial uses the same builder with raf set, which keeps only plans
                // longer than one month.
                initializeRecyclerViewWithPlans(
                    justUpdateView, planSetModel,
                    { setFreeTrialMembershipViewState(true) })
            }
            // Emits the trial Success state and then, on a first render, a Loading state. The view
            // therefore receives Loading last unless justUpdateView is true.
            PayScreenType.FREE_TRIAL_FLOW_VIEW_V2 -> {
                setMembershipData(paymentInfo)
                setFreeTrialMembershipViewState()
                if (!justUpdateView) {
                    mViewState.value = CheckoutUIState.Loading(checkoutFormatter.getDefaultPaymentProgressMessage())
                }
            }
            // The floating screens build from the current plans without reloading them.
            PayScreenType.FREE_TRIAL_FLOW_VIEW_V3_FLOATING -> {
                setMembershipData(paymentInfo)
                setFloatingFreeTrialMembershipViewState()
            }
            PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING -> {
                setMembershipData(paymentInfo)
                setFloatingFreeTrialMembershipViewStateV4()
            }
            PayScreenType.INCENTIVE_FLOW_VIEW -> {
                setMembershipData(paymentInfo)
                setIncentiveFlowViewState()
            }
            PayScreenType.MEMBERSHIP_FLOW_VIEW -> {
                setMembershipData(paymentInfo)
                initializeRecyclerViewWithPlans(
                    justUpdateView, planSetModel,
                    { setBuyingMembershipViewState() })
            }
            PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW -> {
                setMembershipData(paymentInfo)
                initializeRecyclerViewWithPlans(
                    justUpdateView, planSetModel,
                    { setManageMyMembershipViewState() })
            }
            PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW -> {
                setMembershipData(paymentInfo)
                initializeRecyclerViewWithPlans(
                    justUpdateView, planSetModel,
                    { setChangePeriodMembershipViewState() })
            }
            PayScreenType.MANAGE_MEMBERSHIP_DOWNGRADE_VIEW -> {
                setMembershipData(paymentInfo)
                initializeRecyclerViewWithPlans(
                    justUpdateView, planSetModel,
                    {
                        // The B2B promotion check runs after the plans load, so the downgrade
                        // state appears only after both asynchronous steps finish.
                        isActiveB2BMember { isB2BMember ->
                            setDowngradeMembershipViewState(isB2BMember)
                        }
                    })
            }
            // Payment change skips rendering a summary: it shows Loading and goes straight to the
            // method switcher, where a dismissal without a choice closes checkout.
            PayScreenType.PAYMENT_CHANGE -> {
                isChangePayment = true
                mViewState.value = CheckoutUIState.Loading(checkoutFormatter.getDefaultPaymentProgressMessage())
                setMembershipData(paymentInfo)
                onChoosePaymentMethodClick()
            }
            PayScreenType.MEMBERSHIP_DISCOUNT_FLOW_VIEW -> {
                setMembershipData(paymentInfo)
                setBuyingMembershipDiscountViewState()
            }

            // Like payment change, it sets isChangePayment, so a chosen method updates the
            // subscription instead of paying.
            PayScreenType.MEMBERSHIP_PAYMENT_FAILURE_UPDATE -> {
                isChangePayment = true
                mViewState.value = CheckoutUIState.Loading(checkoutFormatter.getDefaultPaymentProgressMessage())
                setMembershipData(paymentInfo)
                setMembershipPaymentFailureViewState()
            }
            PayScreenType.MEMBERSHIP_DISCOUNT_FLOW_VIEW_V2 -> {
                setMembershipData(paymentInfo)
                setBuyingMembershipDiscountViewState()
            }
            else -> {
                // Any other screen type is a product checkout. setProductFlowData reads the stored
                // paymentInfo field, not the argument given to this method.
                setProductFlowData()
            }
        }
    }

    /**
     * Internal rather than private, and called here from the isActiveB2BMember callback.
     * selectedMembership must be non-null because of the !! in the title.
     */
    internal fun setDowngradeMembershipViewState(isActiveB2BMember: Boolean) {
        val title = membershipFormatter.getDowngradeCheckoutTitle(
            "MEMBERSHIP_DOWNGRADE_CHECKOUT_TITLE_V2", selectedMembership!!)

        val benefits = mutableListOf<PlanBenefit>()
        selectedMembership?.let {
            val productHandle = it.currentProductHandle ?: "GC"
            val rollOverId = if ((it.payload?.rollOverMonthsNumber ?: 0) > 0)
                "MEMBERSHIP_CHANGE_BENEFIT_EXTRA_CREDIT_PRICE" else "MEMBERSHIP_CHANGE_BENEFIT_EXTRA_CREDIT_PRICE_NO_ROLLOVER"
            val benefit1 = membershipFormatter.getMembershipPlanBenefit(
                rollOverId, it, productHandle, false)
            val benefit2 = membershipFormatter.getMembershipPlanBenefit(
                "MEMBERSHIP_CHANGE_BENEFIT_START_TIME", it, productHandle, false)

            // B2B members get the B2B cancel-anytime wording. The current subscription id is
            // passed only for this row.
            val benefits3 = if (isActiveB2BMember)
                "MEMBERSHIP_B2B_CHANGE_BENEFIT_CANCEL_ANYTIME"
            else
                "MEMBERSHIP_CHANGE_BENEFIT_CANCEL_ANYTIME"

            val benefit3 = membershipFormatter.getMembershipPlanBenefit(
                benefits3,
                it,
                productHandle,
                false,
                currentUserMembership?.subscriptionId.orEmpty())

            with(benefits) {
                add(PlanBenefit(R.drawable.ic_card_love_2, benefit1))
                add(PlanBenefit(R.drawable.ic_calendar, benefit2))
                add(PlanBenefit(R.drawable.ic_security, benefit3))
            }
        }

        val footerTitle = membershipFormatter.getDowngradePlanCheckoutFooterTitle(
            selectedMembership,
            isActiveB2BMember,
            currentUserMembership?.subscriptionId
        )
        val footerDescription = membershipFormatter.getDowngradePlanCheckoutFooterSubtitle(
            selectedMembership,
            isActiveB2BMember,
            currentUserMembership?.subscriptionId
        )

        val checkoutButton = setCheckoutButton()

        val membershipState = MembershipStates.DowngradeMembershipState(
            checkoutHeaderIconRes = R.drawable.ic_switch_plan,
            checkoutTitle = title,
            checkoutBenefits = benefits,
            checkoutFooterTitle = footerTitle,
            checkoutFooterSubtitle = footerDescription,
            checkoutButton = checkoutButton
        )
        mViewState.value = CheckoutUIState.Success(paymentParams.screenType, downgradeMembershipState = membershipState)
    }

    /**
     * Family plan screen. A user with a plan that is not a trial counts as having a paid plan, and
     * a user without a plan has neither flag.
     */
    private fun setFamilyPlanViewState() {
        val subId = currentUserMembership?.subscriptionId

        val inFreeTrial = currentUserMembershipPlan?.payload?.isTrial ?: false
        val hasPaidPlan = currentUserMembershipPlan != null && !inFreeTrial

        val header = familyFormatter.getSimpleTranslation("FAMILY_PLAN_CHECKOUT_TITLE")
        val checkoutDescription = membershipFormatter.getFamilyPlanCheckoutDescription(
            selectedMembership!!,
            subId,
            inFreeTrial,
            hasPaidPlan
        )

        val footerTitle = familyFormatter.getSimpleTranslation("FAMILY_PLAN_CHECKOUT_FOOTER_SUBTITLE")
        val footerSubtitle =
            membershipFormatter.getFreeTrialCheckoutSubtitlePrice(selectedMembership!!, subId)

        val membershipMonthlyPriceString =
            membershipFormatter.getFamilyPlanCheckoutSubtitleMonthlyPrice(selectedMembership!!, subId)

        val plantATreeDescription = membershipFormatter.getPlantATreeDescription()

        val availablePlansHeader =
            familyFormatter.getSimpleTranslation("FAMILY_PLAN_CHECKOUT_PLANS_TITLE")

        // FAMILY_PLAN falls under isMembershipCheckout, so this is the general membership button.
        val fakeCheckoutButton = setCheckoutButton()

        var plansToShow: MutableList<MembershipPlan> = plans
        // Existing members see only plans with change-plan costs. For example, of three plans
        // where one has an empty changePlanCosts list, two are shown.
        if (currentUserMembershipPlan != null) {
            plansToShow = plansToShow.filter { it.changePlanCosts.isNotEmpty() }.toMutableList()
        }

        val familyPlanViewState = MembershipStates.FamilyPlanState(
            plans = plansToShow,
            checkoutTitle = header,
            checkoutBody = checkoutDescription,
            checkoutPlansTitle = availablePlansHeader,
            checkoutTreeText = plantATreeDescription,
            checkoutFooterSubtitle = footerTitle,
            checkoutFooterSubtitlePrice = footerSubtitle,
            checkoutFooterSubtitleMonthlyPrice = membershipMonthlyPriceString,
            checkoutButton = fakeCheckoutButton
        )

        mViewState.value =
            CheckoutUIState.Success(paymentParams.screenType, familyPlanState = familyPlanViewState)
    }

    /**
     * Floating V3 trial screen. blockingGet blocks the calling thread, here the main scheduler,
     * until the eligibility Single emits.
     */
    private fun setFloatingFreeTrialMembershipViewState(raf: Boolean = false) {
        val isFreeTrialNewAndEligible = subscriptionRepository.isNewAndEigibleToFreeTrialUser().blockingGet()

        // A trial counts as paid when its server cost is above zero; a missing trial plan counts
        // as free.
        val isFreeTrialPaid =
            (freeTrialMembership?.serverMonetaryCost ?: 0) > 0

        // Converts the server cost to a money value and formats it. Without a trial plan the
        // string is "".
        val freeTrialPaidString = freeTrialMembership?.let {
            val priceFloat: Float = PriceUtils.convertToMonetaryPrice(it.serverMonetaryCost).toFloat()
            membershipFormatter.get99pPriceString(priceFloat)
        } ?: ""

        val header = membershipFormatter.freeTrialCheckoutHeader(
            freeTrialMembership = freeTrialMembership!!,
            productHandle = productType,
            isRaf = raf,
            isPaidTrial = isFreeTrialPaid,
            paidTrialCost = freeTrialPaidString
        )
        // Paid trials get no header subtitle; free trials get one that depends on new-user
        // eligibility.
        val subtitle = if (!isFreeTrialPaid) membershipFormatter.getFreeTrialCheckoutHeaderSubtitle(
            freeTrialMembership!!,
            isFreeTrialNewAndEligible
        ) else ""

        val checkoutDescription = membershipFormatter.getFreeTrialCheckoutDescription(
            freeTrialMembership = freeTrialMembership!!,
            actualSelectedPlan = selectedMembership!!,
            isRaf = raf,
            isPaidTrial = isFreeTrialPaid,
            productHandle = productType
        )

        // The footer title is left to the state's default value
        membershipFormatter.getFreeTrialCheckoutFooterSubtitle()

        val footerSubtitle = membershipFormatter.getFreeTrialCheckoutFooterSubitlePrice(
            freeTrialMembership!!
        )

        val freeTrialCheckoutSubtitlePrice: String =
            membershipFormatter.getFreeTrialCheckoutSubtitlePrice(freeTrialMembership!!)

        val plansTitle = membershipFormatter.getFreeTrialCheckoutViewPlans()

        val plantATreeDescription = membershipFormatter.getPlantATreeDescription()

        val checkoutCta =
            membershipFormatter.getCheckoutCta(
                freeTrialMembership!!,
                true,
                false,
                isFreeTrialPaid
            )

        val availablePlansTitle = membershipFormatter.getFreeTrialCheckoutPlansTitle()

        val checkoutPaymentMethod = membershipFormatter.getFreeTrialCheckoutPaymentMethod()

        val checkoutPaymentMethodChange = membershipFormatter.getFreeTrialCheckoutPaymentMethodChange()

        val checkoutButton = setCheckoutButton()
        // The floating footer title depends on whether the V3 button marked a card payment, so the
        // button has to be built before this call.
        val checkoutTitle = membershipFormatter.getMembershipFloatingCheckoutTitle(
            freeTrialMembership!!,
            productType,
            checkoutButton.isPayingWithCard
        )

        // With raf set, only plans longer than one month stay. Example: plans of 1 and 12 months
        // leave only the 12-month plan.
        var plansToShow: MutableList<MembershipPlan> = plans
        if (raf) {
            plansToShow = plansToShow.filter { it.validMonths > 1 }.toMutableList()
        }

        val floatingFreeTrialState = MembershipStates.FreeTrialState(
            plans = plansToShow,
            checkoutTitle = header,
            checkoutSubtitle = subtitle,
            checkoutBody = checkoutDescription,
            checkoutFooterTitle = checkoutTitle,
            checkoutFooterSubtitlePrice = footerSubtitle,
            checkoutPaymentMethod = checkoutPaymentMethod,
            checkoutPaymentMethodsChange = checkoutPaymentMethodChange,
            checkoutFooterHeaderPrice = freeTrialCheckoutSubtitlePrice,
            checkoutPlansTitle = availablePlansTitle,
            checkoutShowPlansCta = plansTitle,
            checkoutTreeText = plantATreeDescription,
            checkoutCtaText = checkoutCta,
            checkoutButton = checkoutButton
        )
        // Only freeTrialState is filled; the family plan field is left unset.
        mViewState.value =
            CheckoutUIState.Success(
                paymentParams.screenType,
                freeTrialState = floatingFreeTrialState
            )
    }

    /**
     * Same steps as the V3 floating builder, except that the footer title uses the V4 formatter
     * and setCheckoutButton returns the V4 button.
     */
    private fun setFloatingFreeTrialMembershipViewStateV4(raf: Boolean = false) {
        val isFreeTrialNewAndEligible =
            subscriptionRepository.isNewAndEigibleToFreeTrialUser().blockingGet()

        val isFreeTrialPaid =
            (freeTrialMembership?.serverMonetaryCost ?: 0) > 0

        val freeTrialPaidString = freeTrialMembership?.let {
            val priceFloat: Float = PriceUtils.convertToMonetaryPrice(it.serverMonetaryCost).toFloat()
            membershipFormatter.get99pPriceString(priceFloat)
        } ?: ""

        val header = membershipFormatter.freeTrialCheckoutHeader(
            freeTrialMembership = freeTrialMembership!!,
            productHandle = productType,
            isRaf = raf,
            isPaidTrial = isFreeTrialPaid,
            paidTrialCost = freeTrialPaidString
        )
        val subtitle = if (!isFreeTrialPaid) membershipFormatter.getFreeTrialCheckoutHeaderSubtitle(
            freeTrialMembership!!,
            isFreeTrialNewAndEligible
        ) else ""

        val checkoutDescription = membershipFormatter.getFreeTrialCheckoutDescription(
            freeTrialMembership = freeTrialMembership!!,
            actualSelectedPlan = selectedMembership!!,
            isRaf = raf,
            isPaidTrial = isFreeTrialPaid,
            productHandle = productType
        )

        // The footer title is left to the state's default value
        membershipFormatter.getFreeTrialCheckoutFooterSubtitle()

        val footerSubtitle = membershipFormatter.getFreeTrialCheckoutFooterSubitlePrice(
            freeTrialMembership!!
        )

        val freeTrialCheckoutSubtitlePrice: String =
            membershipFormatter.getFreeTrialCheckoutSubtitlePrice(freeTrialMembership!!)

        val plansTitle = membershipFormatter.getFreeTrialCheckoutViewPlans()

        val plantATreeDescription = membershipFormatter.getPlantATreeDescription()

        val checkoutCta =
            membershipFormatter.getCheckoutCta(
                freeTrialMembership!!,
                true,
                false,
                isFreeTrialPaid
            )

        val availablePlansTitle = membershipFormatter.getFreeTrialCheckoutPlansTitle()

        val checkoutPaymentMethod = membershipFormatter.getFreeTrialCheckoutPaymentMethod()

        val checkoutPaymentMethodChange = membershipFormatter.getFreeTrialCheckoutPaymentMethodChange()

        val checkoutButton = setCheckoutButton()
        val checkoutTitle = membershipFormatter.getMembershipFloatingCheckoutTitleV4(
            freeTrialMembership!!,
            productType,
            checkoutButton.isPayingWithCard
        )

        var plansToShow: MutableList<MembershipPlan> = plans
        if (raf) {
            plansToShow = plansToShow.filter { it.validMonths > 1 }.toMutableList()
        }

        val floatingFreeTrialState = MembershipStates.FreeTrialState(
            plans = plansToShow,
            checkoutTitle = header,
            checkoutSubtitle = subtitle,
            checkoutBody = checkoutDescription,
            checkoutFooterTitle = checkoutTitle,
            checkoutFooterSubtitlePrice = footerSubtitle,
            checkoutPaymentMethod = checkoutPaymentMethod,
            checkoutPaymentMethodsChange = checkoutPaymentMethodChange,
            checkoutFooterHeaderPrice = freeTrialCheckoutSubtitlePrice,
            checkoutPlansTitle = availablePlansTitle,
            checkoutShowPlansCta = plansTitle,
            checkoutTreeText = plantATreeDescription,
            checkoutCtaText = checkoutCta,
            checkoutButton = checkoutButton
        )
        mViewState.value =
            CheckoutUIState.Success(
                paymentParams.screenType,
                freeTrialState = floatingFreeTrialState
            )
    }

    /**
     * Used for the standard, referral and V2 trial screens, and it blocks on eligibility like the
     * floating builders. It passes isPaidTrial to setCheckoutButton, so a paid trial gets the
     * paid-trial button on any of these screens.
     */
    private fun setFreeTrialMembershipViewState(raf: Boolean = false) {
        val isNewUser = subscriptionRepository.isNewAndEigibleToFreeTrialUser().blockingGet()
        // False when the trial plan or its cost is missing; only a positive cost counts.
        val isPaidTrial = freeTrialMembership?.serverMonetaryCost?.let { it > 0 } == true
        val price = freeTrialMembership?.let {
            val tierPrice = PriceUtils.convertToMonetaryPrice(it.serverMonetaryCost).toFloat()
            membershipFormatter.get99pPriceString(tierPrice)
        } ?: ""

        val header = membershipFormatter.freeTrialCheckoutHeader(
            freeTrialMembership!!,
            productType,
            isRaf = raf,
            isPaidTrial = isPaidTrial,
            paidTrialCost = price
        )
        val subheader = if (isPaidTrial) {
            ""
        } else {
            membershipFormatter.getFreeTrialCheckoutHeaderSubtitle(
                freeTrialMembership!!,
                isNewUser
            )
        }
        val description = membershipFormatter.getFreeTrialCheckoutDescription(
            freeTrialMembership!!,
            selectedMembership!!,
            raf,
            isPaidTrial = isPaidTrial,
            productHandle = productType
        )

        val footer = membershipFormatter.getFreeTrialCheckoutFooterSubtitle()
        val legal =
            membershipFormatter.getFreeTrialCheckoutFooterSubitlePrice(freeTrialMembership!!)
        val priceLabel =
            membershipFormatter.getFreeTrialCheckoutSubtitlePrice(freeTrialMembership!!)
        val viewPlansCta =
            membershipFormatter.getFreeTrialCheckoutViewPlans()
        val plantATreeDescription =
            membershipFormatter.getPlantATreeDescription()

        val checkoutCta =
            membershipFormatter.getCheckoutCta(freeTrialMembership!!, true, false, isPaidTrial)
        val plansTitle =
            membershipFormatter.getFreeTrialCheckoutPlansTitle()
        val paymentMethodLabel =
            membershipFormatter.getFreeTrialCheckoutPaymentMethod()
        val paymentChangeLabel =
            membershipFormatter.getFreeTrialCheckoutPaymentMethodChange()

        val checkoutButton = setCheckoutButton(isPaidTrial)
        // Referral screens drop one-month plans, while other callers get the shared list itself.
        val mplans = if (raf) {
            plans.filter { it.validMonths > 1 }.toMutableList()
        } else plans
        val freeTrialState = MembershipStates.FreeTrialState(
            plans = mplans,
            checkoutTitle = header,
            checkoutSubtitle = subheader,
            checkoutBody = description,
            checkoutFooterSubtitle = footer,
            checkoutFooterSubtitlePrice = legal,
            checkoutPaymentMethod = paymentMethodLabel,
            checkoutPaymentMethodsChange = paymentChangeLabel,
            checkoutFooterHeaderPrice = priceLabel,
            checkoutPlansTitle = plansTitle,
            checkoutShowPlansCta = viewPlansCta,
            checkoutTreeText = plantATreeDescription,
            checkoutCtaText = checkoutCta,
            checkoutButton = checkoutButton
        )
        mViewState.setValue(
            CheckoutUIState.Success(
                screenType = paymentParams.screenType,
                freeTrialState = freeTrialState
            )
        )
    }

    /**
     * Unchecked cast: a result that is not a GiftInterface, or null, makes it throw.
     */
    private fun setGiftingData(paymentInfo: DeterminePaymentResult?) {
        this.giftingProduct = (paymentInfo as DeterminePaymentResult.GiftInterface).addOnProduct
    }

    /**
     * The payment-change gifting screen carries only the button, built from the current method.
     */
    private fun setGiftingPaymentChangeViewState() {
        val checkoutButton = setCheckoutButton()
        val giftingMembershipPaymentChange =
            GiftingProductStates.GiftingMembershipPaymentChange(checkoutButton = checkoutButton)
        mViewState.setValue(
            CheckoutUIState.Success(
                screenType = paymentParams.screenType,
                giftingMembershipPaymentState = giftingMembershipPaymentChange
            )
        )
    }

    /**
     * A missing icon becomes "". The title and subtitle come from the gifting product, which may
     * be null here.
     */
    private fun setGiftingProductViewState() {
        val checkoutButton = setCheckoutButton()
        val icon = giftingProduct?.content?.icon ?: ""
        val title = membershipFormatter.getCheckoutTitle(giftingProduct)
        val subitle = membershipFormatter.getCheckoutSubitle(giftingProduct)
        val giftingMembership =
            GiftingProductStates.GiftingMembership(giftMembershipIcon = icon, giftMembershipTitle = title, giftMembershipSubtitle = subitle, checkoutButton = checkoutButton)
        mViewState.setValue(
            CheckoutUIState.Success(
                screenType = paymentParams.screenType,
                giftingMembershipState = giftingMembership
            )
        )
    }

    /**
     * The incentive screen uses the V2 button (INCENTIVE_FLOW_VIEW is in isMembershipCheckoutV2)
     * and requires selectedMembership for the footer subtitle.
     */
    private fun setIncentiveFlowViewState() {
        val footerTitle = membershipFormatter.getIncentiveCheckoutDialogFooterTitle(
            selectedMembership,
            currentUserMembership?.subscriptionId
        )
        val footer = membershipFormatter.getIncentiveCheckoutFooterSubtitle(
            selectedMembership!!,
            currentUserMembership?.subscriptionId
        )
        val screenType = paymentParams.screenType
        val checkoutButton = setCheckoutButton()
        val incentiveOfferState = MembershipStates.IncentiveOfferState(
            checkoutFooterTitle = footerTitle,
            checkoutFooterSubtitle = footer,
            checkoutButton = checkoutButton,
        )
        mViewState.setValue(
            CheckoutUIState.Success(
                screenType = screenType,
                incentiveOfferState = incentiveOfferState,
            )
        )
    }

    /**
     * Upgrade screen. The header colour is keyed by the selected plan's handle, or "" when there
     * is none.
     */
    private fun setManageMyMembershipViewState() {
        val membershipType = selectedMembership?.handle ?: ""
        val icon = membershipFormatter.getMembershipBackground(membershipType)
        val title = membershipFormatter.getIncentiveOfferCheckoutTitle(
            preFormattedText = "INCENTIVE_OFFER_TITLE",
            selectedMembership!!
        )
        // The reward line appears only when the first change-plan cost rewards credits and exactly
        // one plan is listed. creditAmount 5 with one plan shows it; with two plans, or with no
        // costs, the line is "".
        val subtitle = selectedMembership?.changePlanCosts?.takeIf { it.isNotEmpty() }?.let {
            val creditAmount = it[0].rewards?.creditAmount ?: 0
            if (creditAmount > 0 && plans.size == 1) {
                membershipFormatter.getIncentiveOfferCheckoutRewards(
                    preFormattedText = "INCENTIVE_OFFER_REWARDS",
                    selectedMembership!!
                )
            } else {
                ""
            }
        } ?: ""
        // Users still on a trial get the upgrade-from-trial description; everyone else gets the
        // regular one.
        val isFreeTrial = currentUserMembership?.activePlan?.payload?.isTrial == true
        val description = if (isFreeTrial) {
            membershipFormatter.getUpgradeMembershipCheckoutDescription(
                "MEMBERSHIP_UPGRADE_FROM_TRIAL_DESCRIPTION",
                selectedMembership!!,
                currentUserMembership?.subscriptionId ?: ""
            )
        } else {
            membershipFormatter.getUpgradeMembershipCheckoutDescription(
                "MEMBERSHIP_UPGRADE_DESCRIPTION",
                selectedMembership!!,
                currentUserMembership?.subscriptionId ?: ""
            )
        }
        val footer = ""
        val checkoutButton = setCheckoutButton()
        val manageMembershipState = MembershipStates.ManageMembershipState(
            plans = plans,
            checkoutHeaderColor = icon,
            checkoutTitle = title,
            checkoutReward = subtitle,
            checkoutBody = description,
            checkoutCtaText = footer,
            checkoutButton = checkoutButton,
        )
        mViewState.setValue(
            CheckoutUIState.Success(
                screenType = paymentParams.screenType,
                manageMembershipState = manageMembershipState,
            )
        )
    }

    /**
     * Unchecked cast to MembershipInterface: another result kind throws. The trial plan is
     * assigned only on trial screens, so on other screens it keeps its earlier value.
     */
    private fun setMembershipData(paymentInfo: DeterminePaymentResult?) {
        (paymentInfo as DeterminePaymentResult.MembershipInterface).also {
            this.selectedMembership = it.membership
            this.currentUserMembership = it.userActiveMembership

            if (paymentParams.screenType.isTrialPaymentScreen) {
                this.freeTrialMembership = it.freeTrialMembership
            }

            // A plan set in the result replaces both planSetModel and plans; a set without plans
            // leaves an empty list for initializeRecyclerViewWithPlans to fill by id.
            it.planSet?.let { mem ->
                this.planSetModel = mem
                plans = mem.plans ?: ArrayList()
            }
        }
    }

    /**
     * Reuses the gifting payment-change state type, because that screen likewise shows only a
     * button.
     */
    private fun setMembershipPaymentFailureViewState() {
        val checkoutButton = setCheckoutButton()
        val membershipPaymentChange = GiftingProductStates.GiftingMembershipPaymentChange(checkoutButton)
        mViewState.setValue(
            CheckoutUIState.Success(
                screenType = paymentParams.screenType,
                giftingMembershipPaymentState = membershipPaymentChange,
            )
        )
    }

    /**
     * Casts the stored result to CostInterface. When it has a cost calculation it starts another
     * membership subscription, and that subscription's emissions call refreshPaymentInfo, so the
     * product screen appears asynchronously and each call adds one more subscription.
     */
    private fun setProductFlowData() {
        costCalculation = (paymentInfo as DeterminePaymentResult.CostInterface).costCalc
        costCalculation?.let {
            shouldShowChangeButton = paymentInfo is DeterminePaymentResult.PayWithCredits
            subscribeToUserActiveMembership()
        }
    }

    /**
     * The banner is shown only to users with neither a trial plan nor a subscription plan. For
     * those users the relay is set to the premium offer before any further checks.
     */
    private fun showMembershipUpsellCheckoutBanner(isPaidTrial: Boolean) {
        val shouldShowBanner: Boolean = freeTrialMembership == null
                && currentUserMembershipPlan == null

        if (shouldShowBanner) {
            checkoutBannerType.accept(CheckoutUIState.BannerType.BANNER_PREMIUM_OFFER)
        }

        // Besides needing to buy credits, the order must not be a credit sale and must cost at
        // most 6 credits. A 6-credit order shows the banner and a 7-credit order does not.
        if (shouldShowBanner && costCalculation?.isUserNeedsToBuyCredits == true) {
            if (costCalculation?.consumableType != Consumable.CreditSale
                && (costCalculation?.costInCredits ?: 0) <= 6
            ) {
                val displayTitle =
                    membershipFormatter.getSimpleTranslation(if (isPaidTrial) "PAID_TRIAL_UPSELL_CHECKOUT_TITLE" else "PREMIUM_UPSELL_CHECKOUT_TITLE")
                val displaySubtitle =
                    membershipFormatter.getSimpleTranslation(if (isPaidTrial) "PAID_TRIAL_UPSELL_CHECKOUT_SUBTITLE" else "PREMIUM_UPSELL_CHECKOUT_SUBTITLE")

                mViewState.setValue(
                    CheckoutUIState.ShowCheckoutBanner(
                        type = CheckoutUIState.BannerType.BANNER_PREMIUM_OFFER,
                        title = displayTitle,
                        description = displaySubtitle,
                    )
                )
            }
        }
    }

    /**
     * Read-only view of mViewAction for observers.
     */
    val viewAction: LiveData<CheckoutUiActions>
        get() = mViewAction


    /**
     * A result allowing promotion or credits opens the dialog and still renders the screen
     * underneath. A promotion-only result opens the dialog and returns without rendering. The type
     * is REDEEM when credits must be bought, else REDEEM_OR_CREDITS.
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


    /**
     * Takes the first value of the current promotion. If none is present the filter drops it and
     * no dialog action is emitted.
     */
    private fun showPromotionDialog(dialogType : PromotionsDialog.Type) {
        addDisposable(promotionsRepository.getCurrentPromotionStream().take(1).filter { it.isPresent }.map { it.get() }.subscribeOn(BaseRxSchedulers.io).observeOn(BaseRxSchedulers.main).subscribe({ promotion ->
            mViewAction.value = CheckoutUiActions.StartPromotionDialog(dialogType, promotion)
        }, RxV2ErrorHandler()))
    }


    /**
     * The cast makes a non-greeting-card order end the stream with an error that is only logged;
     * after that, order keeps its last value.
     */
    private fun subscribeToCurrentOrder() {
        addDisposable(
            orderRepository.currentOrderStreamRefactored.cast(GreetingCardOrder::class.java)
                .subscribeOn(BaseRxSchedulers.io).observeOn(BaseRxSchedulers.main)
                .doOnNext { order = it }
                .subscribe({
            }, RxV2ErrorHandler { Timber.v("TnError:  " + it) })
        )

    }


    /**
     * Reads the current product once; later product changes are not observed.
     */
    private fun subscribeToCurrentProduct() {
        addDisposable(productRepository.getCurrentProductStreamOnce().subscribeOn(BaseRxSchedulers.io).observeOn(BaseRxSchedulers.main).subscribe({
            currentProduct = it
        }, RxV2ErrorHandler()))
    }

    /**
     * Pushes the eligibility result into the relay on the main scheduler.
     */
    private fun subscribeToIsFreeTrialEligble() {

        addDisposable(subscriptionRepository.checkIfUserIsEligibleForFreeTrial(true)
            .subscribeOn(BaseRxSchedulers.io).observeOn(BaseRxSchedulers.main).subscribe({
            isFreeTrialEligible.accept(it)
        }, RxV2ErrorHandler()))
    }


    /**
     * Stores the optional last card for the method switcher.
     */
    private fun subscribeToLastCreditCardAdded() {
        addDisposable(
            paymentRepository.getLastCreditCardAdded(true).subscribeOn(BaseRxSchedulers.io).observeOn(
             BaseRxSchedulers.main).subscribe({
            lastCreditCardAdded = it
            }, RxV2ErrorHandler())
        )

    }

    /**
     * Keeps paymentDetails in step with the stream for the whole life of the view model.
     */
    private fun subscribeToPaymentDetails() {
        addDisposable(
            paymentRepository.paymentDetailsStream.subscribeOn(BaseRxSchedulers.io).observeOn(
                BaseRxSchedulers.main).subscribe({
                paymentDetails = it
            }, RxV2ErrorHandler())
        )
    }

    /**
     * Maps the latest subscription to a pair of optional plan and optional subscription through
     * the helper function object. When a cost calculation already exists, each emission re-renders
     * the product screen with the fresh membership data.
     */
    private fun subscribeToUserActiveMembership() {
        addDisposable(subscriptionRepository.lastSubscription
            .flatMap(CheckoutViewModelSubscribeToUserActiveMembershipS1(this))
            .subscribeOn(BaseRxSchedulers.io).observeOn(
                BaseRxSchedulers.main).subscribe({

                currentUserMembershipPlan = it.first.orNull()
                currentUserMembership = it.second.orNull()
                costCalculation?.let {
                    refreshPaymentInfo(it)
                }
            }, RxV2ErrorHandler())
        )

    }

    /**
     * Maps result kinds to methods; only the card kind carries a concrete method. Any other kind
     * becomes None, which makes onPayClick ask the view to add a method.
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
     * When the dialog offered credits as an alternative, cancelling falls back to rendering the
     * stored result. Otherwise checkout is dismissed.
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

    /**
     * Hides the banner by sending a ShowCheckoutBanner state of type BANNER_HIDE with empty texts.
     */
    fun hideBanner() {
        val viewModel =  CheckoutUIState.ShowCheckoutBanner(CheckoutUIState.BannerType.BANNER_HIDE, "", "")
        mViewState.value = viewModel
    }

    /**
     * Entry point that must run before anything else reads paymentParams. A first render shows
     * Loading and reports the screen view, while updateView re-inits skip both. The use-case
     * result goes to showPaymentRequest, and an error dismisses checkout.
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

    fun onAddCardScreenDismissed() {
        onPaymentCanceled()
    }


    /**
     * Used on for "Choose payment method button".
     */
    fun onChoosePaymentMethodClick() {
        // Trial screens report the change-method tap: V4 through its own interactor, the others as
        // a simple event.
        if (paymentParams.screenType.isTrialPaymentScreen) {
            when (paymentParams.screenType) {
                CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING -> {
                    freeTrialV3Analytics.changePaymentButtonTapped()
                }
                else -> {
                    analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("freeTrialChangePaymentMethodTapped", inHouse = true))
                }
            }
        }

        // True whenever a plan or trial plan is set or the gifting payment-change screen is open.
        // The switcher also receives the last added card and the current method.
        val addingTrialMethodToNonTrial = selectedMembership != null || freeTrialMembership != null || isGiftingCheckoutChangePayment
        mViewState.value =
            CheckoutUIState.SwitchPaymentMethod(true, addingTrialMethodToNonTrial, lastCardUsed = lastCreditCardAdded?.orNull(), selectedPaymentMethod = paymentMethodViewModel)

    }

    /**
     * BigDecimal.valueOf(Double) takes the double's shortest decimal form before rounding, so
     * 1.005 gives 1.01 with HALF_UP at scale 2.
     */
    fun onCreditBundleSelected(credits: Int, price: Double, id: String) {
        // Buys a top-up pack. It stores the consumable id, credit count and rounded price, then
        // pays with the upsell suppressed so the same sheet does not reopen.
        paymentRepository.setConsumableTypeAndId("Topup", id)
        paymentRepository.setCredits(credits)
        val decimal = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP)
        paymentRepository.setConsumablePrice(decimal)
        onPayClick(true)
    }

    /**
     * A null card is ignored. The card replaces the current method through copy, and the button is
     * redrawn only on membership screens where a plan is selected.
     */
    fun onCreditCardAdded(paymentMethod: PaymentMethod?) {
        if (paymentMethod != null) {
            paymentMethodViewModel = paymentMethodViewModel.copy(PaymentMethodType.CreditCard, paymentMethod)
            if (selectedMembership != null) {
                mViewState.value = CheckoutUIState.UpdateCheckoutButton(setCheckoutButton())
            }
        }
    }

    /**
     * Continues to payment only after the "no thanks" upsell has been shown.
     */
    fun onCreditPackNotChosen() {
        if (isCreditPacksUpsellSeen) {
            onPayClick(false)
        }
    }

    /**
     * Starts the PayPal change flow and reports the tap on the full-screen payment-failure view.
     */
    fun onMembershipPaymentFailurePayPalTap() {
        changeMembershipPaymentPayPal()
        expiredPaymentAnalyticsInteractor.fullScreenPayPalTap()
    }

    /**
     * Opens the add-card flow and reports the update-method tap.
     */
    fun onMembershipPaymentFailureUpdateCard() {
        addPaymentMethod()
        expiredPaymentAnalyticsInteractor.fullScreenUpdateMethodTapped()
    }

  fun onMembershipPlanSelected(membershipPlan: MembershipPlan) {
    // Re-runs init with updateView true and the chosen plan, keeping the trial plan, plan set and
    // current subscription. Loading and screen analytics are therefore skipped.
    init(
      DeterminePaymentParams(
        paymentParams.screenType,
        defaultMembership = CustomOptional.of(membershipPlan),
        freeTrialMembership = CustomOptional.of(freeTrialMembership),
        planSetModel = CustomOptional.of(planSetModel),
        userMembership = CustomOptional.of(currentUserMembership)
      ),
      true
    )

    // The handle replaces the placeholder, so a plan with handle "gold" produces
    // "af_plan_cta_tapped_gold"; a null handle leaves the name ending in an underscore.
    val eventName = "af_plan_cta_tapped_{PLAN_HANDLE}".replace(
      "{PLAN_HANDLE}",
      membershipPlan.handle ?: ""
    )
    analyticsRepository.reportAnalyticsEvent(
      SimpleAnalyticsReport(eventName, AnalyticsService.APPS_FLYER)
    )
  }

  fun onPayClick(forceNotShowUpsell: Boolean) {
    // Trial screens report the tap before any checks, so the events fire even when the pay attempt
    // stops for lack of network or for an upsell.
    if (paymentParams.screenType.isTrialPaymentScreen) {
      if (paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING) {
        freeTrialV3Analytics.payButtonTapped()
      } else {
        analyticsRepository.reportAnalyticsEvent(
          SimpleAnalyticsReport("freeTrialCheckoutCtaClicked")
        )
        analyticsRepository.reportAnalyticsEvent(
          SimpleAnalyticsReport("subscriptionPaywallBuyTapped")
        )
      }
    }
    if (!NetworkUtils.isNetworkAvailable()) {
      mViewAction.value = CheckoutUiActions.ShowNoInternetDialog
      return
    }
    // When an upsell is shown, payment stops here; the upsell flow later calls
    // onCreditBundleSelected or onCreditPackNotChosen.
    if (!forceNotShowUpsell && showCreditUpselIfNeeded()) {
      return
    }

    when (paymentMethodViewModel.type) {
      PaymentMethodType.PayPal -> payWithPayPal()
      PaymentMethodType.GooglePay -> payWithGooglePay()
      PaymentMethodType.CreditCard -> payWithCreditCard()
      // Credits need no gateway call here and succeed at once.
      PaymentMethodType.Credits -> {
        mViewState.setValue(CheckoutUIState.SimplePaymentSuccessful)
      }
      // With no method chosen the view is asked to add one; unlike addPaymentMethod, this builds
      // the state with positional arguments.
      PaymentMethodType.None -> {
        mViewState.setValue(
          CheckoutUIState.AddPaymentMethod(
            isChangePayment,
            currentUserMembership?.subscriptionId ?: "",
            giftingProduct?.addonProductId,
            giftingProduct?.recipientData,
            isGiftingCheckoutChangePayment,
            paymentParams.promotionHandle,
            !paymentParams.screenType.isTrialPaymentScreen,
            isUpdatingExpiredPayment = paymentParams.isPaymentExpiredUpdate
          )
        )
      }
      else -> {}
    }
  }

  /**
   * Redraws from the stored result as an update, so plans are not reloaded and V2 emits no extra
   * Loading. It does nothing if no result was ever stored.
   */
  fun onPaymentCanceled() {
    if (this::paymentInfo.isInitialized) {
      setDeterminePaymentResult(paymentInfo, true)
    }
  }

  /**
   * Closes the switcher first. No selection opens the add-card flow, otherwise the new method is
   * stored and the screen is updated in priority order: gifting, payment change, membership
   * button, then product flow.
   */
  fun onPaymentMethodSelected(paymentMethod: PaymentMethodViewModel?) {
    mViewState.setValue(
      CheckoutUIState.SwitchPaymentMethod(
        false
      )
    )

    if (paymentMethod == null) {
      addPaymentMethod()
    } else {
      paymentMethodViewModel = paymentMethod
      when {
        isGiftingCheckout -> {
          if (paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING_PAYMENT_CHANGE) {
            setGiftingPaymentChangeViewState()
          } else {
            setGiftingProductViewState()
          }
        }
        isChangePayment -> {
          handlePaymentMethodChangeForMembership(paymentMethod)
        }
        selectedMembership != null -> {
          mViewState.setValue(CheckoutUIState.UpdateCheckoutButton(setCheckoutButton()))
        }
        costCalculation != null -> {
          costCalculation?.let {
            refreshPaymentInfo(it)
          }
        }
      }
    }
  }

  /**
   * Closing the switcher without a choice ends a payment-change checkout, because such a checkout
   * has no other content.
   */
  fun onPaymentMethodSwitchScreenDismissed(paymentMethodSelected: Boolean) {
    if (isChangePayment && !paymentMethodSelected) {
      mViewState.setValue(CheckoutUIState.DismissCheckout)
    }
  }

  /**
   * Always reports analytics first. A socket timeout shows the no-internet dialog and leaves the
   * screen as it is. Other errors redraw from the stored result, replacing Loading, and then show
   * the error dialog; that path needs paymentInfo to be initialized.
   */
  fun onPaymentProcessingError(
    dataError: DataError? = null,
    throwable: Throwable? = null,
    errorType: PaymentErrorType
  ) {
    reportPaymentFailed(dataError, throwable, errorType)

    if (throwable is SocketTimeoutException) {
      mViewAction.value = CheckoutUiActions.ShowNoInternetDialog
      return
    }
    setDeterminePaymentResult(paymentInfo, true)
    mViewAction.value = CheckoutUiActions.ShowErrorDialog
  }

  /**
   * A fixed-price promotion re-runs the bundle payment, and a buy-one-get-one credit promotion
   * redraws the screen. Any other promotion type, or a non-redeem dialog, is treated as a
   * completed payment.
   */
  fun onPromotionPositiveClick(promotion: Promotion, type: PromotionsDialog.Type) {
    val isRedeem =
      type == PromotionsDialog.Type.REDEEM || type == PromotionsDialog.Type.REDEEM_OR_CREDITS

    if (isRedeem && promotion.type == "FIXEDPRICESINGLE") {
      determinePromotionPayment()
    } else if (isRedeem && promotion.type == "BOGOFCREDITS") {
      setDeterminePaymentResult(paymentInfo, true)
    } else {
      mViewState.setValue(CheckoutUIState.SimplePaymentSuccessful)
    }
  }

  /**
   * Takes the first promotion for the handle ("" when none), sets the current gifting promo code
   * on that object, and redeems it with the chosen method. Unlike the other chains, no subscribeOn
   * is applied here.
   */
  fun onRedeemGift() {
    mViewState.setValue(CheckoutUIState.Loading(checkoutFormatter.getGiftingRedeemProgressMessage()))

    val disposable =
      promotionsRepository
        .getPromotionStream(paymentParams.promotionHandle ?: "")
        .take(1)
        .flatMap {
          it.promoCode = promotionsRepository.getCurrentGiftingPromoCode()
          promotionsRepository.redeemAddOnProduct(it, paymentMethodViewModel.paymentMethod).toFlowable()
            .map { it.isSuccessful }
        }
        .observeOn(BaseRxSchedulers.main)
        .subscribe(
          {
            // A false success flag and a stream error both show the same redeem error message.
            if (it) {
              mViewState.setValue(CheckoutUIState.SimplePaymentSuccessful)
            } else {
              mViewState.setValue(CheckoutUIState.ShowErrorMessage(checkoutFormatter.redeemingError))
            }
          },
          RxV2ErrorHandler {
            mViewState.setValue(CheckoutUIState.ShowErrorMessage(checkoutFormatter.redeemingError))
          }
        )
    addDisposable(disposable)
  }

  /**
   * Same as onMembershipPaymentFailureUpdateCard but without the analytics event.
   */
  fun onUpdateMembershipCard() {
    addPaymentMethod()
  }

  /**
   * Stores Google Pay availability in the payment repository.
   */
  fun setGooglePayAvailability(available: Boolean) {
    paymentRepository.setGooglePayAvailable(available)
  }

  /**
   * Decides whether to show a credit upsell instead of paying, and returns true when it did or
   * would have. needsToBuyCredits is true when the method is Credits. showUpsell covers members
   * not on a trial with products in the order; the trial variant covers non-members with no
   * selected plan.
   */
  fun showCreditUpselIfNeeded(): Boolean {
    val needsToBuyCredits = paymentMethodViewModel.type == PaymentMethodType.Credits
    val isOrderHasProducts = costCalculation?.consumableType?.isProduct() ?: false
    val userHasMembership = currentUserMembership != null
    val userIsOnFreeTrial =
      currentUserMembershipPlan != null && (currentUserMembershipPlan?.payload?.isTrial ?: false)
    val needToBuyCredits =
      costCalculation?.creditsUserNeedsToBuy ?: 0

    val membershipPlan = getCorrectPlan(currentUserMembershipPlan)
    // A missing plan or flag defaults to showing the upsell. Trial members never get this path.
    val showUpsell =
      (membershipPlan?.payload?.showCreditPackUpsell ?: true) &&
        !incentiveOfferWasShown &&
        userHasMembership &&
        isOrderHasProducts &&
        !userIsOnFreeTrial
    val isNeedToShowCreditPackTrialUpsell =
      !needsToBuyCredits && isOrderHasProducts && !isCreditPacksUpsellSeen &&
        selectedMembership == null && !userHasMembership
    // Both cases also need a positive creditsUserNeedsToBuy. Example: a paying member ordering
    // products who is 3 credits short qualifies; being 0 short does not.
    val needToShowUpsell = (showUpsell || isNeedToShowCreditPackTrialUpsell) &&
      needToBuyCredits > 0

    if (needToShowUpsell) {
      val currentCredits = costCalculation?.currentUserCredits ?: 0
      val orderCredits = costCalculation?.numberOfProductInOrder ?: 0

      if (showUpsell) {
        // The experiment variant has a back button and no "no thanks" and does not set the seen
        // flag, so it can be shown again on every pay tap.
        if (showCreditUpsellForMembersExperiment) {
          mViewAction.setValue(
            CheckoutUiActions.ShowCreditsUpsell(
              AddCreditNewFragmentOptions(
                subtitle = membershipFormatter.getMemberCreditUpsell(
                  currentCredits,
                  needToBuyCredits,
                  orderCredits
                ),
                showNoThanks = false,
                showBackButton = true
              )
            )
          )
        } else {
          // Already seen: payment continues this time. It returns false even though
          // needToShowUpsell was true.
          if (isCreditPacksUpsellSeen) return false
          mViewAction.setValue(
            CheckoutUiActions.ShowCreditsUpsell(
              AddCreditNewFragmentOptions(
                subtitle = membershipFormatter.getMemberCreditUpsell(
                  currentCredits,
                  needToBuyCredits,
                  orderCredits
                ),
                showNoThanks = true,
                showBackButton = false
              )
            )
          )
          isCreditPacksUpsellSeen = true
        }
      } else if (isNeedToShowCreditPackTrialUpsell) {
        // Non-members get the "no thanks" sheet once; afterwards isCreditPacksUpsellSeen turns
        // this case off.
        mViewAction.setValue(
          CheckoutUiActions.ShowCreditsUpsell(
            AddCreditNewFragmentOptions(
              subtitle = membershipFormatter.getMemberCreditUpsell(
                currentCredits,
                needToBuyCredits,
                orderCredits
              ),
              showNoThanks = true,
              showBackButton = false
            )
          )
        )
        isCreditPacksUpsellSeen = true
      }
    }
    // True blocks payment in onPayClick, except in the early return above.
    return needToShowUpsell
  }

  /**
   * Maps a credit count to one of five offer icons. Examples: 10 or less (including 0 and
   * negatives) gives one, 15 gives two, 40 gives three, 100 gives four, and 101 gives five.
   */
  private fun getCreditPackIcon(credits: Int): Int {
    return when {
      credits < 11 -> R.drawable.credits_offer_one
      credits in 11..20 -> R.drawable.credits_offer_two
      credits in 21..40 -> R.drawable.credits_offer_three
      credits in 41..100 -> R.drawable.credits_offer_four
      else -> R.drawable.credits_offer_five
    }
  }
}
