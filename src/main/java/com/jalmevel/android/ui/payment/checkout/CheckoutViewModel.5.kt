package com.jalmevel.android.ui.payment.checkout

import com.instabug.library.Instabug
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.payment.PaymentErrorType
import com.jalmevel.android.analytics.events.payment.PaymentFailureAnalyticsReport
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
    private val paymentRepository: PaymentRepository,
    private val membershipFormatter: MembershipFormatter,
    private val mViewState: SingleLiveEvent<CheckoutUIState>,
    var paymentMethodViewModel: PaymentMethodViewModel,
) : BaseViewModel() {
    private lateinit var paymentDetails: PaymentDetails
    private lateinit var paymentParams: DeterminePaymentParams
    private var currentProduct: Product? = null
    private var order: GreetingCardOrder? = null
    private var plans: List<MembershipPlan> = emptyList()
    private var giftingProduct: AddOnProduct? = null
    private var freeTrialMembership: MembershipPlan? = null
    private var selectedMembership: MembershipPlan? = null
    private var currentUserMembership: UserSubscription? = null
    private var currentUserMembershipPlan: MembershipPlan? = null
    private lateinit var formatter: FlowPayFormatter
    private var showCreditUpsellForMembersExperiment = false
    private var shouldShowChangeButton = false


    private fun payWithPayPalSuccess(orderId: String?) {
        // orderId is force-unwrapped, so a successful PayPal call must supply a non-null id or
        // this throws. paymentDetails and paymentParams are lateinit and must be assigned before
        // this runs.
        mViewState.value = CheckoutUIState.StartPayPalPayment(
                CheckoutUIState.StartPayPalPayment.PayPalPaymentData(
                        currencyCode = paymentDetails.currencyCode,
                        totalPrice = paymentDetails.totalPrice,
                        credits = paymentDetails.credits,
                        orderId = orderId!!,
                        useMembershipSummary =  selectedMembership != null || freeTrialMembership != null,
                        false,
                        isCreditDiscountFlow = currentUserMembership != null,
                        isGiftingCheckout = isGiftingCheckout(),
                        isGiftingChangePaymentFlow = isGiftingCheckoutChangePayment(),
                        membershipPromotionHandle = paymentParams.promotionHandle,
                        giftingProduct = giftingProduct
                )
        )
    }

    private fun payWithPayPalFailure(e: Throwable) {
        onPaymentProcessingError(dataError = null, throwable = e, errorType = PaymentErrorType.Payment)
    }

    private fun refreshPaymentInfo(costCalculation: CostCalculationResult) {
        val isCreditPackFlow = getCorrectPlan(currentUserMembershipPlan)?.payload?.showCreditDiscountsInCheckout ?: false
        val isLoggedInUserFreeTrial = currentUserMembershipPlan?.payload?.isTrial ?: false
        // The post-checkout upsell applies only to a trial plan with a positive server cost; a
        // null cost counts as 0, so no upsell.
        val showPostCheckoutUpsell = if (isLoggedInUserFreeTrial) {
            (currentUserMembershipPlan?.serverMonetaryCost
                    ?: 0) > 0
        } else {
            false
        }
        val isFreeTrialUser = currentUserMembership?.activePlan?.payload?.isTrial == true
        // A paid user is one not on a trial whose subscription has not expired; with no current
        // subscription, the user is neither trial nor paid.
        val isPaidUser = (!isFreeTrialUser) && currentUserMembership?.isNotExpired() == true

        // formatter is lateinit and is assigned here, before its copy and extraCopy are read for
        // the flow state below.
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

        // An icon is picked only for a credit-pack purchase not reached through a promo code;
        // otherwise the state carries 0.
        if (costCalculation.consumableType.isCreditPack && !costCalculation.isFromPromoCode && isBuyingCredits()) {
            creditPackIcon = getCreditPackIcon(costCalculation.costInCredits)
        }

        val flowPayState = ProductFlowStates.ProductFlowState(
            correctPlanHandle = getCorrectPlanHandle(),
            copy = formatter.copy,
            extraCopy = formatter.extraCopy,
            checkoutButton = checkoutButton,
            shouldHideChange = !shouldShowChangeButton,
            creditPackIcon = creditPackIcon ?: 0
        )

        mViewState.value = CheckoutUIState.Success(screenType = CheckoutUIState.PayScreenType.PRODUCT_FLOW_VIEW, productFlowState = flowPayState)

        // Each of these two group handles logs its own checkout-viewed event; any other handle
        // logs nothing.
        if(currentProduct?.groupHandle == "GC") {
            Instabug.logUserEvent("gc_checkout_viewed")
        }

        if(currentProduct?.groupHandle == "PC") {
            Instabug.logUserEvent("pc_checkout_viewed")
        }

        // The banner state is posted after Success: the upsell banner unless credits are being
        // bought, in which case the banner is hidden entirely.
        if(!isBuyingCredits()) {
            showMembershipUpsellCheckoutBanner(showPostCheckoutUpsell)
        } else if (isBuyingCredits()) {
            mViewState.value = CheckoutUIState.CompletelyHideBanner
        }
    }

    private fun reportPaymentFailed(dataError: DataError? = null, throwable: Throwable? = null, errorType: PaymentErrorType) {
        // With no payment method chosen, the gateway is looked up with an empty payment type
        // rather than failing.
        val gateway = paymentRepository.getGatewayForPaymentType(paymentMethodViewModel.paymentMethod?.paymentType ?: "")
        val analyticsData = PaymentFailureAnalyticsReport.Data(errorType, gateway.name)

        val analyticsEvent = PaymentFailureAnalyticsReport(analyticsData, throwable, dataError)
        analyticsRepository.reportAnalyticsEvent(analyticsEvent)
    }

    private fun reportScreenViewed() {
        // Only trial payment screens report a view event; other screen types report nothing.
        if (paymentParams.screenType.isTrialPaymentScreen) {
            analyticsRepository.reportAnalyticsEvent(
                    SimpleAnalyticsReport(
                            "freeTrialCheckoutViewed", false, false, true
                    )
            )
        }
    }

    /**
     * selectedMembership is force-unwrapped here, so it must be set before this state is built.
     */
    private fun setBuyingMembershipDiscountViewState() {
        val membershipDiscountState = MembershipStates.BuyingMembershipDiscountState(
            title = membershipFormatter.getMembershipDiscountCheckoutTitle(
                selectedMembership
            ),
            description = membershipFormatter.getMembershipDiscountCheckoutSubitle(
                selectedMembership!!
            ),
            topBanner = membershipFormatter.getMembershipPlanDiscountTitle(
                selectedMembership
            ),
            middleBanner = membershipFormatter.getMembershipDiscountFloatingButtonPrice(
                selectedMembership!!
            ),
            tax = membershipFormatter.getMembershipDiscountFloatingButtonTax(selectedMembership!!),
            bottomBanner = membershipFormatter.getMembershipPlanDiscountSubtitle(selectedMembership!!),
            checkoutButton = setCheckoutButton()
        )

        mViewState.value = CheckoutUIState.Success(screenType = paymentParams.screenType, membershipDiscountState = membershipDiscountState)
    }

    /**
     * Requires a non-null selectedMembership. An existing subscription switches the title, terms
     * and CTA to the upgrade flow, with an empty id passed when there is none.
     */
    private fun setBuyingMembershipViewState() {
        val membershipState = MembershipStates.BuyingMembershipState(
            membershipPlans = plans,
            backgroundImage = membershipFormatter.getMembershipBackground(selectedMembership?.handle ?: ""),
            title = membershipFormatter.getMembershipCheckoutTitle(
                membership = selectedMembership!!,
                isUpgradeFlow = currentUserMembership != null,
                originalMembershipSubscriptionId = currentUserMembership?.subscriptionId ?: ""
            ),
            description = membershipFormatter.getFormattedTermsConditions(
                membership = selectedMembership!!,
                bodyText = ApplicationController.getInstance().getTranslationManagerObject()
                    .translate(getMembershipBodyKey()),
                isUpgradeFlow = currentUserMembership != null,
                membershipId = currentUserMembership?.subscriptionId ?: ""
            ),
            button = membershipFormatter.getCheckoutCta(
                membership = selectedMembership!!,
                isFreeTrial = selectedMembership?.payload?.isTrial == true,
                isUpgradeFlow = currentUserMembership != null,
                isGiftingFlow = false
            ),
            checkoutButton = setCheckoutButton()
        )
        mViewState.value = CheckoutUIState.Success(screenType = paymentParams.screenType, membershipStates = membershipState)
    }
}
