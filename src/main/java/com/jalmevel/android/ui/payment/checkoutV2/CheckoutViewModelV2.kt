/*
 * Drives a checkout screen that sells either a single order or a membership plan, and emits UI
 * states and one-off events to its view. On construction it fetches a Stripe setup token, starts
 * the repository stream subscriptions and shows a Loading state. It then runs the
 * determine-payment use case with the parameters stored in saved state. The result is kept in
 * paymentInfo, turned into a PaymentMethodViewModel and dispatched on the screen type to a builder
 * that emits the matching Success state. A pay tap goes through onPayClick, which checks the
 * network, the downgrade and upgrade shortcuts and the credit upsell, then picks a path by payment
 * method type and ends in payForMembership or payForSimpleProduct. When a payment comes back with
 * a payment intent, it is confirmed through a coordinator event and retried with the approved
 * intent id stored in the payment repository.
 */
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
import com.jalmevel.android.R
import com.jalmevel.android.utils.translate
import com.jalmevel.android.analytics.events.payment.PaymentErrorType
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.Flowable
import io.reactivex.rxkotlin.zipWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.instabug.library.Instabug
import com.jalmevel.android.ui.payment.checkout.FlowPayFormatterFactory
import com.jalmevel.android.use_cases.membership.MembershipCheckoutParams
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.payment.PaymentFailureAnalyticsReport
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.PayScreenType.*
import com.jalmevel.android.ui.paywall.PlanBenefit
import android.text.Spanned
import com.jalmevel.android.utils.PriceUtils
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutUIStateV2.BannerType
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutUIStateV2.BannerType.BANNER_PREMIUM_OFFER
import com.jalmevel.android.use_cases.results.DeterminePaymentResult.CostInterface
import com.jalmevel.android.use_cases.results.DeterminePaymentResult.MembershipInterface
import com.jalmevel.android.use_cases.results.DeterminePaymentResult.PayWithCreditCard
import com.jalmevel.android.use_cases.results.DeterminePaymentResult.PayWithCredits
import com.jalmevel.android.use_cases.results.DeterminePaymentResult.PayWithGooglePay
import com.jalmevel.android.use_cases.results.DeterminePaymentResult.PayWithPayPal
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import java.math.RoundingMode
import java.net.SocketTimeoutException

/**
 * Hilt view model whose state lives in mutable fields that the stream callbacks, the use-case
 * callbacks and the view entry points all read and write. The saved state handle is read only
 * once, for paymentParams. Several dependencies and fields are internal because helper objects
 * built with this instance receive the whole view model: ChangePaymentMethodForMembershipAction,
 * PaymentMethodCreationResultAction, ActiveMembershipPlanLoader and RedeemGiftPromotionHandler.
 */
