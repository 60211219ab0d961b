package com.jalmevel.android.ui.payment.checkoutV2

import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.ui.family_plan.FamilyPlanFormatter
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.payment.checkout.CheckoutFormatter
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.PayScreenType.*
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.ui.paywall.PlanBenefit
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.utils.translate

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckoutViewModelV2 @Inject constructor(
    private val membershipFormatter: MembershipFormatter,
    private val familyFormatter: FamilyPlanFormatter,
    private val paymentParams: DeterminePaymentParams,
) : BaseViewModel<CheckoutUIStateV2, CheckoutUiEventsV2, ViewAction>() {

    private var planSetModel: PlanSetModel? = null
    internal var isChangePayment = false
    private var selectedMembership: MembershipPlan? = null
    private var currentUserMembership: UserSubscription? = null
    private var currentUserMembershipPlan: MembershipPlan? = null
    internal lateinit var paymentMethodViewModel: PaymentMethodViewModel
    private lateinit var plans: List<MembershipPlan>
    private lateinit var checkoutFormatter: CheckoutFormatter

    private fun setChangePeriodMembershipViewState() {
        // This is true whenever the active plan is flagged as a trial, whatever its period.
        val isSwitchingFromTrialToYearly =
            currentUserMembership?.activePlan?.payload?.isTrial == true

        val isMonthlyToMonthly: Boolean
        val screenKey = when {
            isSwitchingFromTrialToYearly -> {
                // On a trial, the scheduled plan's length is compared with the selected plan's,
                // and a missing value counts as 0. Scheduled 1 against selected 12 gives the
                // yearly title. Equal lengths, including both missing, give the monthly title.
                isMonthlyToMonthly = (currentUserMembership?.scheduledPlanChange?.toPlanObject?.validMonths?:0) >= (selectedMembership?.validMonths?:0)
                if (isMonthlyToMonthly) "MEMBERSHIP_CHANGE_TO_MONTHLY_CHECKOUT_TITLE_V2" else "MEMBERSHIP_CHANGE_TO_YEARLY_CHECKOUT_TITLE_V2"
            }
            else -> {
                // Outside a trial, the active plan's length is compared instead. Active 12 against
                // selected 1 gives the monthly title.
                isMonthlyToMonthly = (currentUserMembership?.activePlan?.validMonths?:0) >= (selectedMembership?.validMonths?:0)
                if (isMonthlyToMonthly) "MEMBERSHIP_CHANGE_TO_MONTHLY_CHECKOUT_TITLE_V2" else "MEMBERSHIP_CHANGE_TO_YEARLY_CHECKOUT_TITLE_V2"
            }
        }

        // selectedMembership must be set before this screen is built, or this throws. A missing
        // subscription id is passed on as an empty string.
        val title = membershipFormatter.getDowngradeMembershipCheckoutDescription(
            screenKey,
            selectedMembership!!,
            currentUserMembership?.subscriptionId ?: ""
        )

        val perks = mutableListOf<PlanBenefit>()
        // selectedMembership is already asserted non-null above, so perks always holds these three
        // entries in this order: credit, start time, cancel anytime.
        selectedMembership?.let { plan ->
            val handle = plan.currentProductHandle ?: "GC"
            // A null, zero or negative rollover count selects the no-rollover wording.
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

        // The screen type comes from paymentParams, so the view gets the type the flow was opened
        // with.
        updateViewState(
            CheckoutUIStateV2.Success(
                screenType = paymentParams.screenType,
                translateDownGradeMembershipState = uiState
            )
        )
    }

    private fun setCheckoutButton(isPaidTrial: Boolean = false): CheckoutUIStateV2.CheckoutButton {
        // The first matching branch wins. Paid trial beats everything, and the free trial V2
        // screen type is checked before any membership version. The downgrade button only shows
        // when none of the V2 to V4 membership checks match.
        return when {
            isPaidTrial -> getPaidTrialCheckoutButton()
            paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V2 -> getFreeTrialV2CheckoutButton()
            isMembershipCheckoutV2() -> getMembershipFlowCheckoutButtonV2()
            isMembershipCheckoutV3() -> getMembershipFlowCheckoutButtonV3()
            isMembershipCheckoutV4() -> getMembershipFlowCheckoutButtonV4()
            isDowngrading() -> CheckoutUIStateV2.CheckoutButton(
                translate("DOWNGRADE_OFFER_CTA"),
                -1
            )

            isMembershipCheckout() -> getMembershipFlowCheckoutButton()
            else -> getProductFlowCheckoutButton()
        }
    }

    private fun setDeterminePaymentResult(
        paymentInfo: DeterminePaymentResult,
        justUpdateView: Boolean = false,
        keepSamePaymentMethod: Boolean = true
    ) {
        // The view model is rebuilt when the caller drops the current method or the current one
        // has the None type. With keepSamePaymentMethod true, the lateinit paymentMethodViewModel
        // is read here, so it must already be set or this throws.
        if (!keepSamePaymentMethod || paymentMethodViewModel.type == PaymentMethodViewModel(PaymentMethodType.None).type) {
            paymentMethodViewModel = translateDeterminePaymentResultToViewModel(paymentInfo)
        }

        // Screen types not listed here go to the product flow without setMembershipData, and
        // gifting payment change skips it too.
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
                ) { setFreeTrialMembershipViewState(raf = true) }
            }

            FREE_TRIAL_FLOW_VIEW_V2 -> {
                setMembershipData(paymentInfo)
                setFreeTrialMembershipViewState()
                // The Loading state is posted after the free trial state, so it replaces it on a
                // full load. Only a view refresh leaves the free trial state showing.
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

            PAYMENT_CHANGE -> {
                // isChangePayment is set and Loading is shown before the membership data is
                // applied, so the screen shows progress while the payment method chooser opens.
                isChangePayment = true
                updateViewState(
                    CheckoutUIStateV2.Loading(
                        checkoutFormatter.getDefaultPaymentProgressMessage()
                    )
                )
                setMembershipData(paymentInfo)
                onChoosePaymentMethodClick(true)
            }

            MEMBERSHIP_PAYMENT_FAILURE_UPDATE -> {
                // This follows the same order as payment change, but it ends on the payment
                // failure view state instead of the chooser.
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
                setProductFlowData()
            }
        }
    }

    private fun setFamilyPlanViewState() {
        val planId = currentUserMembership?.subscriptionId
        // No current plan means isTrial is false. The badge is hidden only for a member whose
        // current plan is not a trial.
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
                membershipStatesV2 = familyPlanState
            )
        )
    }
}
