package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.R
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Checkout view model. Starts membership and promotion payments and builds the checkout
 * button states.
 */
@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val membershipFormatter: MembershipFormatter,
    private val determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
    val paymentMethodViewModel: PaymentMethodViewModel,
) : BaseViewModel() {

    /**
     * Must be assigned before any payment or button method runs. Reading it earlier throws
     * UninitializedPropertyAccessException, and PayPal, button and body-key code all read it.
     */
    private lateinit var paymentParams: DeterminePaymentParams
    private var currentUserMembership: UserSubscription? = null
    private var currentUserMembershipPlan: MembershipPlan? = null
    private var freeTrialMembership: MembershipPlan? = null
    private var selectedMembership: MembershipPlan? = null

    private var planSetModel: PlanSetModel? = null

    /**
     * Both payment-start methods read currency and total from here when the token arrives, so it
     * must be set before either runs.
     */
    private lateinit var paymentDetails: PaymentDetails

    /**
     * The promotion use case's own result is never read. Its success callback re-publishes this
     * stored value, so it must be assigned before that callback fires.
     */
    private lateinit var paymentInfo: DeterminePaymentResult

    /**
     * SingleLiveEvent delivers each state once, so payment-start events are not replayed to a
     * re-subscribing observer.
     */
    private val mViewState = SingleLiveEvent<CheckoutUIState>()

    /**
     * take(1) uses only the first Braintree token and then completes. The token is fetched on io,
     * and the state is set on main because LiveData.value must be written on the main thread.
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
                                    firstPayment = true,
                                    creditCardPayment = true,
                                    showQuoteDetails = false,
                                )
                            )
                    },
                    RxV2ErrorHandler(),
                ),
        )
    }

    /**
     * Unlike Google Pay, which always hides quote details, PayPal shows them only for an
     * expired-payment update.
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
                                    isFirstPayment = true,
                                    needsBilling = true,
                                    showQuoteDetails = paymentParams.isPaymentExpiredUpdate,
                                    isGiftPayment = false,
                                ),
                            )
                    },
                    RxV2ErrorHandler(),
                ),
        )
    }

    /**
     * On success this only forwards the stored paymentInfo as a membership purchase. Errors go to
     * RxV2ErrorHandler and no state is emitted.
     */
    private fun determinePromotionPayment() {
        addDisposable(
            determinePromotionBundlePaymentUseCase.action
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe(
                    {
                        setDeterminePaymentResult(paymentInfo, isMembershipPurchase = true)
                    },
                    RxV2ErrorHandler(),
                ),
        )
    }

    /**
     * Prefers the linked plan's handle over the current plan's own. Returns "" when there is no
     * current plan or the chosen handle is null.
     */
    private fun getCorrectPlanHandle(): String {
        return if (currentUserMembershipPlan?.linkedPlan != null) {
            currentUserMembershipPlan?.linkedPlan?.handle ?: return ""
        } else {
            currentUserMembershipPlan?.handle ?: return ""
        }
    }

    /**
     * Same preference for a plan object: the linked plan if present, else the plan itself. Null in
     * gives null out.
     */
    private fun getCorrectPlan(plan: MembershipPlan?): MembershipPlan? {
        return plan?.linkedPlan ?: plan
    }

    /**
     * Button text describes the free-trial plan when one is set, else the selected plan. A missing
     * card ending is passed as "".
     */
    private fun getMembershipFlowCheckoutButton(): CheckoutUIState.CheckoutButton {
        val cardEnding = paymentMethodViewModel.paymentMethod?.cardEnding
        // Card payments use paymentCard = true. The PayPal and Google Pay helper below uses
        // isMembershipFlow instead.
        fun getCheckoutButtonTextWithCard(
            paymentCardEnding: String,
            isUpgrade: Boolean,
        ): String {
            return membershipFormatter.getMembershipCheckoutText(
                freeTrialMembership ?: selectedMembership,
                paymentCardEnding,
                paymentCard = true,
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
                isMembershipFlow = true,
            )
        }
        // For PayPal, card and Google Pay, both the upgrade flow and the incentive flow count as
        // an upgrade. In the fallback branch only the upgrade flow does, and a period-change
        // screen is flagged separately.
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
                    headerImageId = R.drawable.button_icon_paypal_blue,
                    tintListId = R.color.white,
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
                    headerImageId = -1,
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
                    headerImageId = R.drawable.google_pay,
                    tintListId = R.color.tn_black,
                    showLoading = true,
                )
            }

            else -> {
                CheckoutUIState.CheckoutButton(
                    text =
                        membershipFormatter.getMembershipCheckoutText(
                            freeTrialMembership ?: selectedMembership,
                            cardEnding ?: "",
                            isUpgrade =
                                paymentParams.screenType ==
                                    CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW,
                            isPeriodicMembershipChange =
                                paymentParams.screenType ==
                                    CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW,
                        ),
                    headerImageId = -1,
                )
            }
        }
    }

    private fun getGiftingMembershipFlowButton(): CheckoutUIState.CheckoutButton {
        val cardEnding = paymentMethodViewModel.paymentMethod?.cardEnding
        // Text depends only on whether this is the gifting payment-change screen. Outside it,
        // PayPal and Google Pay buttons carry no text besides their icon.
        val isPaymentChange =
            paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING_PAYMENT_CHANGE
        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIState.CheckoutButton(
                    text = if (isPaymentChange) "Add " else "",
                    headerImageId = R.drawable.button_icon_paypal_blue,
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
                    headerImageId = -1,
                )
            }

            PaymentMethodType.GooglePay -> {
                CheckoutUIState.CheckoutButton(
                    text = if (isPaymentChange) "Add " else "",
                    headerImageId = R.drawable.google_pay,
                    showLoading = true,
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
                    headerImageId = -1,
                )
            }
        }
    }

    /**
     * One text is built for every payment method, with no card ending and the free-trial-v2
     * wording. Only the icon varies by method.
     */
    private fun getFreeTrialV2CheckoutButton(): CheckoutUIState.CheckoutButton {
        val buttonText =
            membershipFormatter.getMembershipCheckoutText(
                freeTrialMembership ?: selectedMembership,
                paymentCardEnding = "",
                isFreeTrialV2 = true,
            )
        return when (paymentMethodViewModel.type) {
            PaymentMethodType.PayPal -> {
                CheckoutUIState.CheckoutButton(
                    text = buttonText,
                    headerImageId = R.drawable.button_icon_paypal_blue,
                )
            }

            PaymentMethodType.GooglePay -> {
                CheckoutUIState.CheckoutButton(
                    text = buttonText,
                    headerImageId = R.drawable.google_pay,
                )
            }

            else -> {
                CheckoutUIState.CheckoutButton(
                    text = buttonText,
                    headerImageId = -1,
                )
            }
        }
    }

    /**
     * Maps a credit count to the nearest bundle image bucket. For example, 3 gives "5", 12 gives
     * "10", 25 gives "20", 50 gives "40" and 61 gives "100". Zero and negatives fall into "5".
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
     * Existing members get an upgrade key. The same-set variant is used when no plan set is known
     * or the member's plan id is in the set.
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
            // The trial check comes before the duration checks, so a 12-month or 1-month trial
            // still gets the trial key.
            if (selectedMembership?.payload?.isTrial == true) {
                "MEMBERSHIP_V4_FREE_TRIAL_CHECKOUT_TC"
            } else if (selectedMembership?.validMonths == 12) {
                // Only yearly billing has a B2B variant. Monthly and other durations use the same
                // key for both flows.
                if (paymentParams.isFromB2BFlow) {
                    "B2B_MEMBERSHIP_PLAN_YEARLY_BILLING"
                } else {
                    "MEMBERSHIP_PLAN_YEARLY_BILLING"
                }
            } else {
                // Durations other than 1 or 12 months fall back to the generic checkout key.
                if (selectedMembership?.validMonths == 1) {
                    "MEMBERSHIP_PLAN_MONTHLY_BILLING"
                } else {
                    "MEMBERSHIP_V4_CHECKOUT_TC"
                }
            }
        }
    }
}
