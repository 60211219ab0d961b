package com.jalmevel.android.ui.payment.checkoutV2

import com.jakewharton.rxrelay2.BehaviorRelay
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutUIStateV2.BannerType
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutUIStateV2.BannerType.BANNER_PREMIUM_OFFER
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.use_cases.results.DeterminePaymentResult.CostInterface
import com.jalmevel.android.use_cases.results.DeterminePaymentResult.MembershipInterface
import com.jalmevel.android.use_cases.results.DeterminePaymentResult.PayWithCreditCard
import com.jalmevel.android.use_cases.results.DeterminePaymentResult.PayWithCredits
import com.jalmevel.android.use_cases.results.DeterminePaymentResult.PayWithGooglePay
import com.jalmevel.android.use_cases.results.DeterminePaymentResult.PayWithPayPal
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class CheckoutViewModelV2 @Inject constructor(
    private val productRepository: ProductRepository,
    private val paymentRepository: PaymentRepository,
    internal val subscriptionRepository: SubscriptionRepository,
    private val membershipFormatter: MembershipFormatter,
    private val paymentParams: DeterminePaymentParams
) : BaseViewModel<CheckoutUIStateV2, CheckoutUiEventsV2, ViewAction>() {

    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if read before assignment.
     */
    private lateinit var paymentDetails: PaymentDetails
    private lateinit var paymentInfo: DeterminePaymentResult
    private var productType: String = ""
    private var plans: List<MembershipPlan> = emptyList()
    private var costCalculation: CostCalculationResult? = null
    private var currentProduct: Product? = null
    private var lastCreditCardAdded: Optional<PaymentMethod>? = null
    private var planSetModel: PlanSetModel? = null
    private var selectedMembership: MembershipPlan? = null
    private var currentUserMembershipPlan: MembershipPlan? = null
    private var currentUserMembership: UserSubscription? = null
    private var freeTrialMembership: MembershipPlan? = null

    private var shouldShowChangeButton = false

    /**
     * The relay replays the latest banner type to each new subscriber.
     */
    private var checkoutBannerType: BehaviorRelay<BannerType> = BehaviorRelay.create()

    private fun showPaymentRequest(paymentInfo: DeterminePaymentResult, justUpdateView: Boolean = false) {
        when (paymentInfo) {
            is CostInterface -> setDeterminePaymentResult(paymentInfo, justUpdateView)
            else -> setDeterminePaymentResult(paymentInfo, justUpdateView)
        }
    }

    private fun setManageMyMembershipViewState() {
        val cardTitle = membershipFormatter.getMembershipBackground(selectedMembership?.handle ?: "")

        val checkoutTitleKey = if (isDowngrading()) {
            "DOWNGRADE_OFFER_TITLE"
        } else {
            "INCENTIVE_OFFER_TITLE"
        }
        // selectedMembership!! throws if no membership was stored by setMembershipData, so that
        // must run before this view state is built.
        val checkoutTitle =
            membershipFormatter.getIncentiveOfferCheckoutTitle(checkoutTitleKey, selectedMembership!!)

        var checkoutDescription = ""
        // Credit comes from the first change-plan cost and is 0 if any link is null. The rewards
        // text appears only when credit is positive and exactly one plan is listed; otherwise the
        // description stays empty.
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
            membershipStatesV2 = MembershipStatesV2.ManageMembershipState(
                plans = plans,
                membershipCard = cardTitle,
                checkoutTitleKey = checkoutTitle,
                checkoutDescription = checkoutDescription,
                checkoutBottomText = checkoutBottomText,
                cardNotLoadedText = "",
                checkoutButton = checkoutButton
            )))
    }

    /**
     * True when any membership checkout variant applies.
     */
    fun isAMembershipView() =
        isMembershipCheckout() ||
                isMembershipCheckoutV2() ||
                isMembershipCheckoutV3()  ||
                isMembershipCheckoutV4()

    fun loadScreen() {
        productType = paymentParams.consumableType
        refreshPaymentMethods()
    }

    private fun setMembershipData(paymentInfo: DeterminePaymentResult) {
            // The cast throws ClassCastException unless paymentInfo implements
            // MembershipInterface, so call this only with membership results.
            with(paymentInfo as MembershipInterface) {
                selectedMembership = this.membership
                currentUserMembership= this.userActiveMembership
                // The free trial is copied only on trial payment screens. Elsewhere
                // freeTrialMembership keeps its earlier value, which starts as null.
                if (paymentParams.screenType.isTrialPaymentScreen) {
                    this@CheckoutViewModelV2.freeTrialMembership = this.freeTrialMembership
                }
                // Plans are replaced only when a plan set is present. A present set with null
                // plans yields an empty list.
                planSet?.let {
                    planSetModel = it
                    plans = it.plans ?: arrayListOf()
                }
            }
    }
    private fun setMembershipPaymentFailureViewState() {
        val checkoutButton = setCheckoutButton()

        updateViewState(
            CheckoutUIStateV2.Success(
                screenType = paymentParams.screenType,
                giftingMembershipPaymentFailure = GiftingProductStatesV2.GiftingMembershipPaymentChange(
                    checkoutButton = checkoutButton
                )
            )
        )
    }

    private fun setProductFlowData() {
        // This reads the lateinit paymentInfo and casts it to CostInterface, so both must hold
        // first. A null costCalc clears costCalculation, leaves shouldShowChangeButton unchanged
        // and starts no membership subscription.
        costCalculation = (paymentInfo as CostInterface).costCalc?.also {
            // The change button is offered only when paying with credits.
            shouldShowChangeButton = paymentInfo is PayWithCredits
            subscribeToUserActiveMembership()
        }
    }

    private fun showMembershipUpsellCheckoutBanner(isPaidTrial: Boolean) {
        // The relay gets BANNER_PREMIUM_OFFER even when the inner cost check fails and no banner
        // is shown. A null cost counts as 0: 6 credits shows the banner, 7 does not. Credit sales
        // are excluded.
        if (freeTrialMembership == null && currentUserMembershipPlan == null) {
            checkoutBannerType.accept(BANNER_PREMIUM_OFFER)
            // The upsell banner is only offered for orders costing at most 6 credits
            if (costCalculation?.isUserNeedsToBuyCredits == true && costCalculation?.consumableType != Consumable.CreditSale &&
                    costCalculation?.costInCredits ?: 0 <= 6) {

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
                    bannerType = BANNER_PREMIUM_OFFER,
                    title = bannerTitle,
                    message = bannerSubtitle
                ))
            }
        }
    }

    private fun subscribeToCurrentProduct() {
        // Work runs on io and results land on main. Errors go to RxV2ErrorHandler, because RxJava
        // 2 raises OnErrorNotImplementedException when a subscribe has no error consumer.
        addDisposable(productRepository.currentProductStreamOnce
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(
                { currentProduct = it },
                RxV2ErrorHandler()
            )
        )
    }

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

    private fun subscribeToPaymentDetails() {
        // This is the only place the lateinit paymentDetails is assigned. Reading it before the
        // first emission throws UninitializedPropertyAccessException.
        addDisposable(paymentRepository.paymentDetailsStream
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(
                { paymentDetails = it },
                RxV2ErrorHandler()
            )
        )
    }

    private fun subscribeToUserActiveMembership() {
        // Each lastSubscription emission is flat-mapped. subscribeOn applies to the whole
        // upstream, including the flat-mapped source.
        addDisposable(subscriptionRepository.lastSubscription
            .flatMap(::subscribeToUserActiveMembershipFunction)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(
                { (plan, subscription) ->
                    currentUserMembershipPlan = plan.orNull()
                    // An empty Optional becomes null, which clears any previously held membership.
                    currentUserMembership = subscription.orNull()
                    // Payment info is recomputed only when a cost calculation exists, now that the
                    // membership plan and subscription are known.
                    costCalculation?.let { refreshPaymentInfo(it) }
                },
                RxV2ErrorHandler()
            )
        )
    }

    /**
     * Any result other than the four payment types, such as a membership result, maps to
     * PaymentMethodType.None.
     */
    private fun translateDeterminePaymentResultToViewModel(paymentInfo: DeterminePaymentResult): PaymentMethodViewModel {
        return when (paymentInfo) {
            is PayWithGooglePay -> {
                PaymentMethodViewModel(
                    paymentType = PaymentMethodType.GooglePay
                )
            }
            is PayWithPayPal -> {
                PaymentMethodViewModel(
                    paymentType = PaymentMethodType.PayPal,
                    creditCardInfo = paymentInfo.paymentMethod
                )
            }
            is PayWithCreditCard -> {
                PaymentMethodViewModel(
                    paymentType = PaymentMethodType.CreditCard,
                    creditCardInfo = paymentInfo.paymentMethod
                )
            }
            is PayWithCredits -> {
                PaymentMethodViewModel(
                    paymentType = PaymentMethodType.Credits
                )
            }
            else -> {
                PaymentMethodViewModel(
                    paymentType = PaymentMethodType.None
                )
            }
        }
    }

    /**
     * This hides the banner in the view only. checkoutBannerType keeps its last value.
     */
    fun hideBanner() {
        updateViewState(CheckoutUIStateV2.ShowCheckoutBanner(
            bannerType = BannerType.BANNER_HIDE,
            title = "",
            message = ""
        ))
    }
}
