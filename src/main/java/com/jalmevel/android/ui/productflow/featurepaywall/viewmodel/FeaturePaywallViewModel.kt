/*
 * Runs a feature paywall that loads membership plans and benefits, tracks the chosen plan and
 * carries out the membership payment. Construction starts two streams: one turns membership
 * payment data into a payment call-to-action state, and the other turns paywall data into the
 * screen's UI state. It also reports a paywall view to analytics. UI input arrives only through
 * postAction, which hands each action to a private handler. Handlers answer with view states and
 * view events for the screen, and with coordinator events for dialogs, the payment method picker,
 * card entry and the terms web view, while mSelectedPlan is the only mutable state they share.
 */
package com.jalmevel.android.ui.productflow.featurepaywall.viewmodel

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.UnlimitedPaywallAnalyticsInteractor
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment
import com.jalmevel.android.ui.productflow.featurepaywall.viewstate.FeaturePaywallViewAction
import com.jalmevel.android.ui.productflow.featurepaywall.viewstate.FeaturePaywallViewEvent
import com.jalmevel.android.ui.productflow.featurepaywall.viewstate.FeaturePaywallViewState
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent
import com.jalmevel.android.use_cases.membership.GetUnlimitedPaywallDataUseCase
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

/**
 * ViewModel for the feature paywall, built through the assisted-inject Factory below, so params
 * comes from the caller and every other dependency is injected.
 */
