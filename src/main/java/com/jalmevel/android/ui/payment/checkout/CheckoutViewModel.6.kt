package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.R
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.CheckoutButton
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.PayScreenType
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.ui.paywall.PlanBenefit
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val membershipFormatter: MembershipFormatter
) : BaseViewModel() {

    /**
     * Must be set before any view state is built, since every branch reads screenType from it.
     */
    private lateinit var paymentParams: DeterminePaymentParams

    private var currentUserMembership: UserSubscription? = null

    private var isChangePayment: Boolean = false
    private var planSetModel: PlanSetModel? = null

    internal lateinit var paymentMethodViewModel: PaymentMethodViewModel
    private var selectedMembership: MembershipPlan? = null

    // Formatters
    private lateinit var checkoutFormatter: CheckoutFormatter

    private val mViewState = SingleLiveEvent<CheckoutUIState>()

    private fun setChangePeriodMembershipViewState() {
        // While on a trial, the current length is that of the plan the trial is scheduled to change to
        val currentPlanLength = if (currentUserMembership?.activePlan?.payload?.isTrial == true)
            // A missing active plan, scheduled change or month count counts as 0, so this never
            // fails on null.
            currentUserMembership?.scheduledPlanChange?.toPlanObject?.validMonths ?: 0
        else currentUserMembership?.activePlan?.validMonths ?: 0
        val selectedPlanLength = selectedMembership?.validMonths ?: 0
        // Chooses the title by comparing lengths in months, e.g. current 1 and selected 12 gives
        // the yearly title. Equal lengths, or both missing (0), give the monthly title.
        val isYearlyMembership = currentPlanLength < selectedPlanLength

        val title = if (isYearlyMembership)
            "MEMBERSHIP_CHANGE_TO_YEARLY_CHECKOUT_TITLE_V2"
        else
            "MEMBERSHIP_CHANGE_TO_MONTHLY_CHECKOUT_TITLE_V2"

        // selectedMembership must be set before this runs; the `!!` throws otherwise. Because this
        // comes first, the `let` below always runs.
        val description = membershipFormatter.getDowngradeMembershipCheckoutDescription(
            title, selectedMembership!!, currentUserMembership?.subscriptionId.orEmpty())

        val benefits = mutableListOf<PlanBenefit>()
        selectedMembership?.let {
            // Plans with no current product handle fall back to "GC" for their benefit text.
            val productHandle = it.currentProductHandle ?: "GC"
            // A null rollover count counts as 0 and picks the text without rollover.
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
            titleImage = R.drawable.ic_swap_plan,
            paymentDescription = description,
            moreBenefits = benefits,
            footerTitle = footerTitle,
            footerDescription = footerDescription,
            checkoutButton = checkoutButton
        )
        // Here the Success state carries only the change period state, tagged with the current
        // screen type.
        mViewState.value = CheckoutUIState.Success(paymentParams.screenType, changePeriodMembershipState = membershipState)
    }

    /**
     * The first matching branch wins, so the order sets precedence. A paid trial overrides every
     * screen type, the V2, V3 and V4 membership checks run before the plain membership check, and
     * the product flow button is the fallback.
     */
    private fun setCheckoutButton(isPaidTrial: Boolean = false): CheckoutButton {
        return when {
            isPaidTrial -> {
                getPaidTrialCheckoutButton()
            }
            paymentParams.screenType == PayScreenType.FREE_TRIAL_FLOW_VIEW_V2 -> {
                getFreeTrialV2CheckoutButton()
            }
            isMembershipCheckoutV2() -> {
                getMembershipFlowCheckoutButtonV2()
            }
            isMembershipCheckoutV3() -> {
                getMembershipFlowCheckoutButtonV3()
            }
            isMembershipCheckoutV4() -> {
                getMembershipFlowCheckoutButtonV4()
            }
            isMembershipCheckout() -> {
                getMembershipFlowCheckoutButton()
            }
            isGiftingCheckout() -> {
                getGiftingMembershipFlowButton()
            }
            else -> {
                getProductFlowCheckoutButton()
            }
        }
    }

    private fun setDeterminePaymentResult(paymentInfo: DeterminePaymentResult, justUpdateView: Boolean = false, keepSamePaymentMethod: Boolean = true) {
        // The payment method is replaced when the caller asks not to keep it, or when the current
        // one is of type None. paymentMethodViewModel must already be set, as reading it throws
        // otherwise.
        if (!keepSamePaymentMethod || paymentMethodViewModel.type == PaymentMethodViewModel(PaymentMethodType.None).type) {
            paymentMethodViewModel = translateDeterminePaymentResultToViewModel(paymentInfo)
        }

        // Most membership screens store the payment data first and then build their state. For the
        // plan list screens, the state is built through initializeRecyclerViewWithPlans.
        when (paymentParams.screenType) {
            PayScreenType.MEMBERSHIP_GIFTING_PAYMENT_CHANGE -> {
                setGiftingPaymentChangeViewState()
            }
            PayScreenType.MEMBERSHIP_GIFTING -> {
                setGiftingData(paymentInfo)
                setGiftingProductViewState()
            }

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
                initializeRecyclerViewWithPlans(
                    justUpdateView, planSetModel,
                    { setFreeTrialMembershipViewState(true) })
            }
            PayScreenType.FREE_TRIAL_FLOW_VIEW_V2 -> {
                setMembershipData(paymentInfo)
                setFreeTrialMembershipViewState()
                // The Loading state is set after the free trial view state, so it is the last
                // value set unless only the view is being refreshed.
                if (!justUpdateView) {
                    mViewState.value = CheckoutUIState.Loading(checkoutFormatter.getDefaultPaymentProgressMessage())
                }
            }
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
                        // The downgrade state needs B2B status, so it is built inside the callback
                        // rather than straight away.
                        isActiveB2BMember { isB2BMember ->
                            setDowngradeMembershipViewState(isB2BMember)
                        }
                    })
            }
            PayScreenType.PAYMENT_CHANGE -> {
                // Marked as a payment change before loading, and the payment method chooser opens
                // only after the membership data is stored.
                isChangePayment = true
                mViewState.value = CheckoutUIState.Loading(checkoutFormatter.getDefaultPaymentProgressMessage())
                setMembershipData(paymentInfo)
                onChoosePaymentMethodClick()
            }
            PayScreenType.MEMBERSHIP_DISCOUNT_FLOW_VIEW -> {
                setMembershipData(paymentInfo)
                setBuyingMembershipDiscountViewState()
            }

            PayScreenType.MEMBERSHIP_PAYMENT_FAILURE_UPDATE -> {
                // As with PAYMENT_CHANGE, this is flagged as a payment change and Loading is shown
                // before the failure state is built.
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
                // Screen types not listed here fall through to the product flow, which does not
                // use paymentInfo.
                setProductFlowData()
            }
        }
    }

    internal fun setDowngradeMembershipViewState(isActiveB2BMember: Boolean) {
        // Like the change period state, this requires selectedMembership to be set and throws
        // otherwise.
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

            // Active B2B members get their own cancel anytime text key.
            val benefits3 = if (isActiveB2BMember)
                "MEMBERSHIP_B2B_CHANGE_BENEFIT_CANCEL_ANYTIME"
            else
                "MEMBERSHIP_CHANGE_BENEFIT_CANCEL_ANYTIME"

            // Unlike the change period benefits, this benefit also gets the current subscription
            // id, or an empty string when there is none.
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

        // The footer takes B2B status and may get a null selected plan or a null subscription id.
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
            titleImage = R.drawable.ic_switch_plan,
            paymentTitle = title,
            moreBenefits = benefits,
            footerTitle = footerTitle,
            footerDescription = footerDescription,
            checkoutButton = checkoutButton
        )
        // Here the Success state carries only the downgrade state, tagged with the current screen
        // type.
        mViewState.value = CheckoutUIState.Success(paymentParams.screenType, downgradeMembershipState = membershipState)
    }
}