@HiltViewModel
class CheckoutViewModelV2 @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val productRepository: ProductRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val freeTrialV3Analytics: FreeTrialPayWallV3AnalyticsInteractor,
    private val paymentRepository: PaymentRepository,
    internal val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    internal val subscriptionRepository: SubscriptionRepository,
    internal val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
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
     * Read once under the key "determine_payment_params" with a non-null assertion, so building
     * the view model throws when the key is missing. Its screenType decides almost every branch
     * below, and this field is never replaced; onMembershipPlanSelected builds separate parameters
     * instead.
     */
    private val paymentParams = savedStateHandle.get<DeterminePaymentParams>("determine_payment_params")!!

    /**
     * Filled by subscribeToCurrentProduct. refreshPaymentInfo reads its display info for the flow
     * formatter and its group handle to pick which Instabug event to log.
     */
    private var currentProduct: Product? = null

    /**
     * Starts with type None and no method. setDeterminePaymentResult replaces it from a
     * determine-payment result, and onPaymentMethodSelected replaces it after the user chooses a
     * method. Its type selects both the checkout button and the payment path. payForMembership and
     * payForSimpleProduct assert that its paymentMethod is non-null.
     */
    internal var paymentMethodViewModel: PaymentMethodViewModel = PaymentMethodViewModel(PaymentMethodType.None)

    /**
     * Written by setMembershipData from the determine-payment result and also by
     * subscribeToUserActiveMembership from the subscription stream. Whichever of the two runs last
     * sets the value the builders see.
     */
    private var currentUserMembership: UserSubscription? = null
    /**
     * Set from paymentDetailsStream. payForSimpleProduct reads it, so that stream must have
     * emitted before a product payment starts, or the lateinit read throws.
     */
    private lateinit var paymentDetails: PaymentDetails
    /**
     * The most recent determine-payment result. onPaymentProcessingError redraws the screen from
     * it, so a payment error that arrives before any result is stored makes the lateinit read
     * throw.
     */
    internal lateinit var paymentInfo: DeterminePaymentResult
    /**
     * Rebuilt by FlowPayFormatterFactory on each refreshPaymentInfo call from the latest
     * membership and cost data; its copy and extra copy feed the product flow state.
     */
    private lateinit var formatter: FlowPayFormatter

    private var order: GreetingCardOrder? = null
    /**
     * Null on membership screens. setProductFlowData sets it from the CostInterface result. It
     * drives the Google Pay amount, the credit pack icon, the product button caption, the upsell
     * banner and the credit upsell checks.
     */
    private var costCalculation: CostCalculationResult? = null

    /**
     * Read only by showCreditUpselIfNeeded. While it is false, members stay eligible for the fixed
     * credit upsell option.
     */
    private var incentiveOfferWasShown: Boolean = false

    /**
     * The plan being bought, copied from the MembershipInterface result. Most membership state
     * builders assert that it is non-null, so they must run only after setMembershipData.
     */
    private var selectedMembership: MembershipPlan? = null

    /**
     * The plan of the user's latest subscription, emitted by ActiveMembershipPlanLoader.
     * getCorrectPlan and getCorrectPlanHandle prefer its linkedPlan when one is set.
     */
    private var currentUserMembershipPlan: MembershipPlan? = null

    private var checkoutBannerPlan: MembershipPlan? = null
    /**
     * Set only on trial payment screens. When it is present, payments and button captions use it
     * in place of selectedMembership.
     */
    private var freeTrialMembership: MembershipPlan? = null

    /**
     * Filled asynchronously by refreshStripeToken. While it is null, any attempt to create a
     * payment method shows the error dialog and starts a new fetch. A new fetch also follows each
     * creation result.
     */
    private var stripeToken: String? = null
    /**
     * Replaced from the plan set in setMembershipData, then sorted and re-translated by
     * initializeRecyclerViewWithPlans before the list-based builders read it.
     */
    private var plans: MutableList<MembershipPlan> = mutableListOf()
    private var planSetModel: PlanSetModel? = null
    /**
     * Set to true when an upsell that offers "no thanks" is shown. It stops that upsell from
     * showing again and allows onCreditPackNotChosen to continue the payment.
     */
    private var isCreditPacksUpsellSeen: Boolean = false
    /**
     * The latest card from the repository stream; it is handed to the payment method switcher as
     * lastCardUsed.
     */
    private var lastCreditCardAdded: Optional<PaymentMethod>? = null

    /**
     * This private flag is never reassigned in the class. Members eligible for the fixed upsell
     * therefore always get the repeatable variant, and the formatter's upsell flag depends only on
     * whether the plan is a trial.
     */
    private var showCreditUpsellForMembersExperiment: Boolean = true
    /**
     * Replaced by paymentParams.consumableType in loadScreen and passed to the free-trial header,
     * description and floating title formatters.
     */
    private var productType: String = "PC"
    /**
     * Set on PAYMENT_CHANGE and MEMBERSHIP_PAYMENT_FAILURE_UPDATE screens. It makes
     * onPaymentMethodSelected switch the membership's payment method as soon as a concrete method
     * is chosen.
     */
    internal var isChangePayment: Boolean = false

    /**
     * Becomes true only when the product result is PayWithCredits. The product flow state shows
     * the change option as the inverse of this flag.
     */
    private var shouldShowChangeButton: Boolean = true
    /**
     * Holds the last banner type chosen. showMembershipUpsellCheckoutBanner sets it to the premium
     * offer before it checks the cost conditions.
     */
    private var checkoutBannerType: BehaviorRelay<CheckoutUIStateV2.BannerType> = BehaviorRelay.createDefault(CheckoutUIStateV2.BannerType.BANNER_PREMIUM_OFFER)
    private var shouldShowIncentiveOffer: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
    /**
     * Supplies the progress messages for the Loading states.
     */
    private var checkoutFormatter: CheckoutFormatter = CheckoutFormatter()

    /**
     * Token fetching starts first, so that it can finish before the user taps pay. The stream
     * subscriptions start next, then the optional trial screen event is reported. Loading is
     * emitted before loadScreen, so the view shows progress until the determine-payment result
     * arrives and a builder replaces it.
     */
    init {
        refreshStripeToken()
        subscribeToUserActiveMembership()
        subscribeToPaymentDetails()
        subscribeToCurrentProduct()
        subscribeToLastCreditCardAdded()
        reportScreenViewed()

        updateViewState(CheckoutUIStateV2.Loading(checkoutFormatter.getDefaultPaymentProgressMessage()))
        loadScreen()
    }

    /**
     * onConfirmed runs only when isConfirmed is exactly true; on false or null the user sees an
     * error and can try again.
     */
    internal fun confirmMembershipPayment(paymentIntent: PaymentTransactionErrorResponse.PaymentIntent, onConfirmed: () -> Unit) {
        // An intent with no method id or no client secret is sent with empty strings in their
        // place. The callback's second argument is ignored.
        sendCoordinatorEvent(
            GlobalCoordinatorEvent.ConfirmPayment(
                paymentMethodId = paymentIntent.paymentMethod?.id ?: "",
                paymentIntentClientSecret = paymentIntent.clientSecret ?: "",
                successCallback = { isConfirmed, _ ->
                    if (isConfirmed == true) onConfirmed()
                    else {
                        // Recovery after a refused confirmation: the error dialog is shown, the
                        // button returns to its normal state for the current method and screen,
                        // and a new setup token is fetched for the next attempt.
                        updateViewEvent(CheckoutUiEventsV2.ShowErrorDialog)
                        updateViewState(CheckoutUIStateV2.UpdateCheckoutButton(setCheckoutButton()))
                        refreshStripeToken()
                    }
                }
            )
        )
    }

    /**
     * 3DS confirmation for simple product payments. On approval it stores the intent's external id
     * and retries payForSimpleProduct with threeDSApprovedPayment set, so the retry does not clear
     * that id. Any other answer uses the same recovery as the membership variant.
     */
    private fun confirmPayment(paymentIntent: PaymentTransactionErrorResponse.PaymentIntent) {
        sendCoordinatorEvent(
            GlobalCoordinatorEvent.ConfirmPayment(
                paymentMethodId = paymentIntent.paymentMethod?.id ?: "",
                paymentIntentClientSecret = paymentIntent.clientSecret ?: "",
                successCallback = { isConfirmed, _ ->
                    if (isConfirmed == true) {
                        // The id has to be stored before the retry. The retry skips its own reset
                        // only because the true flag is passed, and the payment use case is then
                        // expected to find this approved id.
                        paymentRepository.setApprovedPaymentIntentId(paymentIntent.extId ?: "")
                        payForSimpleProduct(threeDSApprovedPayment = true)
                    } else {
                        updateViewEvent(CheckoutUiEventsV2.ShowErrorDialog)
                        updateViewState(CheckoutUIStateV2.UpdateCheckoutButton(setCheckoutButton()))
                        refreshStripeToken()
                    }
                }
            )
        )
    }

    /**
     * Opens the Google Pay sheet through the coordinator. The amount is the cost of the credits
     * the user still has to buy, which is zero on membership screens because costCalculation is
     * null there. Auto pay is asked for only on the BUYING_CREDITS_VIEW screen.
     */
    private fun createGooglePayPaymentMethod() {
        val isBuyingCredits = paymentParams.screenType == CheckoutUIState.PayScreenType.BUYING_CREDITS_VIEW
        stripeToken?.let {
            sendCoordinatorEvent(
                GlobalCoordinatorEvent.PayWithGooglePay(
                    stripeToken = it,
                    amount = costCalculation?.costOfCreditsUserNeedsToBuy ?: BigDecimal.ZERO,
                    successCallback = { isAdded, _ ->
                        handlePaymentMethodCreationResult(isAdded, isBuyingCredits)
                    }
                )
            )
        } ?: run {
            // No setup token has arrived yet: the error dialog is shown, the button is restored
            // and a new fetch starts, so a later tap can succeed.
            updateViewEvent(CheckoutUiEventsV2.ShowErrorDialog)
            updateViewState(CheckoutUIStateV2.UpdateCheckoutButton(setCheckoutButton()))
            refreshStripeToken()
        }
    }

    /**
     * Opens the add-payment-method sheet with the current setup token. Auto pay is requested only
     * on the credit buying screen and only when usePayPalAsPrimary is true.
     * onPaymentMethodSelected passes false, so choosing a method from the switcher never pays
     * straight away.
     */
    private fun createPaymentMethod(usePayPalAsPrimary: Boolean = true) {
        val isCreditPackAndAutoPay =
            paymentParams.screenType == CheckoutUIState.PayScreenType.BUYING_CREDITS_VIEW && usePayPalAsPrimary
        stripeToken?.let { token ->
            sendCoordinatorEvent(
                GlobalCoordinatorEvent.AddPaymentMethodV2(stripeToken = token) { result, _ ->
                    handlePaymentMethodCreationResult(result, isCreditPackAndAutoPay)
                }
            )
        } ?: run {
            updateViewEvent(CheckoutUiEventsV2.ShowErrorDialog)
            updateViewState(CheckoutUIStateV2.UpdateCheckoutButton(setCheckoutButton()))
            refreshStripeToken()
        }
    }

    /**
     * Returns the linked plan when there is one, otherwise the plan itself; null input gives null.
     * Example: a plan whose linkedPlan is B gives B, and a plan with no link gives itself.
     */
    private fun getCorrectPlan(plan: MembershipPlan?): MembershipPlan? {
        return plan?.linkedPlan ?: plan
    }

    /**
     * Same preference as getCorrectPlan, applied to the handle. The result is an empty string when
     * there is no current plan or the chosen plan has no handle.
     */
    private fun getCorrectPlanHandle(): String {
        return if (currentUserMembershipPlan?.linkedPlan != null) {
            currentUserMembershipPlan?.linkedPlan?.handle ?: ""
        } else {
            currentUserMembershipPlan?.handle ?: ""
        }
    }

    /**
     * The caption comes from the trial plan, or from the selected plan when there is no trial
     * plan, with no card ending. PayPal and Google Pay add their brand icons, and every other type
     * gets -1 as the icon.
     */
    private fun getFreeTrialV2CheckoutButton(): CheckoutUIStateV2.CheckoutButton =
        membershipFormatter.getMembershipCheckoutText(freeTrialMembership ?: selectedMembership, cardEnding = "", trialV2Screen = true).let {
            when (paymentMethodViewModel.type) {
                PaymentMethodType.PayPal -> {
                    CheckoutUIStateV2.CheckoutButton(it, com.jalmevel.android.R.drawable.button_icon_paypal_blue)
                }
                PaymentMethodType.GooglePay -> {
                    CheckoutUIStateV2.CheckoutButton(it, com.jalmevel.android.R.drawable.google_pay)
                }
                else -> {
                    CheckoutUIStateV2.CheckoutButton(it, -1)
                }
            }
        }

    /**
     * Picks the translation key for the membership terms text. For a current member, the upgrade
     * key is used when their planId is missing from the plan set's ids. When the plan set or its
     * ids are null, indexOf gives null, which is not -1, so the same-set key is used. Non-members
     * buying a trial get the trial terms. Otherwise a 12-month plan gets the yearly key (the B2B
     * variant from the B2B flow), a 1-month plan gets the monthly key, and any other length gets
     * the general terms.
     */
    private fun getMembershipBodyKey(): String =
        if (currentUserMembership != null) {
            if (planSetModel?.planIds?.indexOf(currentUserMembership?.planId ?: "") == -1) {
                "MEMBERSHIP_UPGRADE_CHECKOUT_DESCRIPTION"
            } else {
                "MEMBERSHIP_UPGRADE_CHECKOUT_DESCRIPTION_SAME_SET"
            }
        } else if (selectedMembership?.payload?.isTrial == true) {
            "MEMBERSHIP_V4_FREE_TRIAL_CHECKOUT_TC"
        } else {
            if (selectedMembership?.validMonths == 12)
                if (paymentParams.isFromB2BFlow) "B2B_MEMBERSHIP_PLAN_YEARLY_BILLING"
                else "MEMBERSHIP_PLAN_YEARLY_BILLING"
            else {
                if (selectedMembership?.validMonths == 1) {
                    "MEMBERSHIP_PLAN_MONTHLY_BILLING"
                } else {
                    "MEMBERSHIP_V4_CHECKOUT_TC"
                }
            }
        }

    /**
     * Builds the button for the classic membership screens. PayPal, Google Pay and card captions
     * count both the upgrade and the incentive screens as upgrades. PayPal uses white text, and
     * Google Pay uses black text with a border. The fallback branch covers None and Credits: it
     * treats only the upgrade screen as an upgrade and flags the change-period screen as a period
     * switch. The card ending is passed as an empty string when no method is known.
     */
    private fun getMembershipFlowCheckoutButton(): CheckoutUIStateV2.CheckoutButton {
        val lastCardDigits: String? = paymentMethodViewModel.paymentMethod?.cardEnding

        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIStateV2.CheckoutButton(
                    buttonCaption = membershipFormatter.getMembershipCheckoutText(
                        freeTrialMembership ?: selectedMembership,
                        cardEnding = lastCardDigits.orEmpty(),
                        isUpgrade = (
                                paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW ||
                                        paymentParams.screenType == CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW
                                ),
                        hasMethodIcon = true
                    ),
                    buttonIcon = com.jalmevel.android.R.drawable.button_icon_paypal_blue,
                    buttonTextColor = R.color.white
                )
            }

            PaymentMethodType.GooglePay -> {
                CheckoutUIStateV2.CheckoutButton(
                    buttonCaption = membershipFormatter.getMembershipCheckoutText(
                        freeTrialMembership ?: selectedMembership,
                        cardEnding = lastCardDigits.orEmpty(),
                        isUpgrade = (
                                paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW ||
                                        paymentParams.screenType == CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW
                                ),
                        hasMethodIcon = true
                    ),
                    buttonIcon = com.jalmevel.android.R.drawable.google_pay,
                    buttonTextColor = R.color.tn_black,
                    buttonHasBorder = true
                )
            }

            PaymentMethodType.CreditCard -> CheckoutUIStateV2.CheckoutButton(
                buttonCaption = membershipFormatter.getMembershipCheckoutText(
                    freeTrialMembership ?: selectedMembership,
                    cardEnding = lastCardDigits.orEmpty(),
                    isCreditCard = true,
                    isUpgrade = (
                            paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW ||
                                    paymentParams.screenType == CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW
                            )
                ),
                buttonIcon = -1
            )

            else -> CheckoutUIStateV2.CheckoutButton(
                buttonCaption = membershipFormatter.getMembershipCheckoutText(
                    freeTrialMembership ?: selectedMembership,
                    cardEnding = lastCardDigits.orEmpty(),
                    isUpgrade = (
                            paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW
                            ),
                    isSwitchPeriod = (
                            paymentParams.screenType ==
                                    CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW
                            )
                ),
                buttonIcon = -1
            )
        }
    }

    /**
     * Button for the change-period, incentive and downgrade screens. The change-period and
     * downgrade screens both return the downgrade CTA here, so only the incentive screen reaches
     * the switch on method type. PayPal and Google Pay pass no caption, while card and every other
     * type use the same pay caption.
     */
    private fun getMembershipFlowCheckoutButtonV2(): CheckoutUIStateV2.CheckoutButton {
        if (isDowngrading()) {
            return CheckoutUIStateV2.CheckoutButton(
                buttonCaption = "DOWNGRADE_OFFER_CTA".translate(),
                buttonIcon = -1
            )
        }

        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> CheckoutUIStateV2.CheckoutButton(
                buttonIcon = com.jalmevel.android.R.drawable.button_icon_paypal_blue,
                buttonTextColor = R.color.white
            )

            PaymentMethodType.GooglePay -> CheckoutUIStateV2.CheckoutButton(
                buttonIcon = com.jalmevel.android.R.drawable.google_pay,
                buttonTextColor = R.color.tn_black
            )

            PaymentMethodType.CreditCard -> CheckoutUIStateV2.CheckoutButton(
                buttonCaption = membershipFormatter.getSimpleTranslation("MEMBERSHIP_CHANGE_CHECKOUT_FOOTER_PAY_CTA"),
                buttonIcon = -1
            )

            else -> CheckoutUIStateV2.CheckoutButton(
                buttonCaption = membershipFormatter.getSimpleTranslation("MEMBERSHIP_CHANGE_CHECKOUT_FOOTER_PAY_CTA"),
                buttonIcon = -1
            )
        }
    }

    /**
     * Button for the floating trial screen and the second discount screen. The brand methods pass
     * no caption. A card gets the floating CTA label and is marked as the default method, and the
     * remaining types show the literal "START".
     */
    private fun getMembershipFlowCheckoutButtonV3(): CheckoutUIStateV2.CheckoutButton {
        val floatingButtonLabel = membershipFormatter.getSimpleTranslation("MEMBERSHIP_FREE_TRIAL_FLOATING_CHECKOUT_CTA")
        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIStateV2.CheckoutButton(
                    buttonIcon = com.jalmevel.android.R.drawable.button_icon_paypal_blue,
                    buttonTextColor = R.color.white
                )
            }

            PaymentMethodType.GooglePay -> {
                CheckoutUIStateV2.CheckoutButton(
                    buttonIcon = com.jalmevel.android.R.drawable.google_pay,
                    buttonTextColor = R.color.black
                )
            }

            PaymentMethodType.CreditCard -> {
                CheckoutUIStateV2.CheckoutButton(
                    buttonCaption = floatingButtonLabel,
                    buttonIcon = -1,
                    isDefaultPaymentMethod = true
                )
            }

            else -> {
                CheckoutUIStateV2.CheckoutButton(
                    buttonCaption = "START",
                    buttonIcon = -1
                )
            }
        }
    }

    /**
     * Same as the V3 builder, but the remaining types show the literal "JOIN".
     */
    private fun getMembershipFlowCheckoutButtonV4(): CheckoutUIStateV2.CheckoutButton {
        val floatingButtonLabel = membershipFormatter.getSimpleTranslation("MEMBERSHIP_FREE_TRIAL_FLOATING_CHECKOUT_CTA")
        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIStateV2.CheckoutButton(
                    buttonIcon = com.jalmevel.android.R.drawable.button_icon_paypal_blue,
                    buttonTextColor = R.color.white
                )
            }

            PaymentMethodType.GooglePay -> {
                CheckoutUIStateV2.CheckoutButton(
                    buttonIcon = com.jalmevel.android.R.drawable.google_pay,
                    buttonTextColor = R.color.black
                )
            }

            PaymentMethodType.CreditCard -> {
                CheckoutUIStateV2.CheckoutButton(
                    buttonCaption = floatingButtonLabel,
                    buttonIcon = -1,
                    isDefaultPaymentMethod = true
                )
            }

            else -> {
                CheckoutUIStateV2.CheckoutButton(
                    buttonCaption = "JOIN",
                    buttonIcon = -1
                )
            }
        }
    }

    /**
     * Asserts that a trial plan is set. setCheckoutButton reaches it only when called with true,
     * which setFreeTrialMembershipViewState does for a trial that costs money.
     */
    private fun getPaidTrialCheckoutButton(): CheckoutUIStateV2.CheckoutButton {
        val plan = freeTrialMembership!!
        return CheckoutUIStateV2.CheckoutButton(
            buttonCaption = membershipFormatter.getCheckoutCta(plan, true, false, true),
            buttonIcon = -1
        )
    }

    /**
     * Button for product and credit orders. PayPal and Google Pay show only their icons, and
     * Google Pay adds a border. A card shows its last digits when known, for example an ending of
     * 4242 gives "Pay with card ****4242", and a blank ending gives the plain caption. For every
     * other type, credit packs read "Pay" and any other order reads "Send".
     */
    private fun getProductFlowCheckoutButton(): CheckoutUIStateV2.CheckoutButton {
        val lastDigits: String? = paymentMethodViewModel.paymentMethod?.cardEnding
        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIStateV2.CheckoutButton(
                    buttonCaption = "",
                    buttonIcon = com.jalmevel.android.R.drawable.button_icon_paypal_blue
                )
            }
            PaymentMethodType.GooglePay -> {
                CheckoutUIStateV2.CheckoutButton(
                    buttonCaption = "",
                    buttonIcon = com.jalmevel.android.R.drawable.google_pay,
                    buttonHasBorder = true
                )
            }
            PaymentMethodType.CreditCard -> {
                val buttonCaption = if (lastDigits.isNullOrBlank()) {
                    "Pay with card"
                } else {
                    "Pay with card ****$lastDigits"
                }
                CheckoutUIStateV2.CheckoutButton(
                    buttonCaption = buttonCaption,
                    buttonIcon = -1
                )
            }
            else -> {
                if (costCalculation?.consumableType?.isCreditPack() == true) {
                    CheckoutUIStateV2.CheckoutButton(
                        buttonCaption = "Pay",
                        buttonIcon = -1
                    )
                } else {
                    CheckoutUIStateV2.CheckoutButton(
                        buttonCaption = "Send",
                        buttonIcon = -1
                    )
                }
            }
        }
    }

    /**
     * Moves the membership's billing to the chosen method. It first finds which subscription to
     * change, then runs the change action on the IO dispatcher. When no subscription is found, it
     * reports an error and closes the checkout.
     */
    internal fun handlePaymentMethodChangeForMembership(
        paymentMethod: PaymentMethod,
        threeDSApprovedPayment: Boolean = false
    ) {
        // A 3DS retry keeps the approved intent id. Every fresh attempt clears it, so that an
        // older approval is not reused.
        if (!threeDSApprovedPayment) {
            paymentRepository.setApprovedPaymentIntentId("")
        }
        // A method without an id cannot be attached, so the failure is reported and handled as a
        // payment method change error. No coroutine is started in that case.
        if (paymentMethod.paymentMethodId == null) {
            onPaymentProcessingError(
                errorType = PaymentErrorType.ChangePaymentMethod,
                throwable = Throwable("Payment method id is null")
            )
            return
        } else {
            vmLaunch {
                // Falls back to a past-due or payment-failed membership when there is no active one
                val subscriptionId = subscriptionRepositoryRefactored.activeSubscription()?.subscriptionId
                    ?: subscriptionRepositoryRefactored.pastDueSubscription()?.subscriptionId
                    ?: subscriptionRepositoryRefactored.fetchBasicMembershipInfoCached().dataResult?.userSubscriptions?.filter {
                        // Of the cached basic membership info, only subscriptions marked as
                        // payment failed are considered, and the first one's id is used.
                        it.isPaymentFailed
                    }?.map { it.subscriptionId }?.firstOrNull()

                // The action receives this view model, the subscription id and the method, and it
                // runs off the main thread.
                subscriptionId?.let {
                    withContext(Dispatchers.IO) {
                        ChangePaymentMethodForMembershipAction(this@CheckoutViewModelV2, it, paymentMethod).invoke()
                    }
                } ?: run {
                    // No subscription could be found in any of the three sources. The error is
                    // reported first, which redraws the screen and shows the dialog, and then the
                    // checkout is dismissed.
                    onPaymentProcessingError(
                        errorType = PaymentErrorType.ChangePaymentMethod,
                        throwable = Throwable("Subscription response is null or subscription doesn't exist locally")
                    )
                    updateViewState(CheckoutUIStateV2.DismissCheckout)
                }
            }
        }
    }

    /**
     * Hands the creation result to PaymentMethodCreationResultAction inside a launched coroutine.
     * A null or false result is passed through unchanged, and autoPay tells the action whether to
     * continue straight into payment.
     */
    internal fun handlePaymentMethodCreationResult(result: Boolean?, autoPay: Boolean = false) {
        vmLaunch(
            block = { PaymentMethodCreationResultAction(
                result = result,
                autoPay = autoPay,
                viewModel = this@CheckoutViewModelV2
            ).invoke() },
        )
        // This runs right after the launch and does not wait for the action to finish, so a fresh
        // setup token is always requested after a creation attempt.
        refreshStripeToken()
    }

    /**
     * Shows a generic dialog for a resource that could not be found. Every tap dismisses the
     * checkout; a positive tap first asks the coordinator to open an email to support.
     */
    internal fun handleResourceNotFoundError() {
        val dialogData = DialogData(
            description = "This action could not be performed. Please contact customer service at help@support.example for further assistance.",
            positiveCta = "Contact",
            negativeCta = "Okay",
        )
        sendCoordinatorEvent(
            GlobalCoordinatorEvent.ShowGenericDialog(
                dialogData = dialogData,
                tapCallback = { type ->
                    if (type == DialogTap.Positive) {
                        sendCoordinatorEvent(GlobalCoordinatorEvent.SendEmailToSupport)
                    }
                    updateViewState(CheckoutUIStateV2.DismissCheckout)
                }
            )
        )
    }

    /**
     * Prepares the plan list before a builder runs. The plans are fetched only on a full load with
     * a plan set: they come from the model when it has any, otherwise by id from the repository,
     * and are paired with the translation manager. In every other case runAfter runs at once on
     * the current plans. When the fetch fails, the error handler receives the error and runAfter
     * never runs, so the screen keeps its earlier state.
     */
    private fun initializeRecyclerViewWithPlans(
        justUpdateView: Boolean = false,
        planSetModel: PlanSetModel? = null,
        runAfter: (() -> Unit)? = null
    ) {
        if (!justUpdateView && planSetModel != null) {
            val plans = if (!planSetModel.plans.isNullOrEmpty()) {
                Flowable.just(planSetModel.plans)
            } else subscriptionRepository.getPlansByUuidOnce(planSetModel.planIds).toFlowable()

            val disposable = plans.zipWith(
                subscriptionRepository.translationManager
            ).subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({ pair ->
                    this.plans = pair.first.toMutableList()
                    // Cheapest first: plans with full totals 120, 60 and 90 are listed as 60, 90,
                    // 120.
                    this.plans.sortBy { it.fullPriceTotal }

                    // The stored plan set gets the sorted list, so later calls that pass
                    // planSetModel see the same order.
                    this.planSetModel = planSetModel.copy(plans = this.plans)
                    this.plans.forEach { plan ->
                        plan.translate(pair.second)
                        // With no selected membership, the plan whose id equals the set's default
                        // plan id is marked selected. Once a membership is selected, the plan
                        // matching its subscription id is marked instead, and every other plan is
                        // unmarked.
                        if (selectedMembership == null) {
                            if (selectedMembership == null) {
                                plan.isSelected = (plan.subscriptionId == planSetModel.defaultPlanId)
                            } else {
                                plan.isSelected = (plan.subscriptionId == selectedMembership!!.subscriptionId)
                            }
                        } else {
                            plan.isSelected = (plan.subscriptionId == selectedMembership!!.subscriptionId)
                        }
                    }
                    // Runs only after every plan has been translated and marked, so the builder
                    // emits the final list.
                    runAfter?.invoke()
                }, RxV2ErrorHandler())
            addDisposable(disposable)
        } else if (justUpdateView) {
            // A redraw reuses the plans already loaded and skips the fetch.
            runAfter?.invoke()
        } else {
            // With no plan set the builder still runs, on whatever plans setMembershipData left,
            // which may be an empty list.
            runAfter?.invoke()
        }
    }

    /**
     * True for credit pack and credit sale orders. It is false whenever costCalculation is null,
     * as on membership screens.
     */
    private fun isBuyingCredits(): Boolean {
        return costCalculation?.consumableType?.isCreditPack() == true ||
                costCalculation?.consumableType?.isCreditSale() == true
    }

    /**
     * The change-period screen is treated as a downgrade, as is the explicit downgrade screen.
     */
    private fun isDowngrading(): Boolean {
        return (paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_DOWNGRADE_VIEW)
    }

    /**
     * Classic membership screens. Both floating trial screens are also in the V3 and V4 checks,
     * and setCheckoutButton tests those first.
     */
    private fun isMembershipCheckout(): Boolean {
        return (paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_FLOW_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V2 ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V3_FLOATING ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.RAF_FREE_TRIAL_FLOW_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_DISCOUNT_FLOW_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.FAMILY_PLAN)
    }

    /**
     * These screens use the V2 button. The change-period and downgrade screens among them always
     * get the downgrade CTA.
     */
    private fun isMembershipCheckoutV2(): Boolean {
        return (paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_DOWNGRADE_VIEW)
    }

    /**
     * The second discount screen appears only here, so membership payment treats it as a
     * membership view through this check.
     */
    private fun isMembershipCheckoutV3(): Boolean {
        return (paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V3_FLOATING ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_DISCOUNT_FLOW_VIEW_V2)
    }

    private fun isMembershipCheckoutV4(): Boolean {
        return paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING
    }

    private fun isUpgrading(): Boolean {
        return paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW
    }

    /**
     * Pays for the trial plan when one is set, otherwise for the selected plan, with the current
     * user's membership and the current method. The method is asserted non-null. The result's
     * first value signals success and its second carries the error. On success, family plans are
     * reported to analytics before the success state is sent. A failure that has a pending payment
     * intent goes through 3DS confirmation and is then retried. Any other failure, including a
     * thrown error, goes to onPaymentProcessingError.
     */
    internal fun payForMembership(threeDSApprovedPayment: Boolean = false) {
        updateViewState(CheckoutUIStateV2.Loading(checkoutFormatter.getGiftingRedeemProgressMessage()))

        // Fresh attempts clear any stored approval, and a retry after 3DS keeps the id that was
        // just stored.
        if (!threeDSApprovedPayment) {
            paymentRepository.setApprovedPaymentIntentId("")
        }
        val addDisposable = membershipCheckoutUseCase.getAction(
            MembershipCheckoutParams(
                membership = freeTrialMembership ?: selectedMembership,
                userMembership = currentUserMembership,
                paymentMethod = paymentMethodViewModel.paymentMethod!!
            )
        )
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main).subscribe({
                // The success state is emitted from inside refreshSubscriptions, which runs the
                // callback on the IO dispatcher.
                if(it.first) {
                    if (selectedMembership?.payload?.isFamilyPlan == true) {
                        purchaseAnalyticsInteractor.purchaseFamilyPlan()
                    }
                    refreshSubscriptions {
                        updateViewState(CheckoutUIStateV2.MembershipPaymentSuccessful)
                    }
                } else {
                    // The details of the failed payment are read from the subscription repository,
                    // not from the use case result.
                    val failedMembershipPayment = subscriptionRepository.failedMembershipPayment

                    val paymentIntent = failedMembershipPayment?.paymentMethodFailure?.paymentIntent

                    if (paymentIntent != null) {

                        confirmMembershipPayment(
                            paymentIntent,
                        ) {
                            // Retry the membership payment once the intent has been confirmed
                            paymentRepository.setApprovedPaymentIntentId(paymentIntent.extId ?: "")
                            payForMembership(true)
                        }
                    } else {
                        // No intent is available, so the error carried in the result is converted
                        // and reported, and the screen is redrawn with the error dialog.
                        onPaymentProcessingError(
                            dataError = it.second?.toNewDataError(),
                            errorType = PaymentErrorType.Payment,
                        )
                    }
                }
            }, RxV2ErrorHandler {
                onPaymentProcessingError(
                    throwable = it,
                    errorType = PaymentErrorType.Payment,
                )
            })

        addDisposable(addDisposable)
    }

    /**
     * Charges the current method for the order. The total comes from paymentDetails and falls back
     * to zero, and the currency falls back to an empty string. The method is asserted non-null. An
     * error that carries a payment intent goes through confirmPayment, other errors are reported,
     * and success passes the transaction id to the view.
     */
    internal fun payForSimpleProduct(threeDSApprovedPayment: Boolean = false) {
        if (!threeDSApprovedPayment) {
            paymentRepository.setApprovedPaymentIntentId("")
        }
        addDisposable(
            completePaymentUseCase.getAction(
                CompletePaymentUseCase.Params(
                    paymentMethod = paymentMethodViewModel.paymentMethod!!,
                    totalPrice = paymentDetails.totalPrice ?: BigDecimal.ZERO,
                    numberOfCredits = paymentDetails.credits,
                    currencyCode = paymentDetails.currencyCode ?: ""
                )
            )
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main).subscribe({
                    if (it.error != null) {
                        val paymentIntent =
                            it.error?.extras?.paymentTransactionErrorResponse?.paymentMethodError?.paymentIntent

                        if (paymentIntent != null) {
                            confirmPayment(paymentIntent)
                        } else {
                            onPaymentProcessingError(
                                dataError = it.error,
                                errorType = PaymentErrorType.Payment,
                            )
                        }
                    } else {
                        updateViewState(CheckoutUIStateV2.SimplePaymentSuccessful(it.transactionId))
                    }
                }, RxV2ErrorHandler {
                    // Besides printing the stack trace, the thrown error is reported through the
                    // normal payment error path.
                    it.printStackTrace()
                    onPaymentProcessingError(
                        throwable = it,
                        errorType = PaymentErrorType.Payment,
                    )

                })
        )
    }

    /**
     * Card path. It records the payment type as "cc" before anything else, a step that only this
     * path takes. A membership view with a method pays for the membership. Without a method the
     * add-card flow starts, and it pays automatically only on the credit buying screen. Otherwise
     * the order is charged.
     */
    private fun payWithCreditCard() {
        paymentRepository.setPaymentType("cc")
        updateViewState(CheckoutUIStateV2.Loading(checkoutFormatter.getDefaultPaymentProgressMessage()))
        if (isAMembershipView() && paymentMethodViewModel.paymentMethod != null) {
            payForMembership()
        } else {
            if (paymentMethodViewModel.paymentMethod == null) {
                createPaymentMethod()
            } else {
                payForSimpleProduct()
            }
        }
    }

    /**
     * Same routing as the card path, without recording a payment type. A missing method opens the
     * generic add-method flow.
     */
    private fun payWithPayPal() {
        updateViewState(CheckoutUIStateV2.Loading(checkoutFormatter.getDefaultPaymentProgressMessage()))

        if (isAMembershipView() && paymentMethodViewModel.paymentMethod != null) {
            payForMembership()
        } else {
            if (paymentMethodViewModel.paymentMethod == null) {
                createPaymentMethod()
            } else {
                payForSimpleProduct()
            }
        }
    }

    /**
     * Same routing again, except that a missing method opens the Google Pay sheet, which both
     * creates the method and carries the amount to charge.
     */
    private fun payWithGooglePay() {
        updateViewState(CheckoutUIStateV2.Loading(checkoutFormatter.getDefaultPaymentProgressMessage()))

        if (isAMembershipView() && paymentMethodViewModel.paymentMethod != null) {
            payForMembership()
        } else {
            if (paymentMethodViewModel.paymentMethod == null) {
                //If the user presses the change option and then chooses google we will still need to create the googlepay data entry
                createGooglePayPaymentMethod()
            } else {
                payForSimpleProduct()
            }
        }
    }

    /**
     * Rebuilds the product flow screen from the latest cost data and membership state. It runs
     * whenever the membership stream emits while costCalculation is set. The emitted state always
     * uses PRODUCT_FLOW_VIEW, whatever the screen type in the parameters.
     */
    private fun refreshPaymentInfo(costCalculation: CostCalculationResult) {
        val showCreditDiscountInMembership = getCorrectPlan(currentUserMembershipPlan)
            ?.payload?.showCreditDiscountsInCheckout ?: false

        val isAFreeTrialPlan = currentUserMembershipPlan?.payload?.isTrial ?: false

        // A trial counts as paid when its server cost is above zero. For example a trial costing
        // 99 gives true, a trial costing 0 gives false, and a non-trial plan gives false.
        val isPaidTrial = if (isAFreeTrialPlan) {
            currentUserMembershipPlan?.serverMonetaryCost ?: 0 > 0
        } else {
            false
        }
        // With no membership the isTrial test passes, but isNotExpired is not true, so a
        // non-member never counts as being on a paid plan.
        val isAPaidPlan = currentUserMembership?.activePlan?.payload?.isTrial != true &&
                currentUserMembership?.isNotExpired() == true

        val isMemberOrFreeTrialIncluded = isAFreeTrialPlan || isAPaidPlan

        // The last flag turns on the member credit upsell copy unless the user's plan is a trial.
        formatter = FlowPayFormatterFactory.getFormatter(
            showCreditDiscountInMembership,
            isMemberOrFreeTrialIncluded,
            costCalculation,
            paymentMethodViewModel,
            currentProduct?.productDisplayInfo,
            order?.baseCard?.gcPackOption,
            showCreditUpsellForMembersExperiment && !isAFreeTrialPlan
        )

        // Product screens normally reach the product flow button. The paid-trial button is never
        // asked for here.
        val checkoutButton = setCheckoutButton(false)

        // The icon is shown only for a credit pack bought outright, not one from a promo code; its
        // size is chosen from costInCredits. When no icon applies, the state receives 0.
        val orderIcon: Int? = if (costCalculation.consumableType.isCreditPack() && !costCalculation.isFromPromoCode && isBuyingCredits()) {
            getCreditPackIcon(costCalculation.costInCredits)
        } else null

        updateViewState(
            CheckoutUIStateV2.Success(
                screenType = CheckoutUIState.PayScreenType.PRODUCT_FLOW_VIEW,
                productFlowState = ProductFlowStatesV2.ProductFlowState(
                    activePlanHandle = getCorrectPlanHandle(),
                    flowCopy = formatter.copy,
                    flowExtraCopy = formatter.extraCopy,
                    checkoutButton = checkoutButton,
                    showChangePaymentMethod = !shouldShowChangeButton,
                    drawableIcon = orderIcon ?: 0,
                )
            )
        )

        // Only the "GC" and "PC" group handles log an Instabug event; any other handle, or no
        // product, logs nothing.
        when (currentProduct?.groupHandle) {
            "GC" -> Instabug.logUserEvent("gc_checkout_viewed")
            "PC" -> Instabug.logUserEvent("pc_checkout_viewed")
        }

        // Credit purchases hide the banner completely, and every other order is considered for the
        // membership upsell banner.
        if (!isBuyingCredits()) {
            showMembershipUpsellCheckoutBanner(isPaidTrial)
        } else if (isBuyingCredits()){
            updateViewState(CheckoutUIStateV2.CompletelyHideBanner)
        }
    }

    /**
     * Runs the determine-payment use case with the original parameters on the IO scheduler. The
     * result is stored in paymentInfo before it is shown, so error redraws use the latest result,
     * and a failure becomes the Failure state. updateView is passed on as justUpdateView.
     */
    private fun refreshPaymentMethods(updateView: Boolean = false) {
        addDisposable(determinePaymentUseCase.getAction(paymentParams)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(
                { executionResult ->
                    paymentInfo = executionResult
                    showPaymentRequest(executionResult, updateView)
                },
                RxV2ErrorHandler { throwable ->
                    updateViewState(CheckoutUIStateV2.Failure(throwable))
                }))
    }

    /**
     * Each call starts its own coroutine, so overlapping calls may finish in any order and the
     * last to finish sets the token.
     */
    private fun refreshStripeToken() {
        vmLaunch {
            stripeToken = getStripePaymentMethodSetupTokenUseCase.getAction()
        }
    }

    /**
     * Runs the callback on the IO dispatcher inside a launched coroutine. No subscription data is
     * fetched here.
     */
    internal fun refreshSubscriptions(callback: () -> Unit) {
        vmLaunch {
            withContext(Dispatchers.IO) {
                callback()
            }
        }
    }

    /**
     * Reports the failure along with the gateway name for the current method's payment type, or
     * for an empty type when no method is set, plus whichever of the throwable and the data error
     * is available.
     */
    private fun reportPaymentFailed(
        dataError: DataError? = null,
        throwable: Throwable? = null,
        errorType: PaymentErrorType
    ) {
        analyticsRepository.reportAnalyticsEvent(
            PaymentFailureAnalyticsReport(
                PaymentFailureAnalyticsReport.Data(
                    errorType,
                    paymentRepository.getGatewayForPaymentType(
                        paymentMethodViewModel.paymentMethod?.paymentType.orEmpty()
                    ).getName()
                ),
                throwable,
                dataError
            )
        )
    }

    /**
     * Only trial payment screens report the viewed event.
     */
    private fun reportScreenViewed() {
        if (paymentParams.screenType.isTrialPaymentScreen) {
            analyticsRepository.reportAnalyticsEvent(
                SimpleAnalyticsReport(
                    "freeTrialCheckoutViewed",
                    false,
                    false,
                    true
                )
            )
        }
    }

    /**
     * Shared by both discount screens. It asserts a selected membership and builds the title, grey
     * texts, price, tax and subtitle map from it. The Success state receives the screen type, a
     * null second argument and this state positionally.
     */
    private fun setBuyingMembershipDiscountViewState() {
        val subtitle = membershipFormatter.getMembershipDiscountCheckoutTitle(
            selectedMembership
        )
        val greyText = membershipFormatter.getMembershipDiscountCheckoutSubitle(selectedMembership!!)
        val membershipPlanDiscountTitle = membershipFormatter.getMembershipPlanDiscountTitle(
            selectedMembership
        )
        val title = membershipFormatter.getMembershipDiscountFloatingButtonPrice(selectedMembership!!)
        val greyText2 = membershipFormatter.getMembershipDiscountFloatingButtonTax(selectedMembership!!)
        val map = membershipFormatter.getMembershipPlanDiscountSubtitle(selectedMembership!!)
        val buttonState = setCheckoutButton()
        val membershipState = MembershipStatesV2.BuyingMembershipDiscountState(
            subtitle,
            greyText,
            membershipPlanDiscountTitle,
            map,
            title,
            greyText2,
            buttonState
        )
        updateViewState(
            CheckoutUIStateV2.Success(
                paymentParams.screenType, null, membershipState
            )
        )
    }

    /**
     * Builds the classic plan-purchase state. The terms text uses the key from
     * getMembershipBodyKey, translated through the application's translation manager, and both the
     * title and the terms change for existing members. The CTA text reflects whether the selected
     * plan is a trial, and the full sorted plan list is included.
     */
    private fun setBuyingMembershipViewState() {
        val membershipBackground = membershipFormatter.getMembershipBackground(
            selectedMembership?.handle.orEmpty()
        )
        val title = membershipFormatter.getMembershipCheckoutTitle(
            selectedMembership!!,
            currentUserMembership != null,
            currentUserMembership?.subscriptionId.orEmpty()
        )
        val greyText = membershipFormatter.getFormattedTermsConditions(
            selectedMembership!!,
            ApplicationController.getInstance().translationManagerObject.translate(
                getMembershipBodyKey()
            ),
            null != currentUserMembership,
            currentUserMembership?.subscriptionId.orEmpty()
        )
        val buttonText = membershipFormatter.getCheckoutCta(
            selectedMembership!!,
            selectedMembership?.payload?.isTrial == true,
            null != currentUserMembership,
            false
        )
        val buttonState = setCheckoutButton()
        val membershipState = MembershipStatesV2.BuyingMembershipState(
            plans,
            membershipBackground,
            title,
            greyText,
            buttonText,
            buttonState
        )
        updateViewState(
            CheckoutUIStateV2.Success(
                paymentParams.screenType, buyingMembershipState = membershipState
            )
        )
    }

    /**
     * Builds the change-period state. For a member still on a trial, the comparison uses the
     * months of their scheduled plan change; otherwise it uses their active plan's months. The
     * monthly title is chosen when the current plan's months are at least the selected plan's.
     */
    private fun setChangePeriodMembershipViewState() {
        val isSwitchingFromTrialToYearly =
            currentUserMembership?.activePlan?.payload?.isTrial == true

        val isMonthlyToMonthly: Boolean
        val screenKey = when {
            isSwitchingFromTrialToYearly -> {
                // Example: a scheduled change to 1 month with 12 months selected gives 1 >= 12,
                // false, so the yearly title is used. Missing values count as 0, so when both are
                // missing the monthly title is used.
                isMonthlyToMonthly = (currentUserMembership?.scheduledPlanChange?.toPlanObject?.validMonths?:0) >= (selectedMembership?.validMonths?:0)
                if (isMonthlyToMonthly) "MEMBERSHIP_CHANGE_TO_MONTHLY_CHECKOUT_TITLE_V2" else "MEMBERSHIP_CHANGE_TO_YEARLY_CHECKOUT_TITLE_V2"
            }
            else -> {
                // Example: active 12 months and selected 1 gives 12 >= 1, so the monthly title;
                // active 1 and selected 12 gives the yearly title.
                isMonthlyToMonthly = (currentUserMembership?.activePlan?.validMonths?:0) >= (selectedMembership?.validMonths?:0)
                if (isMonthlyToMonthly) "MEMBERSHIP_CHANGE_TO_MONTHLY_CHECKOUT_TITLE_V2" else "MEMBERSHIP_CHANGE_TO_YEARLY_CHECKOUT_TITLE_V2"
            }
        }

        val title = membershipFormatter.getDowngradeMembershipCheckoutDescription(
            screenKey,
            selectedMembership!!,
            currentUserMembership?.subscriptionId ?: ""
        )

        val perks = mutableListOf<PlanBenefit>()
        // Three benefit rows in a fixed order: extra credit, start time and cancel anytime. The
        // product handle defaults to "GC" when the plan has none.
        selectedMembership?.let { plan ->
            val handle = plan.currentProductHandle ?: "GC"
            // The rollover wording is used only when the plan rolls over at least one month.
            val rollOverKey = when {
                (plan.payload?.rollOverMonthsNumber ?: 0) > 0 -> "MEMBERSHIP_CHANGE_BENEFIT_EXTRA_CREDIT_PRICE"
                else -> "MEMBERSHIP_CHANGE_BENEFIT_EXTRA_CREDIT_PRICE_NO_ROLLOVER"
            }
            perks.add(
                PlanBenefit(
                    R.drawable.ic_card_love_2,
                    membershipFormatter.getMembershipPlanBenefit(rollOverKey, plan, handle, false)
                )
            )
            perks.add(
                PlanBenefit(
                    R.drawable.ic_calendar,
                    membershipFormatter.getMembershipPlanBenefit("MEMBERSHIP_CHANGE_BENEFIT_START_TIME", plan, handle, false)
                )
            )
            perks.add(
                PlanBenefit(
                    R.drawable.ic_security,
                    membershipFormatter.getMembershipPlanBenefit("MEMBERSHIP_CHANGE_BENEFIT_CANCEL_ANYTIME", plan, handle, false)
                )
            )
        }

        val cta = setCheckoutButton()

        val footerTitle = membershipFormatter.getChangePlanCheckoutFooterTitle(
            selectedMembership,
            currentUserMembership?.subscriptionId
        )

        val footerSubtitle = membershipFormatter.getChangePlanCheckoutFooterSubtitle(
            selectedMembership,
            currentUserMembership?.subscriptionId
        )

        val uiState = MembershipStatesV2.ChangePeriodMembershipState(
            R.drawable.ic_swap_plan,
            title,
            perks,
            footerTitle,
            footerSubtitle,
            cta
        )

        updateViewState(
            CheckoutUIStateV2.Success(
                screenType = paymentParams.screenType,
                changePeriodMembershipState = uiState
            )
        )
    }

    /**
     * The order of the checks decides the button. For example, FREE_TRIAL_FLOW_VIEW_V3_FLOATING
     * matches both isMembershipCheckout and isMembershipCheckoutV3, and the V3 builder wins
     * because it is checked first. isPaidTrial overrides every screen type, and product screens
     * fall through to the product builder.
     */
    internal fun setCheckoutButton(isPaidTrial: Boolean = false): CheckoutUIStateV2.CheckoutButton {
        return when {
            isPaidTrial -> getPaidTrialCheckoutButton()
            paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V2 -> getFreeTrialV2CheckoutButton()
            isMembershipCheckoutV2() -> getMembershipFlowCheckoutButtonV2()
            isMembershipCheckoutV3() -> getMembershipFlowCheckoutButtonV3()
            isMembershipCheckoutV4() -> getMembershipFlowCheckoutButtonV4()
            isDowngrading() -> CheckoutUIStateV2.CheckoutButton(
                "DOWNGRADE_OFFER_CTA".translate(),
                -1
            )

            isMembershipCheckout() -> getMembershipFlowCheckoutButton()
            else -> getProductFlowCheckoutButton()
        }
    }

    internal fun setDeterminePaymentResult(
        paymentInfo: DeterminePaymentResult,
        justUpdateView: Boolean = false,
        keepSamePaymentMethod: Boolean = true
    ) {
        // The view model is rebuilt when the caller drops the current method or the current one
        // has the None type and holds no method, so a method just added for a None view model is
        // kept. With keepSamePaymentMethod true, the lateinit paymentMethodViewModel is read here,
        // so it must already be set or this throws.
        if (!keepSamePaymentMethod || (paymentMethodViewModel.type == PaymentMethodViewModel(PaymentMethodType.None).type && paymentMethodViewModel.paymentMethod == null)) {
            paymentMethodViewModel = translateDeterminePaymentResultToViewModel(paymentInfo)
        }

        // Every membership branch loads the plan data through setMembershipData before it builds.
        // That call casts the result to MembershipInterface and throws for any other result type.
        // Screens with a plan list then go through initializeRecyclerViewWithPlans, which receives
        // the planSetModel field that setMembershipData has just updated.
        when (paymentParams.screenType) {
            FAMILY_PLAN -> {
                setMembershipData(paymentInfo)
                initializeRecyclerViewWithPlans(
                    justUpdateView,
                    planSetModel
                ) { setFamilyPlanViewState() }
            }

            MEMBERSHIP_DISCOUNT_FLOW_VIEW -> {
                setMembershipData(paymentInfo)
                setBuyingMembershipDiscountViewState()
            }

            MEMBERSHIP_DISCOUNT_FLOW_VIEW_V2 -> {
                setMembershipData(paymentInfo)
                setBuyingMembershipDiscountViewState()
            }

            // The gifting payment change screen needs no membership data; it shows only a checkout
            // button.
            MEMBERSHIP_GIFTING_PAYMENT_CHANGE -> {
                setGiftingPaymentChangeViewState()
            }

            MEMBERSHIP_FLOW_VIEW -> {
                setMembershipData(paymentInfo)
                initializeRecyclerViewWithPlans(
                    justUpdateView,
                    planSetModel
                ) { setBuyingMembershipViewState() }
            }

            MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW -> {
                setMembershipData(paymentInfo)
                initializeRecyclerViewWithPlans(
                    justUpdateView,
                    planSetModel
                ) { setManageMyMembershipViewState() }
            }

            MANAGE_MEMBERSHIP_DOWNGRADE_VIEW -> {
                setMembershipData(paymentInfo)
                initializeRecyclerViewWithPlans(
                    justUpdateView,
                    planSetModel
                ) { setManageMyMembershipViewState() }
            }

            MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW -> {
                setMembershipData(paymentInfo)
                initializeRecyclerViewWithPlans(
                    justUpdateView,
                    planSetModel
                ) { setChangePeriodMembershipViewState() }
            }

            INCENTIVE_FLOW_VIEW -> {
                setMembershipData(paymentInfo)
                setIncentiveFlowViewState()
            }

            FREE_TRIAL_FLOW_VIEW -> {
                setMembershipData(paymentInfo)
                initializeRecyclerViewWithPlans(
                    justUpdateView,
                    planSetModel
                ) { setFreeTrialMembershipViewState() }
            }

            RAF_FREE_TRIAL_FLOW_VIEW -> {
                setMembershipData(paymentInfo)
                initializeRecyclerViewWithPlans(
                    justUpdateView,
                    planSetModel
                ) { setFreeTrialMembershipViewState(isNyw = true) }
            }

            FREE_TRIAL_FLOW_VIEW_V2 -> {
                setMembershipData(paymentInfo)
                // On a first load the Success state is emitted and then replaced by Loading; a
                // redraw with justUpdateView keeps the Success state.
                setFreeTrialMembershipViewState()
                if (!justUpdateView) {
                    updateViewState(
                        CheckoutUIStateV2.Loading(
                            checkoutFormatter.getDefaultPaymentProgressMessage()
                        )
                    )
                }
            }

            FREE_TRIAL_FLOW_VIEW_V3_FLOATING -> {
                setMembershipData(paymentInfo)
                setFloatingFreeTrialMembershipViewState()
            }

            FREE_TRIAL_FLOW_VIEW_V4_FLOATING -> {
                setMembershipData(paymentInfo)
                setFloatingFreeTrialMembershipViewStateV4()
            }

            // The method switcher opens straight away, with dismissCheckoutIfNoneSelected set,
            // behind a Loading state. Because isChangePayment is set, a chosen method is applied
            // to the membership at once.
            PAYMENT_CHANGE -> {
                isChangePayment = true
                updateViewState(
                    CheckoutUIStateV2.Loading(
                        checkoutFormatter.getDefaultPaymentProgressMessage()
                    )
                )
                setMembershipData(paymentInfo)
                onChoosePaymentMethodClick(true)
            }

            // isChangePayment is set, so a method chosen later is attached to the membership. The
            // failure state reuses the gifting payment change layout with its checkout button.
            MEMBERSHIP_PAYMENT_FAILURE_UPDATE -> {
                isChangePayment = true
                updateViewState(
                    CheckoutUIStateV2.Loading(
                        checkoutFormatter.getDefaultPaymentProgressMessage()
                    )
                )
                setMembershipData(paymentInfo)
                setMembershipPaymentFailureViewState()
            }

            else -> {
                // Any screen type not listed above is treated as a product order, which expects a
                // CostInterface result.
                setProductFlowData()
            }
        }
    }

    /**
     * Builds the family plan state. A current user whose plan is not a trial has the badge hidden.
     * The annual footer price is taken from the free-trial subtitle price. A selected membership
     * is asserted.
     */
    private fun setFamilyPlanViewState() {
        val planId = currentUserMembership?.subscriptionId
        val isTrial = currentUserMembershipPlan?.payload?.isTrial ?: false
        val isTrialHideBadge = currentUserMembershipPlan != null && !isTrial

        val title = familyFormatter.getSimpleTranslation("FAMILY_PLAN_CHECKOUT_TITLE")

        val description = membershipFormatter.getFamilyPlanCheckoutDescription(
            selectedMembership!!,
            planId,
            isTrial,
            isTrialHideBadge
        )

        val subsFooterTitle =
            familyFormatter.getSimpleTranslation("FAMILY_PLAN_CHECKOUT_FOOTER_SUBTITLE")

        val footerTitleAnnual = membershipFormatter.getFreeTrialCheckoutSubtitlePrice(
            selectedMembership!!,
            planId
        )

        val footerTitleMonthly = membershipFormatter.getFamilyPlanCheckoutSubtitleMonthlyPrice(
            selectedMembership!!,
            planId
        )

        val plantATreeDescription = membershipFormatter.getPlantATreeDescription()

        val plansTitle = familyFormatter.getSimpleTranslation("FAMILY_PLAN_CHECKOUT_PLANS_TITLE")

        val checkoutButton = setCheckoutButton()
        // Existing members only see plans they can change to
        val plansList = if (currentUserMembershipPlan != null) plans.filter { it.changePlanCosts.isNotEmpty() }.toMutableList() else plans
        val familyPlanState = MembershipStatesV2.FamilyPlanState(
            plansList,
            title,
            description,
            plansTitle,
            plantATreeDescription,
            subsFooterTitle,
            footerTitleAnnual,
            footerTitleMonthly,
            checkoutButton
        )

        updateViewState(
            CheckoutUIStateV2.Success(
                screenType = paymentParams.screenType,
                familyPlanState = familyPlanState
            )
        )
    }

    private fun setFloatingFreeTrialMembershipViewState(isNyw: Boolean = false) {
        // blockingGet blocks the calling thread until the eligibility check returns, and this
        // builder runs on the main scheduler after the use case.
        val eligibleForFreeTrial = subscriptionRepository.isNewAndEigibleToFreeTrialUser()
            .blockingGet()
        // A trial plan with a server cost above zero is discounted; its price is converted to
        // money and formatted for the header. Example: a server cost of 99 makes the trial
        // discounted, and only then is the header subtitle left empty.
        val isDiscounted: Boolean = (freeTrialMembership?.serverMonetaryCost ?: 0) > 0
        val discountedPrice: String =
            freeTrialMembership?.let {
                membershipFormatter.get99pPriceString(
                    PriceUtils.convertToMonetaryPrice(it.serverMonetaryCost).toFloat(),
                )
            } ?: ""

        val freeTrialHeader: String = membershipFormatter.freeTrialCheckoutHeader(
            freeTrialMembership!!,
            productType,
            isNyw,
            isDiscounted,
            discountedPrice,
        )

        val freeTrialHeaderSubtitle: String = if (!isDiscounted) {
            membershipFormatter.getFreeTrialCheckoutHeaderSubtitle(
                freeTrialMembership!!,
                eligibleForFreeTrial,
            )
        } else {
            ""
        }

        val freeTrialContentDescription: Spanned =
            membershipFormatter.getFreeTrialCheckoutDescription(
                freeTrialMembership!!,
                selectedMembership!!,
                isNyw,
                isDiscounted,
                productType,
            )

        val freeTrialFooterTitle: String =
            membershipFormatter.getFreeTrialCheckoutFooterSubtitle()

        val freeTrialFooterSubtitlePrice: String =
            membershipFormatter.getFreeTrialCheckoutFooterSubitlePrice(freeTrialMembership!!)

        val freeTrialSubtitlePrice: String =
            membershipFormatter.getFreeTrialCheckoutSubtitlePrice(freeTrialMembership!!)

        val freeTrialViewPlansString: String =
            membershipFormatter.getFreeTrialCheckoutViewPlans()

        val plantATreeDescription: String = membershipFormatter.getPlantATreeDescription()

        val checkoutCta: String =
            membershipFormatter.getCheckoutCta(freeTrialMembership!!, true, false, isDiscounted)

        val freeTrialPlansTitleString: String =
            membershipFormatter.getFreeTrialCheckoutPlansTitle()

        val freeTrialPaymentMethodString: String =
            membershipFormatter.getFreeTrialCheckoutPaymentMethod()

        val freeTrialPaymentMethodChangeString: String =
            membershipFormatter.getFreeTrialCheckoutPaymentMethodChange()

        // The button is built before the floating title because the title depends on whether the
        // button pays by card.
        val checkoutButton = setCheckoutButton()

        val floatingCheckoutTitle: String = membershipFormatter.getMembershipFloatingCheckoutTitle(
            freeTrialMembership!!,
            productType,
            checkoutButton.isPayingWithCard,
        )

        // When isNyw is set, only plans valid for more than one month are shown
        val freeTrialPlans =
            if (isNyw) {
                plans
                    .filter { it.validMonths > 1 }
                    .toMutableList()
            } else {
                plans
            }

        val freeTrialPlansTempState = MembershipStatesV2.FreeTrialState(
            plans = freeTrialPlans,
            checkoutTitle = freeTrialHeader,
            checkoutSubtitle = freeTrialHeaderSubtitle,
            checkoutBody = freeTrialContentDescription,
            checkoutFooterTitle = floatingCheckoutTitle,
            checkoutFooterSubtitlePrice = freeTrialFooterSubtitlePrice,
            checkoutPaymentMethod = freeTrialPaymentMethodString,
            checkoutPaymentMethodsChange = freeTrialPaymentMethodChangeString,
            checkoutFooterHeaderPrice = freeTrialSubtitlePrice,
            checkoutPlansTitle = freeTrialPlansTitleString,
            checkoutShowPlansCta = freeTrialViewPlansString,
            checkoutTreeText = plantATreeDescription,
            checkoutCtaText = checkoutCta,
            checkoutButton = checkoutButton,
        )

        val state = CheckoutUIStateV2.Success(
            screenType = paymentParams.screenType,
            freeTrialState = freeTrialPlansTempState,
        )
        updateViewState(state)
    }

    /**
     * Same as the V3 floating builder, except that the footer title comes from the V4 floating
     * title formatter.
     */
    private fun setFloatingFreeTrialMembershipViewStateV4(isNyw: Boolean = false) {
        // Blocks the calling thread until the eligibility check returns.
        val eligibleForFreeTrial = subscriptionRepository.isNewAndEigibleToFreeTrialUser().blockingGet()

        val isDiscounted = (freeTrialMembership?.serverMonetaryCost ?: 0) > 0
        val discountedPrice: String =
            freeTrialMembership?.let {
                membershipFormatter.get99pPriceString(
                    PriceUtils.convertToMonetaryPrice(it.serverMonetaryCost).toFloat(),
                )
            } ?: ""

        val freeTrialHeader = membershipFormatter.freeTrialCheckoutHeader(
            freeTrialMembership!!,
            productType,
            isNyw,
            isDiscounted,
            discountedPrice,
        )

        val freeTrialHeaderSubtitle = if (!isDiscounted) {
            membershipFormatter.getFreeTrialCheckoutHeaderSubtitle(
                freeTrialMembership!!,
                eligibleForFreeTrial,
            )
        } else {
            ""
        }

        val freeTrialContentDescription: Spanned = membershipFormatter.getFreeTrialCheckoutDescription(
            freeTrialMembership!!,
            selectedMembership!!,
            isNyw,
            isDiscounted,
            productType,
        )

        val freeTrialFooterTitle: String = membershipFormatter.getFreeTrialCheckoutFooterSubtitle()

        val freeTrialFooterSubtitlePrice: String =
            membershipFormatter.getFreeTrialCheckoutFooterSubitlePrice(freeTrialMembership!!)

        val freeTrialSubtitlePrice: String = membershipFormatter.getFreeTrialCheckoutSubtitlePrice(freeTrialMembership!!)

        val freeTrialViewPlansString: String = membershipFormatter.getFreeTrialCheckoutViewPlans()

        val plantATreeDescription: String = membershipFormatter.getPlantATreeDescription()

        val checkoutCta: String = membershipFormatter.getCheckoutCta(freeTrialMembership!!, true, false, isDiscounted)

        val freeTrialPlansTitleString: String = membershipFormatter.getFreeTrialCheckoutPlansTitle()

        val freeTrialPaymentMethodString: String = membershipFormatter.getFreeTrialCheckoutPaymentMethod()

        val freeTrialPaymentMethodChangeString: String = membershipFormatter.getFreeTrialCheckoutPaymentMethodChange()

        val checkoutButton = setCheckoutButton()

        val floatingCheckoutTitleV4: String = membershipFormatter.getMembershipFloatingCheckoutTitleV4(
            freeTrialMembership!!,
            productType,
            checkoutButton.isPayingWithCard,
        )

        // When isNyw is set, only plans valid for more than one month are shown
        val freeTrialPlans = if (isNyw) {
            plans
                .filter { it.validMonths > 1 }
                .toMutableList()
        } else {
            plans
        }

        val freeTrialPlansTempState = MembershipStatesV2.FreeTrialState(
            plans = freeTrialPlans,
            checkoutTitle = freeTrialHeader,
            checkoutSubtitle = freeTrialHeaderSubtitle,
            checkoutBody = freeTrialContentDescription,
            checkoutFooterTitle = floatingCheckoutTitleV4,
            checkoutFooterSubtitlePrice = freeTrialFooterSubtitlePrice,
            checkoutPaymentMethod = freeTrialPaymentMethodString,
            checkoutPaymentMethodsChange = freeTrialPaymentMethodChangeString,
            checkoutFooterHeaderPrice = freeTrialSubtitlePrice,
            checkoutPlansTitle = freeTrialPlansTitleString,
            checkoutShowPlansCta = freeTrialViewPlansString,
            checkoutTreeText = plantATreeDescription,
            checkoutCtaText = checkoutCta,
            checkoutButton = checkoutButton,
        )

        val state = CheckoutUIStateV2.Success(
            screenType = paymentParams.screenType,
            freeTrialState = freeTrialPlansTempState,
        )
        updateViewState(state)
    }

    /**
     * Classic trial state. Unlike the floating builders, it uses the footer subtitle text and
     * passes isDiscounted to setCheckoutButton, so a trial that costs money shows the paid-trial
     * CTA. A trial plan and a selected plan are both asserted.
     */
    private fun setFreeTrialMembershipViewState(isNyw: Boolean = false) {
        val eligibleForFreeTrial = subscriptionRepository.isNewAndEigibleToFreeTrialUser()
            .blockingGet()
        val isDiscounted: Boolean = (freeTrialMembership?.serverMonetaryCost ?: 0) > 0
        val discountedPrice: String =
            freeTrialMembership?.let {
                membershipFormatter.get99pPriceString(
                    PriceUtils.convertToMonetaryPrice(it.serverMonetaryCost).toFloat(),
                )
            } ?: ""

        val freeTrialHeader: String = membershipFormatter.freeTrialCheckoutHeader(
            freeTrialMembership!!,
            productType,
            isNyw,
            isDiscounted,
            discountedPrice,
        )

        val freeTrialHeaderSubtitle: String = if (!isDiscounted) {
            membershipFormatter.getFreeTrialCheckoutHeaderSubtitle(
                freeTrialMembership!!,
                eligibleForFreeTrial,
            )
        } else {
            ""
        }

        val freeTrialContentDescription: Spanned =
            membershipFormatter.getFreeTrialCheckoutDescription(
                freeTrialMembership!!,
                selectedMembership!!,
                isNyw,
                isDiscounted,
                productType,
            )

        val freeTrialFooterTitle: String =
            membershipFormatter.getFreeTrialCheckoutFooterSubtitle()

        val freeTrialFooterSubtitlePrice: String =
            membershipFormatter.getFreeTrialCheckoutFooterSubitlePrice(freeTrialMembership!!)

        val freeTrialSubtitlePrice: String =
            membershipFormatter.getFreeTrialCheckoutSubtitlePrice(freeTrialMembership!!)

        val freeTrialViewPlansString: String =
            membershipFormatter.getFreeTrialCheckoutViewPlans()

        val plantATreeDescription: String = membershipFormatter.getPlantATreeDescription()

        val checkoutCta: String =
            membershipFormatter.getCheckoutCta(freeTrialMembership!!, true, false, isDiscounted)

        val freeTrialPlansTitleString: String =
            membershipFormatter.getFreeTrialCheckoutPlansTitle()

        val freeTrialPaymentMethodString: String =
            membershipFormatter.getFreeTrialCheckoutPaymentMethod()

        val freeTrialPaymentMethodChangeString: String =
            membershipFormatter.getFreeTrialCheckoutPaymentMethodChange()

        // When isNyw is set, only plans valid for more than one month are shown
        val freeTrialPlans =
            if (isNyw) {
                // Example: plans of 1, 6 and 12 months leave only the 6 and 12 month plans on the
                // RAF trial screen.
                plans
                    .filter { it.validMonths > 1 }
                    .toMutableList()
            } else {
                plans
            }

        val freeTrialPlansTempState = MembershipStatesV2.FreeTrialState(
            plans = freeTrialPlans,
            checkoutTitle = freeTrialHeader,
            checkoutSubtitle = freeTrialHeaderSubtitle,
            checkoutBody = freeTrialContentDescription,
            checkoutFooterSubtitle = freeTrialFooterTitle,
            checkoutFooterSubtitlePrice = freeTrialFooterSubtitlePrice,
            checkoutPaymentMethod = freeTrialPaymentMethodString,
            checkoutPaymentMethodsChange = freeTrialPaymentMethodChangeString,
            checkoutFooterHeaderPrice = freeTrialSubtitlePrice,
            checkoutPlansTitle = freeTrialPlansTitleString,
            checkoutShowPlansCta = freeTrialViewPlansString,
            checkoutTreeText = plantATreeDescription,
            checkoutCtaText = checkoutCta,
            checkoutButton = setCheckoutButton(isDiscounted),
        )

        val state = CheckoutUIStateV2.Success(
            screenType = paymentParams.screenType,
            freeTrialState = freeTrialPlansTempState,
        )
        updateViewState(state)
    }

    /**
     * Shows only a checkout button, built for the current method and screen.
     */
    private fun setGiftingPaymentChangeViewState() {
        val giftingPaymentChangeViewState = GiftingProductStatesV2.GiftingMembershipPaymentChange(
            checkoutButton = setCheckoutButton(),
        )
        val state = CheckoutUIStateV2.Success(
            screenType = paymentParams.screenType,
            giftingMembershipPaymentState = giftingPaymentChangeViewState,
        )
        updateViewState(state)
    }

    /**
     * Builds the incentive footer from the selected plan and the user's subscription id, with the
     * V2 button. The subtitle asserts a selected membership.
     */
    private fun setIncentiveFlowViewState() {
        val incentiveCheckoutDialogFooterTitle =
            membershipFormatter.getIncentiveCheckoutDialogFooterTitle(
                selectedMembership,
                currentUserMembership?.subscriptionId,
            )
        val incentiveCheckoutFooterSubtitle =
            membershipFormatter.getIncentiveCheckoutFooterSubtitle(
                selectedMembership!!,
                currentUserMembership?.subscriptionId,
            )

        val state = CheckoutUIStateV2.Success(
            screenType = paymentParams.screenType,
            incentiveOfferState = MembershipStatesV2.IncentiveOfferState(
                checkoutFooterTitle = incentiveCheckoutDialogFooterTitle,
                checkoutFooterSubtitle = incentiveCheckoutFooterSubtitle,
                checkoutButton = setCheckoutButton(),
            ),
        )
        updateViewState(state)
    }

    /**
     * Both branches pass the result to setDeterminePaymentResult with the current payment method
     * kept.
     */
    private fun showPaymentRequest(paymentInfo: DeterminePaymentResult, justUpdateView: Boolean = false) {
        when (paymentInfo) {
            is CostInterface -> setDeterminePaymentResult(paymentInfo, justUpdateView)
            else -> setDeterminePaymentResult(paymentInfo, justUpdateView)
        }
    }

    /**
     * Builds the upgrade and downgrade state. The title and body keys switch on isDowngrading. The
     * CTA text is empty because the button carries the caption.
     */
    private fun setManageMyMembershipViewState() {
        val cardTitle = membershipFormatter.getMembershipBackground(selectedMembership?.handle ?: "")

        val checkoutTitleKey = if (isDowngrading()) {
            "DOWNGRADE_OFFER_TITLE"
        } else {
            "INCENTIVE_OFFER_TITLE"
        }
        val checkoutTitle =
            membershipFormatter.getIncentiveOfferCheckoutTitle(checkoutTitleKey, selectedMembership!!)

        var checkoutDescription = ""
        // The reward line appears only when the first change cost grants credits and exactly one
        // plan is listed. For example, a credit amount of 5 with one plan shows the rewards text,
        // while the same amount with two plans leaves it empty.
        val membershipCredit = selectedMembership?.changePlanCosts?.firstOrNull()?.rewards?.creditAmount ?: 0
        if (membershipCredit > 0 && plans.size == 1 ) {
            checkoutDescription = membershipFormatter.getIncentiveOfferCheckoutRewards("INCENTIVE_OFFER_REWARDS", selectedMembership!!)

        }

        val descriptionKey = if (isDowngrading()) "MEMBERSHIP_DOWNGRADE_DESCRIPTION" else "MEMBERSHIP_UPGRADE_DESCRIPTION"
        val checkoutBottomText = membershipFormatter
            .getUpgradeMembershipCheckoutDescription(
                descriptionKey,
                selectedMembership!!,
                currentUserMembership?.subscriptionId ?: ""
            )

        val checkoutButton = setCheckoutButton()

        updateViewState(CheckoutUIStateV2.Success(
            screenType = paymentParams.screenType,
            manageMembershipState = MembershipStatesV2.ManageMembershipState(
                plans = plans,
                checkoutHeaderColor = cardTitle,
                checkoutTitle = checkoutTitle,
                checkoutReward = checkoutDescription,
                checkoutBody = checkoutBottomText,
                checkoutCtaText = "",
                checkoutButton = checkoutButton
            )))
    }

    /**
     * True for any screen type covered by one of the four membership checks. The pay paths use it
     * to send a payment for a known method through payForMembership.
     */
    fun isAMembershipView() =
        isMembershipCheckout() ||
                isMembershipCheckoutV2() ||
                isMembershipCheckoutV3()  ||
                isMembershipCheckoutV4()

    /**
     * Starts the determine-payment load for the parameters from saved state. It runs from init and
     * again after an authorised membership payment failure.
     */
    fun loadScreen() {
        productType = paymentParams.consumableType
        refreshPaymentMethods()
    }

    /**
     * Copies the plan being bought and the user's membership from the result; the cast throws for
     * a result that is not a MembershipInterface. The trial plan is copied only on trial payment
     * screens. A plan set replaces both planSetModel and plans, and a set without plans leaves the
     * list empty until the ids are fetched; with no plan set, the previous values stay.
     */
    private fun setMembershipData(paymentInfo: DeterminePaymentResult) {
            with(paymentInfo as MembershipInterface) {
                selectedMembership = this.membership
                currentUserMembership= this.userActiveMembership
                if (paymentParams.screenType.isTrialPaymentScreen) {
                    this@CheckoutViewModelV2.freeTrialMembership = this.freeTrialMembership
                }
                planSet?.let {
                    planSetModel = it
                    plans = it.plans ?: arrayListOf()
                }
            }
    }
    /**
     * Reuses the gifting payment change layout, showing only the checkout button.
     */
    private fun setMembershipPaymentFailureViewState() {
        val checkoutButton = setCheckoutButton()

        updateViewState(
            CheckoutUIStateV2.Success(
                screenType = paymentParams.screenType,
                giftingMembershipPaymentState = GiftingProductStatesV2.GiftingMembershipPaymentChange(
                    checkoutButton = checkoutButton
                )
            )
        )
    }

    /**
     * Casts the result to CostInterface, which must hold for product screens. With a cost
     * calculation, the change-button flag follows PayWithCredits and a new membership subscription
     * is started, so refreshPaymentInfo runs once the membership stream emits. With no cost
     * calculation the field becomes null and neither step runs.
     */
    private fun setProductFlowData() {
        costCalculation = (paymentInfo as CostInterface).costCalc?.also {
            shouldShowChangeButton = paymentInfo is PayWithCredits
            subscribeToUserActiveMembership()
        }
    }

    /**
     * Considered only when there is no trial plan and no current plan.
     */
    private fun showMembershipUpsellCheckoutBanner(isPaidTrial: Boolean) {
        if (freeTrialMembership == null && currentUserMembershipPlan == null) {
            checkoutBannerType.accept(BANNER_PREMIUM_OFFER)
            // The upsell banner is only offered for orders costing at most 6 credits
            if (costCalculation?.isUserNeedsToBuyCredits == true && costCalculation?.consumableType != Consumable.CreditSale &&
                    costCalculation?.costInCredits ?: 0 <= 6) {

                // Example: an order that needs more credits bought, is not a credit sale and costs
                // 4 credits shows the banner, while one costing 8 does not. A missing cost counts
                // as 0 and passes.
                val bannerTitle = if (isPaidTrial) {
                    membershipFormatter.getSimpleTranslation("PAID_TRIAL_UPSELL_CHECKOUT_TITLE")
                } else {
                    membershipFormatter.getSimpleTranslation("PREMIUM_UPSELL_CHECKOUT_TITLE")
                }

                val bannerSubtitle = if (isPaidTrial) {
                    membershipFormatter.getSimpleTranslation("PAID_TRIAL_UPSELL_CHECKOUT_SUBTITLE")
                } else {
                    membershipFormatter.getSimpleTranslation("PREMIUM_UPSELL_CHECKOUT_SUBTITLE")
                }

                updateViewState(CheckoutUIStateV2.ShowCheckoutBanner(
                    type = BANNER_PREMIUM_OFFER,
                    title = bannerTitle,
                    description = bannerSubtitle
                ))
            }
        }
    }

    /**
     * Stores the current product for refreshPaymentInfo. Errors go to the generic error handler.
     */
    private fun subscribeToCurrentProduct() {
        addDisposable(productRepository.currentProductStreamOnce
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(
                { currentProduct = it },
                RxV2ErrorHandler()
            )
        )
    }

    /**
     * Stores the last card added, which the payment method switcher later receives.
     */
    private fun subscribeToLastCreditCardAdded() {
        addDisposable(paymentRepository.getLastCreditCardAdded(true)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(
                { lastCreditCardAdded = it },
                RxV2ErrorHandler()
            )
        )
    }

    /**
     * Stores the payment details that payForSimpleProduct reads later.
     */
    private fun subscribeToPaymentDetails() {
        addDisposable(paymentRepository.paymentDetailsStream
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(
                { paymentDetails = it },
                RxV2ErrorHandler()
            )
        )
    }

    /**
     * Each emission of the last subscription goes through ActiveMembershipPlanLoader, which yields
     * a plan and a subscription as optionals. Both fields are overwritten, and the product screen
     * is redrawn whenever cost data exists.
     */
    private fun subscribeToUserActiveMembership() {
        addDisposable(subscriptionRepository.lastSubscription
            .flatMap { ActiveMembershipPlanLoader(this)(it) }
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(
                { (plan, subscription) ->
                    currentUserMembershipPlan = plan.orNull()
                    currentUserMembership = subscription.orNull()
                    costCalculation?.let { refreshPaymentInfo(it) }
                },
                RxV2ErrorHandler()
            )
        )
    }

    /**
     * Only the PayPal and card results carry a method. Google Pay and Credits start without one,
     * and any other result maps to None.
     */
    private fun translateDeterminePaymentResultToViewModel(paymentInfo: DeterminePaymentResult): PaymentMethodViewModel {
        return when (paymentInfo) {
            is PayWithGooglePay -> {
                PaymentMethodViewModel(
                    type = PaymentMethodType.GooglePay
                )
            }
            is PayWithPayPal -> {
                PaymentMethodViewModel(
                    type = PaymentMethodType.PayPal,
                    paymentMethod = paymentInfo.paymentMethod
                )
            }
            is PayWithCreditCard -> {
                PaymentMethodViewModel(
                    type = PaymentMethodType.CreditCard,
                    paymentMethod = paymentInfo.paymentMethod
                )
            }
            is PayWithCredits -> {
                PaymentMethodViewModel(
                    type = PaymentMethodType.Credits
                )
            }
            else -> {
                PaymentMethodViewModel(
                    type = PaymentMethodType.None
                )
            }
        }
    }

    /**
     * Sends the hide banner type with empty texts, which is a different state from
     * CompletelyHideBanner.
     */
    fun hideBanner() {
        updateViewState(CheckoutUIStateV2.ShowCheckoutBanner(
            type = BannerType.BANNER_HIDE,
            title = "",
            description = ""
        ))
    }

    /**
     * This function is used when user clicks change payment method
     */
    fun onChoosePaymentMethodClick(dismissCheckoutIfNoneSelected: Boolean = false) {
        // On the V4 floating trial screen the tap goes to the trial analytics interactor, and
        // other trial screens report a simple event.
        if (paymentParams.screenType.isTrialPaymentScreen) {
            if (paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING)
                freeTrialV3Analytics.changePaymentButtonTapped()
            else
                analyticsRepository.reportAnalyticsEvent(
                    SimpleAnalyticsReport("freeTrialChangePaymentMethodTapped", false, false, true)
                )
        }

        // The switcher is marked as a membership one when either a selected plan or a trial plan
        // is set, and it receives the current method view model as the selected one.
        val data = CheckoutUIStateV2.SwitchPaymentMethod(
            show = true,
            isMembership = selectedMembership != null || freeTrialMembership != null,
            lastCardUsed = lastCreditCardAdded?.orNull(),
            selectedPaymentMethod = paymentMethodViewModel,
            dismissCheckoutIfNoneSelected = dismissCheckoutIfNoneSelected,
        )
        updateViewState(data)
    }

    /**
     * Use this function to set the currently selected order credit bundle when user selects made a
     * new selection of
     * credit bundle
     */
    fun onCreditBundleSelected(credits: Int, price: Double, id: String) {
        // The bundle is recorded in the repository as a "Topup" consumable with the given id,
        // credit count and price before payment.
        paymentRepository.setConsumableTypeAndId("Topup", id)
        paymentRepository.setCredits(credits)
        // BigDecimal.valueOf takes the double's shortest decimal form, rounded to two places with
        // HALF_UP, so 2.675 becomes 2.68.
        val consumablePrice = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP)
        paymentRepository.setConsumablePrice(consumablePrice)
        // The upsell check is skipped, so choosing a bundle from the upsell does not reopen it.
        onPayClick(true)
    }

    /**
     * Continues with the payment when the credit packs upsell was left without choosing a pack
     */
    fun onCreditPackNotChosen() {
        // Nothing happens until an upsell branch that sets the flag has run. onPayClick then runs
        // the upsell check again, and the non-member branch no longer passes it.
        if (isCreditPacksUpsellSeen) {
            onPayClick()
        }
    }

    /**
     * Confirms the failed membership payment after the user authorises it, then refreshes subscriptions
     */
    fun onMembershipPaymentFailureAuthoriseTap() {
        // Without a pending payment intent nothing happens. After a confirmation, loadScreen runs
        // inside the refreshSubscriptions callback on the IO dispatcher.
        subscriptionRepository.failedMembershipPayment
            ?.paymentMethodFailure
            ?.paymentIntent
            ?.let { confirmMembershipPayment(it, { refreshSubscriptions { loadScreen() } }) }
    }

    /**
     * Reports the tap, then opens the add-method flow, which pays automatically only on the credit
     * buying screen.
     */
    fun onMembershipPaymentFailureUpdateCard() {
        expiredPaymentAnalyticsInteractor.fullScreenUpdateMethodTapped()
        createPaymentMethod()
    }

    /**
     * When user clicks new membership plan reload the screen and report the chosen plan
     */
    fun onMembershipPlanSelected(membershipPlan: MembershipPlan) {
        // The new request keeps the screen type and sets the chosen plan as the default, while
        // keeping the trial plan, plan set and user membership. Any other field of paymentParams
        // is not carried over, and paymentParams itself is not changed, so a later loadScreen goes
        // back to the original default plan.
        val requestPaymentModel = DeterminePaymentParams(
            paymentParams.screenType,
            defaultMembership = CustomOptional.of(membershipPlan),
            freeTrialMembership = CustomOptional.of(freeTrialMembership),
            planSetModel = CustomOptional.of(planSetModel),
            userMembership = CustomOptional.of(currentUserMembership)
        )

        addDisposable(determinePaymentUseCase.getAction(requestPaymentModel)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(
                { executionResult ->
                    paymentInfo = executionResult
                    showPaymentRequest(executionResult)
                },
                RxV2ErrorHandler { throwable ->
                    updateViewState(CheckoutUIStateV2.Failure(throwable))
                }))

        // The plan handle replaces the placeholder; for example a handle of "annual" gives
        // "af_plan_cta_tapped_annual", and a missing handle gives a name ending in an underscore.
        val appsFlyerEvent = "af_plan_cta_tapped_{PLAN_HANDLE}".replace("{PLAN_HANDLE}", membershipPlan.handle ?: "")
        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                appsFlyerEvent,
                AnalyticsService.APPS_FLYER
            )
        )
    }

    /**
     * This function is getting called after user clicks pay now
     */
    fun onPayClick(forceNotShowUpsell: Boolean = false) {
        // Trial analytics are sent before any other check, so they are reported even when the tap
        // stops at the network check.
        if (paymentParams.screenType.isTrialPaymentScreen) {
            if (paymentParams.screenType ==
                CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING)
                freeTrialV3Analytics.payButtonTapped()
            else {
                //analytics
                analyticsRepository.reportAnalyticsEvent(
                    SimpleAnalyticsReport("freeTrialCheckoutCtaClicked")
                )
                analyticsRepository.reportAnalyticsEvent(
                    SimpleAnalyticsReport("subscriptionPaywallBuyTapped")
                )
            }
        }

        //show no internet dialog
        if (!NetworkUtils.isNetworkAvailable()) {
            updateViewEvent(CheckoutUiEventsV2.ShowNoInternetDialog)
            // Without a connection, only the no-internet dialog appears and nothing else happens.
            return
        }

        //downgrade
        if (isDowngrading() && paymentMethodViewModel.paymentMethod != null) {
            // Downgrades with a payment method go straight to membership payment and skip both the
            // upsell and the payment-method dispatch; without one, the dispatch below creates it.
            payForMembership()
            return
        }

        //upgrade
        if (isUpgrading()) {
            // An upgrade without a method falls through to the upsell check and then to the method
            // dispatch, which creates one.
            if (paymentMethodViewModel.paymentMethod != null) {
                payForMembership()
                return
            }
        }

        //check necessity to show Credit Packs Upsell
        //if forceNotShowUpsell = true then dont show credit upsell
        if (!forceNotShowUpsell && showCreditUpselIfNeeded())
            // A true result means an upsell event was sent, so payment waits until the user acts
            // on the upsell.
            return

        //check payment method
        when (paymentMethodViewModel.type) {
            PaymentMethodType.GooglePay -> payWithGooglePay()
            PaymentMethodType.PayPal -> payWithPayPal()
            PaymentMethodType.CreditCard -> payWithCreditCard()
            // Credits need no charge call; the success state is emitted straight away.
            PaymentMethodType.Credits -> updateViewState(CheckoutUIStateV2.SimplePaymentSuccessful())
            // A None method takes the card path, which creates a method when none exists.
            PaymentMethodType.None -> payWithCreditCard()
            else -> Unit
        }
    }

    /**
     * Set payment method to CheckoutViewModel after user selection
     */
    fun onPaymentMethodSelected(paymentMethod: PaymentMethod?, paymentMethodType: String) {
        // A null method starts the matching creation flow: the Google Pay sheet, or the add-method
        // sheet without auto pay. The type below is still updated, so the button matches the
        // choice.
        if (paymentMethod == null) {
            when (paymentMethodType.lowercase()) {
                "googlepay" -> createGooglePayPaymentMethod()
                else -> createPaymentMethod(false)
            }
        }
        // Matching ignores case, and any unknown string counts as a card.
        val methodType = when (paymentMethodType.lowercase()) {
            "paypal" -> PaymentMethodType.PayPal
            "googlepay" -> PaymentMethodType.GooglePay
            else -> PaymentMethodType.CreditCard
        }

        // copy keeps the view model's other fields and replaces only the method and its type.
        paymentMethodViewModel = paymentMethodViewModel.copy(
            paymentMethod = paymentMethod,
            type = methodType
        )

        //reset checkout button
        updateViewState(CheckoutUIStateV2.UpdateCheckoutButton(setCheckoutButton()))

        //membership payment with new method
        if (isChangePayment && paymentMethod != null) {
            // A concrete method on a payment change screen is attached to the membership at once,
            // behind a Loading state.
            updateViewState(CheckoutUIStateV2.Loading(checkoutFormatter.getDefaultPaymentProgressMessage()))
            handlePaymentMethodChangeForMembership(paymentMethod)
        }
    }

    fun onPaymentProcessingError(dataError: DataError? = null, throwable: Throwable? = null, errorType: PaymentErrorType) {
        // Every failure is reported first, including timeouts.
        reportPaymentFailed(dataError, throwable, errorType)
        // A socket timeout shows the no-internet dialog and leaves the screen as it is.
        if (throwable != null && throwable is SocketTimeoutException) {
            updateViewEvent(CheckoutUiEventsV2.ShowNoInternetDialog)
            return
        }

        // Redraws from the last stored result with justUpdateView set, so no plans are fetched and
        // the current method is kept. paymentInfo must already hold a result.
        setDeterminePaymentResult(paymentInfo, true)

        when {
            else -> {
                // The error dialog follows every error that is not a timeout, after the redraw.
                updateViewEvent(CheckoutUiEventsV2.ShowErrorDialog)
            }
        }
    }

    /**
     * Gift redemption
     */
    fun onRedeemGift() {
        // Uses the promotion handle from the parameters, or an empty string when there is none.
        // Only the first emission of the promotion stream is passed to RedeemGiftPromotionHandler.
        updateViewState(CheckoutUIStateV2.Loading(checkoutFormatter.getGiftingRedeemProgressMessage()))
        val disposable = promotionsRepository.getPromotionStream(paymentParams.promotionHandle ?: "")
            .take(1)
            .flatMap { RedeemGiftPromotionHandler(this)(it) }
            .observeOn(BaseRxSchedulers.main)
            .subscribe({
                if (!it.isSuccessful) {
                    // An HTTP cannot-process error shows the gift expired dialog. Any other
                    // failure goes through the payment error path with no error details.
                    if (it.error.isHTTPCannotProcessError()) {
                        updateViewEvent(CheckoutUiEventsV2.ShowGiftExpiredDialog)
                    } else {
                        onPaymentProcessingError(null, null, PaymentErrorType.Payment)
                    }
                } else {
                    updateViewState(CheckoutUIStateV2.GiftRedeemSuccessful)
                }
            }, RxV2ErrorHandler { onPaymentProcessingError(null, it, PaymentErrorType.Payment) })
        addDisposable(disposable)
    }

    override fun postAction(action: ViewAction) {
        TODO("Not yet implemented")
    }

    /**
     * Method to decide is to open the credit packs upsell Screen
     * @return wether the screen was open or not
     */
    fun showCreditUpselIfNeeded(): Boolean {
        //check is first case credits or not
        val usingCredits = paymentMethodViewModel.type == PaymentMethodType.Credits

        //check is order using credits, otherwise we don't need to offer them (even to members)
        val orderUsesCredits = costCalculation?.consumableType?.isProduct() ?: false

        //present offer if current user membership exists
        val isCurrentUserMember = currentUserMembership != null

        // Every value below treats missing cost data as no order and no credits, so the upsell
        // needs a cost calculation to appear.
        val isUserOnTrial = currentUserMembershipPlan?.payload?.isTrial ?: false

        //credits to buy
        val creditsToBuy = costCalculation?.creditsUserNeedsToBuy ?: 0

        // When there is no plan, or the plan sets no flag, the fixed member option defaults to
        // allowed.
        val correctPlan = getCorrectPlan(currentUserMembershipPlan)

        //indicates to add fixed credit upsell when user is showing upgrade card for members
        val freeToPaidUpgrade = correctPlan
            ?.payload
            ?.showCreditPackUpsell ?: true

        // members not on trial whose order uses credits and who haven't seen the incentive offer
        val addFixedOptionForUpgradingMembers =
            freeToPaidUpgrade &&
                    !incentiveOfferWasShown &&
                    isCurrentUserMember &&
                    orderUsesCredits &&
                    !isUserOnTrial

        // non-members not paying with credits who haven't seen the upsell and chose no membership
        val willShowCreditsUpselForMembersExperiment = !usingCredits &&
                orderUsesCredits &&
                !isCreditPacksUpsellSeen &&
                selectedMembership == null &&
                !isCurrentUserMember

        // The upsell needs at least one credit to buy. Example: a non-member paying by card for a
        // product order with 3 credits to buy, no membership selected and no upsell seen passes,
        // the upsell is sent and the flag is set, so a second call returns false. A member not on
        // a trial with 2 credits to buy passes on every call.
        val shouldShowCreditUpsell = (addFixedOptionForUpgradingMembers || willShowCreditsUpselForMembersExperiment) &&
                creditsToBuy > 0

        if (shouldShowCreditUpsell) {
            // Missing values count as zero in the subtitle text.
            val currentUserCredits = costCalculation?.currentUserCredits ?: 0
            val numberOfProductInOrder = costCalculation?.numberOfProductInOrder ?: 0
            //members see the upsell every time when the experiment is on, otherwise only once;
            //non-members see it once
            if (addFixedOptionForUpgradingMembers) {
                // Members get the repeatable upsell, which has a back button and no "no thanks"
                // option and leaves the seen flag unchanged.
                if (showCreditUpsellForMembersExperiment) {
                    updateViewEvent(
                        CheckoutUiEventsV2.ShowCreditsUpsell(
                            AddCreditNewFragmentOptions(
                                showNoThanks = false,
                                showBackButton = true,
                                subtitle = membershipFormatter.getMemberCreditUpsell(
                                    currentUserCredits,
                                    creditsToBuy,
                                    numberOfProductInOrder
                                )
                            )
                        )
                    )
                } else if (!isCreditPacksUpsellSeen) {
                    updateViewEvent(
                        CheckoutUiEventsV2.ShowCreditsUpsell(
                            AddCreditNewFragmentOptions(
                                showNoThanks = true,
                                showBackButton = false,
                                subtitle = membershipFormatter.getMemberCreditUpsell(
                                    currentUserCredits,
                                    creditsToBuy,
                                    numberOfProductInOrder
                                )
                            )
                        )
                    )

                    //set upsell seen
                    isCreditPacksUpsellSeen = true
                } else {
                    return false
                }
            } else if (willShowCreditsUpselForMembersExperiment) {
                updateViewEvent(
                    CheckoutUiEventsV2.ShowCreditsUpsell(
                        AddCreditNewFragmentOptions(
                            showNoThanks = true,
                            showBackButton = false,
                            subtitle = membershipFormatter.getMemberCreditUpsell(
                                currentUserCredits,
                                creditsToBuy,
                                numberOfProductInOrder
                            )
                        )
                    )
                )
                //set upsell seen
                isCreditPacksUpsellSeen = true
            }
        }

        // The result is true exactly when the conditions above held. onPayClick stops its own flow
        // on true.
        return shouldShowCreditUpsell
    }

    /**
     * Maps a credit count to one of five icons. For example 5 gives the first icon, 11 and 20 the
     * second, 40 the third, 100 the fourth and 150 the fifth; zero and negative counts also give
     * the first.
     */
    private fun getCreditPackIcon(label: Int) = when {
        label < 11 -> {
            R.drawable.credits_offer_one
        }
        label in 11..20 -> {
            R.drawable.credits_offer_two
        }
        label in 21..40 -> {
            R.drawable.credits_offer_three
        }
        label in 41..100 -> {
            R.drawable.credits_offer_four
        }
        else -> {
            R.drawable.credits_offer_five
        }
    }
}
