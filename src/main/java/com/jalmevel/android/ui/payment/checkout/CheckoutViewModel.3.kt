package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.R
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    internal val subscriptionRepository: SubscriptionRepository,
    private val membershipFormatter: MembershipFormatter,
    internal val promotionsRepository: PromotionsRepository
) : BaseViewModel() {
    /**
     * lateinit: all button builders read its type, so it must be assigned before any of them runs.
     */
    internal lateinit var paymentMethodViewModel: PaymentMethodViewModel

    private lateinit var paymentInfo: DeterminePaymentResult
    /**
     * lateinit: every screen-type check below depends on this being set first.
     */
    private lateinit var paymentParams: DeterminePaymentParams
    private val mViewState = SingleLiveEvent<CheckoutUIState>()
    private var selectedMembership: MembershipPlan? = null
    private var costCalculation: CostCalculationResult? = null
    private var planSetModel: PlanSetModel? = null
    private var freeTrialMembership: MembershipPlan? = null
    private var plans: List<MembershipPlan> = emptyList()

    private fun getMembershipFlowCheckoutButtonV2() : CheckoutUIState.CheckoutButton {
        // Downgrades and period changes always show the text pay CTA, whatever the payment method.
        if (isDowngrading) return CheckoutUIState.CheckoutButton(membershipFormatter.getSimpleTranslation("MEMBERSHIP_CHANGE_CHECKOUT_FOOTER_PAY_CTA"), -1, 0, false, false)

        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIState.CheckoutButton(
                    null,
                    R.drawable.button_icon_paypal_blue,
                    R.color.white,
                    showKeyboard = false,
                    showLoading = false
                )
            }
            PaymentMethodType.GooglePay -> {
                CheckoutUIState.CheckoutButton(
                    null,
                    R.drawable.google_pay,
                    R.color.tn_black,
                    showKeyboard = false,
                    showLoading = false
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

    private fun getMembershipFlowCheckoutButtonV3(): CheckoutUIState.CheckoutButton {
        val payNow = membershipFormatter.getSimpleTranslation("MEMBERSHIP_FREE_TRIAL_FLOATING_CHECKOUT_CTA")
        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIState.CheckoutButton(
                    null,
                    R.drawable.button_icon_paypal_blue,
                    R.color.white,
                    showKeyboard = false,
                    showLoading = false
                )
            }
            PaymentMethodType.GooglePay -> {
                CheckoutUIState.CheckoutButton(
                    null,
                    R.drawable.google_pay,
                    R.color.black,
                    showKeyboard = false,
                    showLoading = false
                )
            }
            PaymentMethodType.CreditCard -> {
                // Unlike V2, the card button here is built with showLoading = true.
                CheckoutUIState.CheckoutButton(payNow, -1, 0, showKeyboard = false, showLoading = true,)
            }
            else -> {
                // Payment types other than the three listed fall back to a fixed label.
                CheckoutUIState.CheckoutButton("START", -1, 0, showKeyboard = false, showLoading = false)
            }
        }
    }

    private fun getMembershipFlowCheckoutButtonV4(): CheckoutUIState.CheckoutButton {
        val payNow = membershipFormatter.getSimpleTranslation("MEMBERSHIP_FREE_TRIAL_FLOATING_CHECKOUT_CTA")
        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIState.CheckoutButton(
                    null,
                    R.drawable.button_icon_paypal_blue,
                    R.color.white,
                    showKeyboard = false,
                    showLoading = false
                )
            }
            PaymentMethodType.GooglePay -> {
                CheckoutUIState.CheckoutButton(
                    null,
                    R.drawable.google_pay,
                    R.color.black,
                    showKeyboard = false,
                    showLoading = false
                )
            }
            PaymentMethodType.CreditCard -> {
                CheckoutUIState.CheckoutButton(payNow, -1, 0, showKeyboard = false, showLoading = true, )
            }
            else -> {
                CheckoutUIState.CheckoutButton("JOIN", -1, 0, showKeyboard = false, showLoading = false)
            }
        }
    }

    private fun getPaidTrialCheckoutButton():CheckoutUIState.CheckoutButton {
        // Requires freeTrialMembership to be set; the !! throws a NullPointerException otherwise.
        val payNow = membershipFormatter.getCheckoutCta(freeTrialMembership!!, true, false, true)
        return CheckoutUIState.CheckoutButton(payNow, -1)
    }

    private fun getProductFlowCheckoutButton(): CheckoutUIState.CheckoutButton {
        val cardDetails = paymentMethodViewModel.paymentMethod?.cardEnding

        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIState.CheckoutButton(
                    "",
                    R.drawable.button_icon_paypal_blue,
                    0,
                    showKeyboard = false,
                    showLoading = false
                )
            }
            PaymentMethodType.GooglePay -> {
                CheckoutUIState.CheckoutButton(
                    "",
                    R.drawable.google_pay,
                    0,
                    showKeyboard = true,
                    showLoading = false
                )
            }
            PaymentMethodType.CreditCard -> {
                CheckoutUIState.CheckoutButton(
                    "Pay with card ****${cardDetails}",
                    -1,
                    0,
                    showKeyboard = false,
                    showLoading = false
                )
            }
            else ->
                if (costCalculation?.consumableType?.isCreditPack() == true) {
                    // With no recognised method type, credit-pack orders are labelled "Pay" and
                    // all other orders "Send".
                    CheckoutUIState.CheckoutButton("Pay", -1, 0, showKeyboard = false, showLoading = false)
                } else {
                    CheckoutUIState.CheckoutButton("Send", -1, 0, showKeyboard = false, showLoading = false)
                }
        }
    }

    /**
     * Only PayPal and Google Pay have dedicated handlers. Every other type, CreditCard included,
     * takes the card path with the method passed through.
     */
    private fun handlePaymentMethodChangeForMembership(paymentMethod: PaymentMethodViewModel) {
        when (paymentMethod.type) {
            PaymentMethodType.PayPal -> changeMembershipPaymentPayPal()
            PaymentMethodType.GooglePay -> changeMembershipPaymentGooglePay()
            else -> changeMembershipCardPayment(paymentMethod)
        }
    }

    private fun onInitPaymentInfo(updateView: Boolean, paymentInfo: DeterminePaymentResult) {
        // The field is assigned before the request is shown, so later reads of paymentInfo see
        // this result.
        this.paymentInfo = paymentInfo
        showPaymentRequest(paymentInfo, updateView)
    }

    private fun onInitError(error: Throwable) {
        mViewState.value = CheckoutUIState.Failure(error)
    }

    private fun initializeRecyclerViewWithPlans(
        justUpdateView: Boolean = false,
        planSetModel: PlanSetModel? = null,
        runAfter: (() -> Unit)? = null
    ) {
        // runAfter is invoked on every path: right away here and for a null model, or after the
        // plans load.
        if (justUpdateView) {
            runAfter?.invoke()
            return
        }

        if(planSetModel == null) {
            runAfter?.invoke()
            return
        }

        // Plans already embedded in the model are used as they are. A null or empty list makes the
        // code fetch them by planIds.
        val localPlans: Flowable<List<MembershipPlan>> = if (!planSetModel.plans.isNullOrEmpty()) {
            Flowable.just(planSetModel.plans)
        } else {
            subscriptionRepository.getPlansByUuidOnce(planSetModel.planIds).toFlowable()
        }

        // Pairs the plans with the translation manager on the io scheduler and delivers them on
        // main, so plans and selection flags change only on the main thread. If either source
        // fails, the error handler runs and runAfter is not invoked.
        addDisposable(
            localPlans
                .zipWith(subscriptionRepository.getTranslationManager())
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe(
                    { (list, translationManager) ->
                        val mutablePlans = list.toMutableList()
                        // this.plans holds the same list object that is sorted just below, so the
                        // sort by sortOrder also reorders this.plans. Lists of zero or one plan
                        // are left as they are.
                        this.plans = mutablePlans
                        if (mutablePlans.size > 1) {
                            mutablePlans.sortWith(compareBy<MembershipPlan> { it.sortOrder })
                        }

                        // The planSetModel parameter shadows the field. The field gets a copy of
                        // the argument that carries the sorted plans, so ids and the default plan
                        // come from the argument.
                        this.planSetModel = planSetModel.copy(plans = this.plans)
                        this.plans.forEach { plan ->
                            plan.translate(translationManager)
                            // if there is no selected in the current state, then select based on the default plan
                            if (selectedMembership == null) {
                                // With nothing selected yet, only the plan whose subscriptionId
                                // equals defaultPlanId is marked selected. If no plan matches,
                                // none is selected.
                                plan.isSelected = (
                                        if (selectedMembership == null) plan.subscriptionId == planSetModel.defaultPlanId
                                        else plan.subscriptionId == selectedMembership!!.subscriptionId
                                        )
                            } else {
                                // Once a membership is selected, a reload keeps that choice by
                                // matching subscriptionId instead of falling back to the default
                                // plan.
                                plan.isSelected = plan.subscriptionId == selectedMembership!!.subscriptionId
                            }
                        }
                        runAfter?.invoke()
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * Reports whether a "CB_DISCOUNT" promotion is active. On error the listener receives false,
     * so callers always get exactly one answer, on the main thread.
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

    private fun isBuyingCredits(): Boolean {
        // The elvis operators bind before ||, so a null costCalculation or consumableType counts
        // as false on each side.
        return costCalculation?.consumableType?.isCreditPack() ?: false || costCalculation?.consumableType?.isCreditSale() ?: false
    }

    /**
     * Reads paymentParams, so this and the other screen-type getters throw if called before
     * paymentParams is assigned.
     */
    private val isDowngrading: Boolean
        get() = paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_DOWNGRADE_VIEW

    private val isGiftingCheckout: Boolean
        get() = paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING || paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING_PAYMENT_CHANGE

    private val isGiftingCheckoutChangePayment: Boolean
        get() = paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING_PAYMENT_CHANGE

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
     * Overlaps isDowngrading on the change-period and downgrade screens, so those screens satisfy
     * both checks.
     */
    private val isMembershipCheckoutV2: Boolean
        get() = paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_DOWNGRADE_VIEW

}