@StabilityInferred(parameters = 0)
class FeaturePaywallViewModel @AssistedInject constructor(
    @Assisted
    private val params: FeaturePaywallParams,
    private val unlimitedPaywallAnalyticsInteractor: UnlimitedPaywallAnalyticsInteractor,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val getUnlimitedPaywallDataUseCase: GetUnlimitedPaywallDataUseCase,
    private val membershipCostCalculationUseCase: MembershipCostCalculationUseCase,
    private val membershipPaymentUseCase: MembershipPaymentUseCase,
    private val formatter: PayWallV3StringFormatter,
) :
    BaseViewModel<FeaturePaywallViewState, FeaturePaywallViewEvent, FeaturePaywallViewAction>() {

    /**
     * Left null, so this class supplies no initial state; the first states come from the streams
     * started in init.
     */
    override var initViewState: FeaturePaywallViewState? = null

    /**
     * Uuid of the plan last chosen, written only by handlePlanSelection. It is empty until paywall
     * data arrives, and it stays empty if no plan in that data is flagged as selected.
     */
    private var mSelectedPlan: String = ""

    /**
     * The payment-data stream is subscribed before the plan request starts, and the analytics view
     * event fires once per ViewModel instance.
     */
    init {
        subscribeToMembershipPaymentData()
        subscribeToMembershipPlans()
        unlimitedPaywallAnalyticsInteractor.unlimitedUpsellPaywallViewed()
    }

    /**
     * Only an error handler is passed, so nothing in this class reads what the cost action emits;
     * failures go to RxV2ErrorHandler.
     */
    private fun calculateMembershipCost(selectedMembership: String) {
        uiSubscribe(
            membershipCostCalculationUseCase.getAction(
                MembershipCostCalculationUseCase.Params(selectedMembership)
            ),
            onError = RxV2ErrorHandler(),
        )
    }

    /**
     * Puts the image of the feature that opened the paywall first, followed by the other three, so
     * every branch returns the same four drawables. For example, Filters gives filters, stickers,
     * text stickers, stamp. The when is the return value and has no else branch, so a new
     * FeatureType won't compile until a branch is added here.
     */
    private fun getFeatureImages(): List<Int> {
        return when (params.feature) {
            FeaturePaywallParams.FeatureType.Stickers -> listOf(
                R.drawable.ic_unlimited_feature_stickers,
                R.drawable.ic_unlimited_feature_text_stickers,
                R.drawable.ic_unlimited_feature_filters,
                R.drawable.ic_unlimited_feature_stamp
            )

            FeaturePaywallParams.FeatureType.Filters -> listOf(
                R.drawable.ic_unlimited_feature_filters,
                R.drawable.ic_unlimited_feature_stickers,
                R.drawable.ic_unlimited_feature_text_stickers,
                R.drawable.ic_unlimited_feature_stamp
            )

            FeaturePaywallParams.FeatureType.TextStickers -> listOf(
                R.drawable.ic_unlimited_feature_text_stickers,
                R.drawable.ic_unlimited_feature_stickers,
                R.drawable.ic_unlimited_feature_filters,
                R.drawable.ic_unlimited_feature_stamp
            )

            FeaturePaywallParams.FeatureType.Stamps -> listOf(
                R.drawable.ic_unlimited_feature_stamp,
                R.drawable.ic_unlimited_feature_stickers,
                R.drawable.ic_unlimited_feature_text_stickers,
                R.drawable.ic_unlimited_feature_filters
            )
        }
    }

    /**
     * Only switches loading off, with no dialog and no dismiss. It is reached from the negative
     * button of the failure dialog and from a NonEligible paywall result.
     */
    private fun handleNoThanksTapped() {
        updateViewState(FeaturePaywallViewState.LoadingState(enable = false))
    }

    /**
     * Switches loading on, then lets the payment use case decide the next step. The PayPal and
     * GPay results fetch a Braintree token, the card result asks the coordinator to add a card,
     * and Success and Failure log analytics before their handlers run. A stream error is also
     * routed to handlePaymentFailed, so the user always reaches the retry dialog.
     */
    private fun handlePayNowTapped() {
        updateViewState(FeaturePaywallViewState.LoadingState(enable = true))
        // For the three Create results, loading stays on here; it is cleared later by
        // OnPaymentMethodCanceled, OnPaymentMethodFailed or a payment result.
        uiSubscribe(membershipPaymentUseCase.getAction(), {
            when (it) {

                is MembershipPaymentUseCase.Result.CreatePayPalMethod -> {
                    startPayPal()
                }

                is MembershipPaymentUseCase.Result.CreateGPayMethod -> {
                    startGPay()
                }

                is MembershipPaymentUseCase.Result.CreateCardMethod -> {
                    sendCoordinatorEvent(GlobalCoordinatorEvent.AddCardPaymentMethod)
                }

                is MembershipPaymentUseCase.Result.Success -> {
                    // Analytics records actualCashCost, while the GPay and PayPal launches below
                    // pass totalCashCost.
                    unlimitedPaywallAnalyticsInteractor.paymentSuccess(
                        planHandle = it.data.planHandle,
                        paymentMethod = it.data.paymentMethodType,
                        planCost = it.data.cashCost.actualCashCost
                    )
                    handlePaymentSuccess()
                }

                is MembershipPaymentUseCase.Result.Failure -> {
                    unlimitedPaywallAnalyticsInteractor.paymentFailed(
                        paymentMethod = it.data.paymentMethodType,
                        error = it.error
                    )
                    handlePaymentFailed()
                }
            }
        }, RxV2ErrorHandler { handlePaymentFailed() })
    }

    /**
     * A cancelled payment method only drops the loading state and, unlike a failure, shows no
     * dialog.
     */
    private fun handlePaymentCanceled() {
        updateViewState(FeaturePaywallViewState.LoadingState(enable = false))
    }

    /**
     * Clears loading, then shows the retry dialog. A positive tap restarts handlePayNowTapped from
     * the beginning, which turns loading back on. Any other tap only keeps loading off, so
     * repeated failures bring the dialog back each time.
     */
    private fun handlePaymentFailed() {
        updateViewState(FeaturePaywallViewState.LoadingState(enable = false))
        val dialogData = DialogData(
            title = "Oops",
            description = "There was an error processing your payment. Please try again.",
            positiveCta = "Retry",
            negativeCta = "No thanks"
        )
        sendCoordinatorEvent(
            ProductFlowCoordinatorEvent.ShowDialog(dialogData) {
                if (it == DialogTap.Positive) {
                    handlePayNowTapped()
                } else {
                    handleNoThanksTapped()
                }
            }
        )
    }

    /**
     * Once a payment method has been created, the whole payment runs again from the start. The
     * action's payload is not used.
     */
    private fun handlePaymentMethodCreated() {
        handlePayNowTapped()
    }

    /**
     * Asks the coordinator for the payment method picker in membership mode, passing a listener
     * object for the selection callback.
     */
    private fun handlePaymentMethodTapped() {
        sendCoordinatorEvent(
            ProductFlowCoordinatorEvent.PaymentMethodPicker(
                isMembershipFlow = true,
                listener = object : PaymentMethodPickerFragment.PaymentMethodListener {
                    override fun onPaymentMethodSelected(
                        paymentMethod: PaymentMethod?,
                        type: String
                    ) {
                        TODO("Not yet implemented")
                    }
                })
        )
    }

    /**
     * SuccessPayment is set before the dialog opens. The screen is dismissed with success = true
     * only when the dialog's callback fires.
     */
    private fun handlePaymentSuccess() {
        updateViewState(state = FeaturePaywallViewState.SuccessPayment)
        val dialogData = DialogData(
            animation = "lottie-animations/animation_membership_welcome.json",
            title = "Welcome to unlimited",
            description = "Now you can send endless cards to the ones you love",
            positiveCta = "Let's go"
        )
        sendCoordinatorEvent(
            ProductFlowCoordinatorEvent.ShowDialog(dialogData) {
                updateViewEvent(FeaturePaywallViewEvent.Dismiss(success = true))
            }
        )
    }

    /**
     * Closing the paywall changes no view state and logs no analytics. It shows an informational
     * dialog and dismisses with success = false once that dialog calls back.
     */
    private fun handlePaywallCancelled() {
        val dialogData = DialogData(
            icon = R.drawable.ic_checkout_membership_upsell,
            title = "Premium feature removed",
            description = "You can continue your card creation without the premium features",
            positiveCta = "Got it!",
        )
        sendCoordinatorEvent(
            ProductFlowCoordinatorEvent.ShowDialog(dialogData) {
                updateViewEvent(FeaturePaywallViewEvent.Dismiss(success = false))
            }
        )
    }

    /**
     * Both the initial load and OnPlanSelected go through here, so the stored plan and the cost
     * recalculation stay in step.
     */
    private fun handlePlanSelection(uuid: String) {
        mSelectedPlan = uuid
        calculateMembershipCost(uuid)
    }

    /**
     * Fetches the Braintree token, then emits StartGPay. The currency and totalCashCost are read
     * from the repository's membershipPaymentData when the token arrives, not when the payment
     * started.
     */
    private fun startGPay() {
        uiSubscribe(
            paymentRepositoryRefactored.braintreeToken,
            { it ->
                updateViewEvent(
                    FeaturePaywallViewEvent.StartGPay(
                        token = it,
                        currency = paymentRepositoryRefactored.membershipPaymentData.userCurrencyCode,
                        price = paymentRepositoryRefactored.membershipPaymentData.cashCost.totalCashCost
                    )
                )
            },
            RxV2ErrorHandler { e -> e.localizedMessage },
        )
    }

    /**
     * Same token flow as startGPay, except it emits StartPayPal and marks the payment as
     * recurring.
     */
    private fun startPayPal() {
        uiSubscribe(
            paymentRepositoryRefactored.braintreeToken,
            { it ->
                updateViewEvent(
                    FeaturePaywallViewEvent.StartPayPal(
                        price = paymentRepositoryRefactored.membershipPaymentData.cashCost.totalCashCost,
                        currency = paymentRepositoryRefactored.membershipPaymentData.userCurrencyCode,
                        token = it,
                        recurringPayment = true
                    )
                )
            },
            RxV2ErrorHandler { e -> e.localizedMessage },
        )
    }

    /**
     * Each emission maps paymentMethodType to a CTA state. For example, "googlepay" and
     * "androidpay" give GPayPaymentCta, "paypal" gives PayPalPaymentCta, and any other value gives
     * DefaultPaymentCta formatted from the whole data object. Loading is switched off afterwards,
     * so a fresh emission also ends a spinner. This subscription is held through addDisposable
     * with a plain subscribe rather than through uiSubscribe.
     */
    private fun subscribeToMembershipPaymentData() {
        addDisposable(
            paymentRepositoryRefactored.getMembershipPaymentDataStream()
                .subscribe(
                    {
                        updateViewState(
                            state = when (it.paymentMethodType) {
                                "googlepay", "androidpay" -> {
                                    FeaturePaywallViewState.GPayPaymentCta(
                                        formatter.getGPayPaymentCtaText()
                                    )
                                }

                                "paypal" -> {
                                    FeaturePaywallViewState.PayPalPaymentCta(
                                        formatter.getPayPalPaymentCtaText()
                                    )
                                }

                                else -> {
                                    FeaturePaywallViewState.DefaultPaymentCta(
                                        formatter.getPaymentCtaText(it)
                                    )
                                }
                            }
                        )
                        updateViewState(state = FeaturePaywallViewState.LoadingState(enable = false))
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * For PaywallData, this selects the preset plan, starts the cost calculation and publishes the
     * paywall UI state. NonEligible is handled exactly like a "No thanks" tap.
     */
    private fun subscribeToMembershipPlans() {
        uiSubscribe(
            getUnlimitedPaywallDataUseCase.getAction(
                GetUnlimitedPaywallDataUseCase.Params()
            ),
            {
                when (it) {
                    is GetUnlimitedPaywallDataUseCase.Result.PaywallData -> {
                        // Takes the first plan flagged isSelected. For example, plans A(false),
                        // B(true) and C(true) select B's uuid, and with no flagged plan the empty
                        // string is stored.
                        handlePlanSelection(it.plans.firstOrNull { item -> item.isSelected }?.uuid.orEmpty())
                        calculateMembershipCost(mSelectedPlan)
                        // take(2) keeps at most the first two benefits, so three benefits give two
                        // attributes and a single benefit gives one.
                        updateViewState(
                            state = FeaturePaywallViewState.PaywallUiState(
                                images = getFeatureImages(),
                                attributes = it.benefits.take(2).toMutableList(),
                                plans = it.plans
                            )
                        )
                    }

                    is GetUnlimitedPaywallDataUseCase.Result.NonEligible -> {
                        handleNoThanksTapped()
                    }
                }
            },
            RxV2ErrorHandler(),
        )
    }

    /**
     * The only entry point for UI actions. The payloads of OnPaymentMethodCreated and
     * OnPaymentMethodFailed are ignored, and TcsTapped opens the web view screen with its default
     * arguments.
     */
    override fun postAction(action: FeaturePaywallViewAction) {
        when (action) {
            is FeaturePaywallViewAction.OnPlanSelected -> handlePlanSelection(action.uuid)
            FeaturePaywallViewAction.PayNowTapped -> handlePayNowTapped()
            FeaturePaywallViewAction.PaymentMethodTapped -> handlePaymentMethodTapped()
            is FeaturePaywallViewAction.OnPaymentMethodCreated -> handlePaymentMethodCreated()
            FeaturePaywallViewAction.OnPaymentMethodCanceled -> handlePaymentCanceled()
            is FeaturePaywallViewAction.OnPaymentMethodFailed -> handlePaymentFailed()
            is FeaturePaywallViewAction.ClosePaywall -> handlePaywallCancelled()
            is FeaturePaywallViewAction.TcsTapped -> {
                sendCoordinatorEvent(GlobalCoordinatorEvent.StartWebViewScreen())
            }
        }
    }

    /**
     * Assisted-inject factory through which callers supply the FeaturePaywallParams, whose feature
     * decides the image order in getFeatureImages.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(params: FeaturePaywallParams? = null): FeaturePaywallViewModel
    }
}
