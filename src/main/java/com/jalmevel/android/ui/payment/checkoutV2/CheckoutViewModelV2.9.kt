package com.jalmevel.android.ui.payment.checkoutV2

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.R
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.payment.PaymentErrorType
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.payment.checkout.CheckoutFormatter
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.SocketTimeoutException
import javax.inject.Inject

@HiltViewModel
class CheckoutViewModelV2 @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
    private val freeTrialV3Analytics: FreeTrialPayWallV3AnalyticsInteractor,
    private val paymentRepository: PaymentRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val membershipFormatter: MembershipFormatter,
    private val promotionsRepository: PromotionsRepository,
    private val expiredPaymentAnalyticsInteractor: ExpiredPaymentAnalyticsInteractor,
    private val paymentParams: DeterminePaymentParams,
) : BaseViewModel<CheckoutUIStateV2, CheckoutUiEventsV2, ViewAction>() {

    private lateinit var paymentInfo : DeterminePaymentResult

    private var lastCreditCardAdded: Optional<PaymentMethod>? = null
    private var costCalculation: CostCalculationResult? = null
    private var selectedMembership: MembershipPlan? = null
    private var freeTrialMembership: MembershipPlan? = null
    private var currentUserMembership: UserSubscription? = null
    private var currentUserMembershipPlan: MembershipPlan? = null
    private var incentiveOfferWasShown: Boolean = false
    private var isCreditPacksUpsellSeen: Boolean = false
    private var isChangePayment: Boolean = false

    private lateinit var paymentMethodViewModel: PaymentMethodViewModel
    private var showCreditUpsellForMembersExperiment = false
    private lateinit var checkoutFormatter: CheckoutFormatter

    private var planSetModel: PlanSetModel? = null

    /**
     * This function is used when user clicks change payment method
     */
    fun onChoosePaymentMethodClick(dismissCheckoutIfNoneSelected: Boolean) {
        // Only trial payment screens report this tap; the V4 floating variant goes through its own
        // interactor and every other trial screen sends the generic event.
        if (paymentParams.screenType.isTrialPaymentScreen) {
            if (paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING)
                freeTrialV3Analytics.changePaymentButtonTapped()
            else
                analyticsRepository.reportAnalyticsEvent(
                    SimpleAnalyticsReport("freeTrialChangePaymentMethodTapped", false, false, true)
                )
        }

        // The trial flag is true when either a chosen plan or a free-trial plan is set; an empty
        // or unloaded last card becomes null.
        val data = CheckoutUIStateV2.SwitchPaymentMethod(
            isPaymentMethodChangeable = true,
            isForTrial = selectedMembership != null || freeTrialMembership != null,
            lastCreditCard = lastCreditCardAdded?.orNull(),
            paymentMethodViewModel = paymentMethodViewModel,
            showCheckoutFlow = dismissCheckoutIfNoneSelected,
        )
        updateViewState(data)
    }

    /**
     * Use this function to set the currently selected order credit bundle when user selects made a
     * new selection of
     * credit bundle
     */
    fun onCreditBundleSelected(credits: Int, price: Double, id: String) {
        paymentRepository.setConsumableTypeAndId("Topup", id)
        paymentRepository.setCredits(credits)
        // BigDecimal(Double) keeps the exact binary value of the double, so it is rounded to two
        // places with HALF_UP; 4.99 becomes 4.99 rather than 4.99000000000000021316282072803...
        val consumablePrice = BigDecimal(price).setScale(2, RoundingMode.HALF_UP)
        paymentRepository.setConsumablePrice(consumablePrice)
        // Passing true stops the credit upsell from opening again for the pack just chosen.
        onPayClick(true)
    }

    /**
     * Continues with the payment when the credit packs upsell was left without choosing a pack
     */
    fun onCreditPackNotChosen() {
        // Payment resumes only when the upsell was actually shown during this checkout; otherwise
        // the call does nothing.
        if (isCreditPacksUpsellSeen) {
            onPayClick()
        }
    }

    /**
     * Confirms the failed membership payment after the user authorises it, then refreshes subscriptions
     */
    fun onMembershipPaymentFailureAuthoriseTap() {
        // Each step is null-safe, so nothing happens without a failed payment or its intent; after
        // confirming, subscriptions are refreshed and only then is the screen reloaded.
        subscriptionRepository.getFailedMembershipPayment()
            ?.paymentMethodFailure
            ?.paymentIntent
            ?.let { confirmMembershipPayment(it, { refreshSubscriptions { loadScreen() } }) }
    }

    fun onMembershipPaymentFailureUpdateCard() {
        expiredPaymentAnalyticsInteractor.fullScreenUpdateMethodTapped()
        createPaymentMethod()
    }

    /**
     * When user clicks new membership plan reload the screen and report the chosen plan
     */
    fun onMembershipPlanSelected(membershipPlan: MembershipPlan) {
        val requestPaymentModel = DeterminePaymentParams(
            paymentParams.screenType,
            membershipPlan = CustomOptional.of(membershipPlan),
            freeTrialMembership = CustomOptional.of(freeTrialMembership),
            currentPlanSet = CustomOptional.of(planSetModel),
            currentSubscription = CustomOptional.of(currentUserMembership)
        )

        loadScreen()

        // A plan handle of "gold" gives "af_plan_cta_tapped_gold"; a null handle leaves the suffix
        // empty.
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
            // Connectivity is checked before any membership or payment-method path, so nothing
            // starts while offline.
            updateViewEvent(CheckoutUiEventsV2.ShowNoInternetDialog)
            return
        }

        //downgrade
        if (isDowngrading()) {
            // Downgrades go straight to membership payment and skip both the upsell and the
            // payment-method dispatch.
            payForMembership()
            return
        }

        //upgrade
        if (isUpgrading()) {
            // An upgrade skips ahead only when a payment method is already set; without one it
            // falls through to the upsell and the method dispatch below.
            if (paymentMethodViewModel.paymentMethod != null) {
                payForMembership()
                return
            }
        }

        //check necessity to show Credit Packs Upsell
        //if forceNotShowUpsell = true then dont show credit upsell
        if (!forceNotShowUpsell && showCreditUpselIfNeeded())
            // The upsell takes over here; payment resumes through onCreditBundleSelected or
            // onCreditPackNotChosen, which call onPayClick again.
            return

        //check payment method
        when (paymentMethodViewModel.type) {
            PaymentMethodType.GooglePay -> payWithGooglePay()
            PaymentMethodType.PayPal -> payWithPayPal()
            PaymentMethodType.CreditCard -> payWithCreditCard()
            // Paying with credits needs no charge here, so success is reported directly.
            PaymentMethodType.Credits -> updateViewState(CheckoutUIStateV2.SimplePaymentSuccessful())
            // No method selected follows the same path as a credit card.
            PaymentMethodType.None -> payWithCreditCard()
            else -> Unit
        }
    }

    /**
     * Set payment method to CheckoutViewModel after user selection
     */
    fun onPaymentMethodSelected(paymentMethod: PaymentMethod?, paymentMethodType: String) {
        // With no method passed, creation of a new Google Pay or card method starts, yet the type
        // below is still updated from the given string.
        if (paymentMethod == null) {
            when (paymentMethodType.lowercase()) {
                "googlepay" -> createGooglePayPaymentMethod()
                else -> createPaymentMethod(false)
            }
        }
        // Matching ignores case, and any value other than "paypal" or "googlepay" counts as a
        // credit card.
        val methodType = when (paymentMethodType.lowercase()) {
            "paypal" -> PaymentMethodType.PayPal
            "googlepay" -> PaymentMethodType.GooglePay
            else -> PaymentMethodType.CreditCard
        }

        paymentMethodViewModel = paymentMethodViewModel.copy(
            paymentMethod = paymentMethod,
            type = methodType
        )

        //reset checkout button
        updateViewState(CheckoutUIStateV2.UpdateCheckoutButton(setCheckoutButton()))

        //membership payment with new method
        if (isChangePayment && paymentMethod != null) {
            // Membership payment re-runs only in change-payment mode and only with a concrete
            // method.
            updateViewState(CheckoutUIStateV2.Loading(checkoutFormatter.defaultPaymentProgressMessage))
            handlePaymentMethodChangeForMembership(paymentMethod)
        }
    }

    fun onPaymentProcessingError(dataError: DataError?, throwable: Throwable?, errorType: PaymentErrorType) {
        reportPaymentFailed(dataError, throwable, errorType)
        // A timeout is shown as a connectivity problem and returns before the screen state is
        // rebuilt.
        if (throwable != null && throwable is SocketTimeoutException) {
            updateViewEvent(CheckoutUiEventsV2.ShowNoInternetDialog)
            return
        }

        // The screen is rebuilt from the last payment result before the error dialog; paymentInfo
        // is lateinit, so it must have been set before any error arrives here.
        setDeterminePaymentResult(paymentInfo, true)

        when {
            else -> {
                updateViewEvent(CheckoutUiEventsV2.ShowErrorDialog)
            }
        }
    }

    /**
     * Gift redemption
     */
    fun onRedeemGift() {
        updateViewState(CheckoutUIStateV2.Loading(checkoutFormatter.giftingRedeemProgressMessage))
        // take(1) limits redemption to the first promotion emitted, so later updates of the stream
        // do not redeem again; a missing handle is passed as an empty string.
        val disposable = promotionsRepository.getPromotionStream(paymentParams.promotionHandle ?: "")
            .take(1)
            .flatMap { promotionsRepository.redeemPromotion(it) }
            .observeOn(BaseRxSchedulers.main)
            .subscribe({
                if (!it.isSuccessful) {
                    // A cannot-process HTTP error is presented as an expired gift; any other
                    // failure goes through the general payment error path.
                    if (it.error.isHTTPCannotProcessError()) {
                        updateViewEvent(CheckoutUiEventsV2.ShowGiftExpiredDialog)
                    } else {
                        onPaymentProcessingError(null, null, PaymentErrorType.Payment)
                    }
                } else {
                    updateViewState(CheckoutUIStateV2.GiftRedeemSuccessful)
                }
            }, RxV2ErrorHandler { onPaymentProcessingError(null, it, PaymentErrorType.Payment) })
        // Kept so the request is disposed along with the ViewModel.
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
        val orderUsesCredits = costCalculation?.consumableType?.isProduct ?: false

        //present offer if current user membership exists
        val isCurrentUserMember = currentUserMembership != null

        // Defaults to not on trial when the plan or its payload is missing.
        val isUserOnTrial = currentUserMembershipPlan?.payload?.isTrial ?: false

        //credits to buy
        val creditsToBuy = costCalculation?.creditsUserNeedsToBuy ?: 0

        // freeToPaidUpgrade below defaults to true when this plan or its flag is missing.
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

        // The upsell needs one of the two audiences and credits still to buy; creditsToBuy falls
        // back to 0, so a missing cost calculation never shows it.
        val shouldShowCreditUpsell = (addFixedOptionForUpgradingMembers || willShowCreditsUpselForMembersExperiment) &&
                creditsToBuy > 0

        if (shouldShowCreditUpsell) {
            val currentUserCredits = costCalculation?.currentUserCredits ?: 0
            val numberOfProductInOrder = costCalculation?.numberOfProductInOrder ?: 0
            //members see the upsell every time when the experiment is on, otherwise only once;
            //non-members see it once
            if (addFixedOptionForUpgradingMembers) {
                // With the experiment on, the seen flag is neither checked nor set, so members get
                // the upsell on every pay tap.
                if (showCreditUpsellForMembersExperiment) {
                    updateViewEvent(
                        CheckoutUiEventsV2.ShowCreditsUpsell(
                            AddCreditNewFragmentOptions(
                                showCreditsFirstTimeUserMessage = false,
                                showSubscribedMemberMessage = true,
                                checkoutPricingMessage = membershipFormatter.getMemberCreditUpsell(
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
                                showCreditsFirstTimeUserMessage = true,
                                showSubscribedMemberMessage = false,
                                checkoutPricingMessage = membershipFormatter.getMemberCreditUpsell(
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
                    // A member who already saw the upsell with the experiment off is not shown it
                    // again, and payment continues.
                    return false
                }
            } else if (willShowCreditsUpselForMembersExperiment) {
                updateViewEvent(
                    CheckoutUiEventsV2.ShowCreditsUpsell(
                        AddCreditNewFragmentOptions(
                            showCreditsFirstTimeUserMessage = true,
                            showSubscribedMemberMessage = false,
                            checkoutPricingMessage = membershipFormatter.getMemberCreditUpsell(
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

        // When this is true an upsell event has been sent, since the only branch that sends none
        // returns false above.
        return shouldShowCreditUpsell
    }

    /**
     * Packs below 11, including zero or negative labels, get the first icon and those above 100
     * the fifth; a label of 25 gets the third.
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
