package com.jalmevel.android.ui.payment.checkout

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.utils.PriceUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val membershipFormatter: MembershipFormatter
) : BaseViewModel() {

    private val mViewState = SingleLiveEvent<CheckoutUIState>()
    private lateinit var paymentInfo: DeterminePaymentResult
    private lateinit var paymentParams: DeterminePaymentParams

    private var plans: List<MembershipPlan> = ArrayList()
    private var currentUserMembership: UserSubscription? = null
    private var currentUserMembershipPlan: MembershipPlan? = null
    private var selectedMembership: MembershipPlan? = null
    private var freeTrialMembership: MembershipPlan? = null
    private var giftingProduct: AddOnProduct? = null

    private var planSetModel: PlanSetModel? = null
    private var costCalculation: CostCalculationResult? = null
    private var shouldShowChangeButton = false
    private var productType: String = ""
    private var checkoutBannerType: BehaviorRelay<CheckoutUIState.BannerType> = BehaviorRelay.create()

    private fun setFreeTrialMembershipViewState(raf: Boolean = false) {
        // blockingGet() holds the calling thread until the repository emits, so this must not run
        // where blocking is unacceptable.
        val isNewUser = subscriptionRepository.isNewAndEigibleToFreeTrialUser().blockingGet()
        // A trial counts as paid only when its server cost is above zero; a missing trial
        // membership gives false.
        val isPaidTrial = freeTrialMembership?.serverMonetaryCost?.let { it > 0 } == true
        val price = freeTrialMembership?.let {
            val tierPrice = PriceUtils.convertToMonetaryPrice(it.serverMonetaryCost).toFloat()
            membershipFormatter.get99pPriceString(tierPrice)
        } ?: ""

        // freeTrialMembership is only assigned in setMembershipData on a trial payment screen, so
        // on any other screen these !! calls throw.
        val header = membershipFormatter.freeTrialCheckoutHeader(
            freeTrialMembership!!,
            productType,
            raf = raf,
            isPaidTrial = isPaidTrial,
            price = price
        )
        // Paid trials show no subtitle; only free trials get the new-user-aware text.
        val subheader = if (isPaidTrial) {
            ""
        } else {
            membershipFormatter.getFreeTrialCheckoutHeaderSubtitle(
                freeTrialMembership!!,
                isNewUser
            )
        }
        // selectedMembership must also be set here, otherwise this throws.
        val description = membershipFormatter.getFreeTrialCheckoutDescription(
            freeTrialMembership!!,
            selectedMembership!!,
            raf,
            paidTrial = isPaidTrial,
            productType = productType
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
        // For referral (raf) checkouts only multi-month plans are offered; a plan with validMonths
        // 1 is dropped, one with 12 is kept.
        val mplans = if (raf) {
            plans.filter { it.validMonths > 1 }.toMutableList()
        } else plans
        val freeTrialState = MembershipStates.FreeTrialState(
            plans = mplans,
            header = header,
            subHeader = subheader,
            description = description,
            footer = footer,
            footerLegal = legal,
            paymentMethodLabel = paymentMethodLabel,
            paymentMethodChangeLabel = paymentChangeLabel,
            priceLabel = priceLabel,
            plansTitle = plansTitle,
            plansButton = viewPlansCta,
            plantATreeDescription = plantATreeDescription,
            checkoutButtonText = checkoutCta,
            checkoutButton = checkoutButton
        )
        // paymentParams is lateinit and must be assigned before any view state is built, or this
        // throws.
        mViewState.setValue(
            CheckoutUIState.Success(
                screenType = paymentParams.getScreenType(),
                freeTrialState = freeTrialState
            )
        )
    }

    private fun setGiftingData(paymentInfo: DeterminePaymentResult?) {
        // The cast throws if paymentInfo is null or not a GiftInterface result.
        this.giftingProduct = (paymentInfo as DeterminePaymentResult.GiftInterface).addOnProduct
    }

    private fun setGiftingPaymentChangeViewState() {
        val checkoutButton = setCheckoutButton()
        val giftingMembershipPaymentChange =
            GiftingProductStates.GiftingMembershipPaymentChange(checkoutButton = checkoutButton)
        mViewState.setValue(
            CheckoutUIState.Success(
                screenType = paymentParams.getScreenType(),
                giftingMembershipPaymentState = giftingMembershipPaymentChange
            )
        )
    }

    private fun setGiftingProductViewState() {
        val checkoutButton = setCheckoutButton()
        val icon = giftingProduct?.content?.icon ?: ""
        val title = membershipFormatter.getCheckoutTitle(giftingProduct)
        val subitle = membershipFormatter.getCheckoutSubitle(giftingProduct)
        val giftingMembership =
            GiftingProductStates.GiftingMembership(icon = icon, title = title, subtitle = subitle, checkoutButton)
        mViewState.setValue(
            CheckoutUIState.Success(
                screenType = paymentParams.getScreenType(),
                giftingMembershipState = giftingMembership
            )
        )
    }

    private fun setIncentiveFlowViewState() {
        val footerTitle = membershipFormatter.getIncentiveCheckoutDialogFooterTitle(
            selectedMembership,
            currentUserMembership?.subscriptionId
        )
        val footer = membershipFormatter.getIncentiveCheckoutFooterSubtitle(
            selectedMembership!!,
            currentUserMembership?.subscriptionId
        )
        val screenType = paymentParams.getScreenType()
        val checkoutButton = setCheckoutButton()
        val incentiveOfferState = MembershipStates.IncentiveOfferState(
            footerTitle = footerTitle,
            footer = footer,
            checkoutButton = checkoutButton,
        )
        mViewState.setValue(
            CheckoutUIState.Success(
                screenType = screenType,
                incentiveOfferState = incentiveOfferState,
            )
        )
    }

    private fun setManageMyMembershipViewState() {
        val membershipType = selectedMembership?.handle ?: ""
        val icon = membershipFormatter.getMembershipBackground(membershipType)
        val title = membershipFormatter.getIncentiveOfferCheckoutTitle(
            titleKey = "INCENTIVE_OFFER_TITLE",
            selectedMembership!!
        )
        // A rewards subtitle appears only when the first change-plan cost carries a positive
        // credit amount and exactly one plan is listed. An empty or absent cost list, or a null
        // reward, gives an empty subtitle.
        val subtitle = selectedMembership?.changePlanCosts?.takeIf { it.isNotEmpty() }?.let {
            val creditAmount = it[0].rewards?.creditAmount ?: 0
            if (creditAmount > 0 && plans.size == 1) {
                membershipFormatter.getIncentiveOfferCheckoutRewards(
                    titleKey = "INCENTIVE_OFFER_REWARDS",
                    selectedMembership!!
                )
            } else {
                ""
            }
        } ?: ""
        // Members currently on a trial get the upgrade-from-trial text; everyone else, including
        // users with no membership, gets the standard upgrade text.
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
            icon = icon,
            title = title,
            subtitle = subtitle,
            description = description,
            footer = footer,
            checkoutButton = checkoutButton,
        )
        mViewState.setValue(
            CheckoutUIState.Success(
                screenType = paymentParams.getScreenType(),
                manageMyMembershipState = manageMembershipState,
            )
        )
    }

    private fun setMembershipData(paymentInfo: DeterminePaymentResult?) {
        (paymentInfo as DeterminePaymentResult.MembershipInterface).also {
            this.selectedMembership = it.membership
            this.currentUserMembership = it.userActiveMembership

            // The trial membership is kept only for trial payment screens. Elsewhere it keeps its
            // previous value, which is null unless set earlier.
            if (paymentParams.getScreenType().isTrialPaymentScreen) {
                this.freeTrialMembership = it.freeTrialMembership
            }

            // A null planSet leaves planSetModel and plans unchanged; a plan set with null plans
            // resets the list to empty.
            it.planSet?.let { mem ->
                this.planSetModel = mem
                plans = mem.plans ?: ArrayList()
            }
        }
    }

    private fun setMembershipPaymentFailureViewState() {
        val checkoutButton = setCheckoutButton()
        val membershipPaymentChange = GiftingProductStates.GiftingMembershipPaymentChange(checkoutButton)
        mViewState.setValue(
            CheckoutUIState.Success(
                screenType = paymentParams.getScreenType(),
                giftingMembershipPaymentState = membershipPaymentChange,
            )
        )
    }

    private fun setProductFlowData() {
        // paymentInfo is lateinit and must be a CostInterface result, or this line throws.
        costCalculation = (paymentInfo as DeterminePaymentResult.CostInterface).costCalc
        // With no cost calculation, the change-button flag is left as it was and no membership
        // subscription starts.
        costCalculation?.let {
            // The payment method can be changed only when paying with credits.
            shouldShowChangeButton = paymentInfo is DeterminePaymentResult.PayWithCredits
            subscribeToUserActiveMembership()
        }
    }

    private fun showMembershipUpsellCheckoutBanner(isPaidTrial: Boolean) {
        // The upsell applies only to users with no free-trial offer and no current membership
        // plan.
        val shouldShowBanner: Boolean = freeTrialMembership == null
                && currentUserMembershipPlan == null

        // The relay receives the premium banner type even when the checks below stop the banner
        // state from being emitted. BehaviorRelay replays this latest value to later subscribers.
        if (shouldShowBanner) {
            checkoutBannerType.accept(CheckoutUIState.BannerType.BANNER_PREMIUM_OFFER)
        }

        // The banner state is emitted only when the user must buy credits, the purchase is not a
        // credit sale, and the cost is at most 6 credits. For example, 6 credits shows the banner
        // and 7 does not; a null cost counts as 0.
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
                        checkoutBannerType = CheckoutUIState.BannerType.BANNER_PREMIUM_OFFER,
                        checkoutBannerTitle = displayTitle,
                        checkoutBannerSubtitle = displaySubtitle,
                    )
                )
            }
        }
    }
}
