package com.jalmevel.android.ui.payment.checkoutV2

import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.translate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckoutViewModelV2 @Inject constructor(
    private val paymentParams: DeterminePaymentParams,
    private val membershipFormatter: MembershipFormatter,
) : BaseViewModel<CheckoutUIStateV2, CheckoutUiEventsV2, ViewAction>() {

    /**
     * Every checkout button builder reads this property. If one runs before it is assigned, it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentMethodViewModel: PaymentMethodViewModel
    private var stripeToken: String? = null
    private var costCalculation: CostCalculationResult? = null
    private var selectedMembership: MembershipPlan? = null
    private var currentUserMembership: UserSubscription? = null
    private var freeTrialMembership: MembershipPlan? = null
    private var planSetModel: PlanSetModel? = null
    private var currentUserMembershipPlan: MembershipPlan? = null

    private fun createPaymentMethod(usePayPalAsPrimary: Boolean = true) {
        // Worked out here, before the async call, so the callback uses the screen type and flag as
        // they were when the method was added. It is true only on the credit-buying screen with
        // usePayPalAsPrimary left at its default of true.
        val isCreditPackAndAutoPay =
            paymentParams.screenType == CheckoutUIState.PayScreenType.BUYING_CREDITS_VIEW && usePayPalAsPrimary
        stripeToken?.let { token ->
            sendCoordinatorEvent(
                GlobalCoordinatorEvent.AddPaymentMethodV2(paymentMethodStripeToken = token) { result, _ ->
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
     * Prefers the linked plan when there is one, otherwise the plan itself. A null plan gives
     * null.
     */
    private fun getCorrectPlan(plan: MembershipPlan?): MembershipPlan? {
        return plan?.linkedPlan ?: plan
    }

    /**
     * Same preference as getCorrectPlan, applied to the user's current plan. It gives "" when
     * there is no current plan or its handle is null, never null.
     */
    private fun getCorrectPlanHandle(): String {
        return if (currentUserMembershipPlan?.linkedPlan != null) {
            currentUserMembershipPlan?.linkedPlan?.handle ?: ""
        } else {
            currentUserMembershipPlan?.handle ?: ""
        }
    }

    /**
     * The trial plan, when set, takes precedence over the selected plan for the caption text. No
     * card digits are shown here.
     */
    private fun getFreeTrialV2CheckoutButton(): CheckoutUIStateV2.CheckoutButton =
        membershipFormatter.getMembershipCheckoutText(freeTrialMembership ?: selectedMembership, lastDigits = "", isV2 = true).let {
            when (paymentMethodViewModel.type) {
                PaymentMethodType.PayPal -> {
                    CheckoutUIStateV2.CheckoutButton(it, com.jalmevel.android.R.drawable.button_icon_paypal_blue)
                }
                PaymentMethodType.GooglePay -> {
                    CheckoutUIStateV2.CheckoutButton(it, com.jalmevel.android.R.drawable.google_pay)
                }
                else -> {
                    // -1 is the value passed throughout this class when a button has no icon.
                    CheckoutUIStateV2.CheckoutButton(it, -1)
                }
            }
        }

    private fun getMembershipBodyKey(): String =
        if (currentUserMembership != null) {
            // When planSetModel or its planIds is null, the comparison is against null rather than
            // -1, so the SAME_SET key is used. A null planId searches for "" instead. Only a plan
            // id absent from the set gives the plain upgrade description.
            if (planSetModel?.planIds?.indexOf(currentUserMembership?.planId ?: "") == -1) {
                "MEMBERSHIP_UPGRADE_CHECKOUT_DESCRIPTION"
            } else {
                "MEMBERSHIP_UPGRADE_CHECKOUT_DESCRIPTION_SAME_SET"
            }
        } else if (selectedMembership?.payload?.isTrial == true) {
            "MEMBERSHIP_V4_FREE_TRIAL_CHECKOUT_TC"
        } else {
            // Only a validMonths of exactly 12 or 1 picks a billing key. Any other period, or a
            // null plan, falls through to the generic terms key. B2B wording applies to yearly
            // billing only.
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
     * A null card ending becomes "", so the formatter never receives null digits. PayPal and
     * Google Pay are flagged as wallet payments. Credit card is flagged as a card.
     */
    private fun getMembershipFlowCheckoutButton(): CheckoutUIStateV2.CheckoutButton {
        val lastCardDigits: String? = paymentMethodViewModel.paymentMethod?.cardEnding

        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIStateV2.CheckoutButton(
                    buttonCaption = membershipFormatter.getMembershipCheckoutText(
                        freeTrialMembership ?: selectedMembership,
                        lastDigits = lastCardDigits.orEmpty(),
                        isManageMembershipUpgrade = (
                                paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW ||
                                        paymentParams.screenType == CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW
                                ),
                        isWalletPayment = true
                    ),
                    buttonIcon = com.jalmevel.android.R.drawable.button_icon_paypal_blue,
                    buttonTextColor = R.color.white
                )
            }

            PaymentMethodType.GooglePay -> {
                CheckoutUIStateV2.CheckoutButton(
                    buttonCaption = membershipFormatter.getMembershipCheckoutText(
                        freeTrialMembership ?: selectedMembership,
                        lastDigits = lastCardDigits.orEmpty(),
                        isManageMembershipUpgrade = (
                                paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW ||
                                        paymentParams.screenType == CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW
                                ),
                        isWalletPayment = true
                    ),
                    buttonIcon = com.jalmevel.android.R.drawable.google_pay,
                    buttonTextColor = R.color.tn_black,
                    buttonHasBorder = true
                )
            }

            PaymentMethodType.CreditCard -> CheckoutUIStateV2.CheckoutButton(
                buttonCaption = membershipFormatter.getMembershipCheckoutText(
                    freeTrialMembership ?: selectedMembership,
                    lastDigits = lastCardDigits.orEmpty(),
                    isCreditCard = true,
                    isManageMembershipUpgrade = (
                            paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW ||
                                    paymentParams.screenType == CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW
                            )
                ),
                buttonIcon = -1
            )

            else -> CheckoutUIStateV2.CheckoutButton(
                buttonCaption = membershipFormatter.getMembershipCheckoutText(
                    freeTrialMembership ?: selectedMembership,
                    lastDigits = lastCardDigits.orEmpty(),
                    isManageMembershipUpgrade = (
                            paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW
                            ),
                    isManageMembershipChangePeriod = (
                            paymentParams.screenType ==
                                    CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW
                            )
                ),
                buttonIcon = -1
            )
        }
    }

    private fun getMembershipFlowCheckoutButtonV2(): CheckoutUIStateV2.CheckoutButton {
        // A downgrade overrides the payment type, so every method gets the same caption and no
        // icon.
        if (isDowngrading()) {
            return CheckoutUIStateV2.CheckoutButton(
                buttonCaption = translate("DOWNGRADE_OFFER_CTA"),
                buttonIcon = -1
            )
        }

        // The wallet buttons carry no caption here. Their icon identifies the method.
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
     * Identical to getMembershipFlowCheckoutButtonV4 except for the fallback caption: "START"
     * here, "JOIN" there. The credit card button is the one marked as the default payment method.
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

    private fun getPaidTrialCheckoutButton(): CheckoutUIStateV2.CheckoutButton {
        // Throws NullPointerException unless freeTrialMembership was set before this is called.
        val plan = freeTrialMembership!!
        return CheckoutUIStateV2.CheckoutButton(
            buttonCaption = membershipFormatter.getCheckoutCta(plan, true, false, true),
            buttonIcon = -1
        )
    }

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
                // A null or blank ending drops the masked suffix. For example, "1234" gives "Pay
                // with card ****1234", while "" gives "Pay with card".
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
                // When no cost calculation is held, or it is not a credit pack, the caption is
                // "Send".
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

}
