/*
 * Runs the unlimited-membership paywall screen. On creation it shows loading, listens to the
 * payment-data stream to choose the pay button style and clear loading, and loads the plans.
 * Loading the plans selects a plan, and the cost calculation for that plan then publishes the full
 * paywall UI state. User actions arrive through postAction, which logs analytics and routes each
 * one to a handler. Handlers start a payment, open a picker or a dialog, or send coordinator
 * events that close the paywall. The cached title, benefits, plan list and selected plan id are
 * shared by the plan subscription, the cost callback and the offer timer coroutine.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewmodel

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.PlanAttributes
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.navigation.PayWallV3CoordinatorEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.UnlimitedPaywallAnalyticsInteractor
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.model.UnlimitedPlanUiData
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewstate.UnlimitedPaywallViewAction
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewstate.UnlimitedPaywallViewEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewstate.UnlimitedPaywallViewState
import com.jalmevel.android.use_cases.membership.GetUnlimitedPaywallDataUseCase
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * The assisted data may be null; in that case the plan request falls back to isGcFlow = false.
 */
class UnlimitedPaywallViewModel @AssistedInject constructor(
    @Assisted
    private val data: UnlimitedPaywallData?,
    private val unlimitedPaywallAnalyticsInteractor: UnlimitedPaywallAnalyticsInteractor,
    private val membershipCostCalculationUseCase: MembershipCostCalculationUseCase,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val getUnlimitedPaywallDataUseCase: GetUnlimitedPaywallDataUseCase,
    private val membershipPaymentUseCase: MembershipPaymentUseCase,
    private val formatter: PayWallV3StringFormatter,
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
) : BaseViewModel<UnlimitedPaywallViewState, UnlimitedPaywallViewEvent, UnlimitedPaywallViewAction>() {

    /**
     * Left null; the init block pushes a LoadingState as the first state instead.
     */
    override var initViewState: UnlimitedPaywallViewState? = null

    /**
     * Uuid of the current plan. It stays empty until plan data arrives, and stays empty if the
     * plan list is empty.
     */
    private var mSelectedPlan = ""
    private var title = ""
    /**
     * Benefits, plans and title are replaced as a whole when plan data arrives, and are read back
     * each time the cost callback rebuilds the UI state.
     */
    private var benefits: List<PlanAttributes> = ArrayList()
    private var plans: List<UnlimitedPlanUiData> = ArrayList()


    /**
     * Loading is shown first, so the screen stays in that state until the payment-data stream
     * clears it. The viewed analytics event fires once per view model instance.
     */
    init {
        updateViewState(UnlimitedPaywallViewState.LoadingState(true))
        subscribeToMembershipPaymentData()
        subscribeToMembershipPlans()
        unlimitedPaywallAnalyticsInteractor.unlimitedPaywallViewed()
    }

    /**
     * The cost result itself is not read. The success callback rebuilds PaywallUiState from the
     * cached fields, so the cache must be filled before this runs.
     */
    private fun calculateMembershipCost(selectedMembership: String) {
        uiSubscribe(
            membershipCostCalculationUseCase.getAction(
                MembershipCostCalculationUseCase.Params(selectedMembership)
            ),
            {
                // runBlocking reads the suspend offer flag synchronously, because this callback is
                // not a suspend context.
                updateViewState(
                    UnlimitedPaywallViewState.PaywallUiState(
                        title = title,
                        attributes = benefits,
                        plans = plans,
                        isOfferEnabled = runBlocking { subscriptionRepository.isPaywallAnnualOfferEnabled() },
                        faqBottomText = formatter.getFaqBottomText { handleFaqTapped() }
                    )
                )
            },
            RxV2ErrorHandler(),
        )
    }

    /**
     * Shared by the FaqTapped action and the link inside the FAQ bottom text, so both paths log
     * the tap and navigate.
     */
    private fun handleFaqTapped() {
        unlimitedPaywallAnalyticsInteractor.faqTapped()
        sendCoordinatorEvent(PayWallV3CoordinatorEvent.ShowFaqScreen)
    }

    /**
     * Closes with success = false but shouldContinueFlow = true, so the outer flow moves on. This
     * is also the path for non-eligible users and for declining the failure dialog.
     */
    private fun handleNoThanksTapped() {
        sendCoordinatorEvent(
            PayWallV3CoordinatorEvent.ClosePayWall(
                success = false,
                shouldContinueFlow = true
            )
        )
    }

    /**
     * Loading is switched on, and the payment use case decides the next step. The three Create
     * results change no state here; the external payment flow reports back later through the
     * OnPaymentMethod actions.
     */
    private fun handlePayNowTapped() {
        updateViewState(UnlimitedPaywallViewState.LoadingState(true))
        uiSubscribe(
            membershipPaymentUseCase.getAction(),
            {
                when (it) {
                    is MembershipPaymentUseCase.Result.CreatePayPalMethod ->
                        startPayPal()
                    is MembershipPaymentUseCase.Result.CreateGPayMethod ->
                        startGPay()
                    is MembershipPaymentUseCase.Result.CreateCardMethod ->
                        sendCoordinatorEvent(GlobalCoordinatorEvent.AddCardPaymentMethod)
                    is MembershipPaymentUseCase.Result.Success -> {
                        // Logs the plan handle, the payment method type and the actual cash cost
                        // before the welcome dialog is shown.
                        unlimitedPaywallAnalyticsInteractor.paymentSuccess(
                            it.data.planHandle,
                            it.data.paymentMethodType,
                            it.data.cashCost.actualCashCost,
                        )
                        handlePaymentSuccess()
                    }
                    is MembershipPaymentUseCase.Result.Failure -> {
                        // Failures that come back as a result are logged with their error. A
                        // stream error goes through the error handler to handlePaymentFailed
                        // without this analytics call.
                        unlimitedPaywallAnalyticsInteractor.paymentFailed(
                            it.data.paymentMethodType,
                            it.error
                        )

                        handlePaymentFailed()
                    }
                }
            },
            RxV2ErrorHandler { handlePaymentFailed() },
        )
    }

    /**
     * Cancelling only clears loading. The skip flag is read again through the suspend repository
     * call each time.
     */
    private fun handlePaymentCanceled() {
        vmLaunch{
            val skipEnabled = isSkipEnabled()
            updateViewState(UnlimitedPaywallViewState.LoadingState(false, isSkipEnabled = skipEnabled))
        }
    }

    /**
     * Loading is cleared in a coroutine while the dialog event is sent at once, so the dialog can
     * appear before the loading state is cleared.
     */
    private fun handlePaymentFailed() {
        vmLaunch{
            val skipEnabled = isSkipEnabled()
            updateViewState(UnlimitedPaywallViewState.LoadingState(false, isSkipEnabled = skipEnabled))
        }
        sendCoordinatorEvent(
            PayWallV3CoordinatorEvent.ShowGenericDialog(
            dialogData = DialogData(
                title = "Oops",
                description = "There was an error processing your payment. Please try again.",
                positiveCta = "Retry",
                negativeCta = "No thanks"
            ),
            tapCallback = {
                when (it) {
                    // Retry runs the whole pay-now path again, including turning loading back on.
                    DialogTap.Positive -> {
                        handlePayNowTapped()
                    }
                    else -> {
                        // Any tap other than Positive, including the negative CTA, is treated as
                        // declining the paywall.
                        handleNoThanksTapped()
                    }
                }
            }
        )
        )

    }

    /**
     * Once a card has been added, payment restarts from the use case, which can now return Success
     * or Failure.
     */
    private fun handlePaymentMethodCreated() {
        handlePayNowTapped()
    }

    private fun handlePaymentMethodTapped() {
        sendCoordinatorEvent(PayWallV3CoordinatorEvent.PaymentMethodPicker())
    }

    /**
     * The paywall closes with success = true only after the welcome dialog is tapped.
     */
    private fun handlePaymentSuccess() {
        // SuccessPayment is set first; ClosePayWall(success = true) is sent only from the dialog's
        // tap callback.
        updateViewState(UnlimitedPaywallViewState.SuccessPayment)
        sendCoordinatorEvent(
            PayWallV3CoordinatorEvent.ShowGenericDialog(
                dialogData = DialogData(
                    animation = "lottie-animations/animation_membership_welcome.json",
                    title = "Welcome to unlimited",
                    description = "Now you can send endless cards to the ones you love",
                    positiveCta = "Let's go"
                ),
                tapCallback = {
                    sendCoordinatorEvent(
                        PayWallV3CoordinatorEvent.ClosePayWall(
                            success = true,
                            shouldContinueFlow = true
                        )
                    )
                }
            )
        )

    }

    /**
     * Called by the initial load, by user selection and by the offer timer. Each call stores the
     * uuid and then recalculates the cost.
     */
    private fun handlePlanSelection(uuid: String) {
        mSelectedPlan = uuid
        calculateMembershipCost(uuid)
    }

    /**
     * A suspend function, so every caller wraps it in vmLaunch.
     */
    private suspend fun isSkipEnabled() = subscriptionRepository.isPaywallSkipCtaEnabled()

    /**
     * Fetches the Braintree token first. The total cost and currency are read from the
     * repository's membershipPaymentData at the moment the token arrives.
     */
    private fun startGPay() {
        uiSubscribe(
            paymentRepositoryRefactored.braintreeToken,
            {
                updateViewEvent(
                    UnlimitedPaywallViewEvent.StartGPay(
                        it,
                        paymentRepositoryRefactored.membershipPaymentData.cashCost.totalCashCost,
                        paymentRepositoryRefactored.membershipPaymentData.userCurrencyCode,
                    )
                )
            },
            RxV2ErrorHandler { e -> e.localizedMessage },
        )
    }

    /**
     * Same flow as startGPay, plus a literal true passed to StartPayPal.
     */
    private fun startPayPal() {
        uiSubscribe(
            paymentRepositoryRefactored.braintreeToken,
            {
                updateViewEvent(
                    UnlimitedPaywallViewEvent.StartPayPal(
                        it,
                        paymentRepositoryRefactored.membershipPaymentData.cashCost.totalCashCost,
                        true,
                        paymentRepositoryRefactored.membershipPaymentData.userCurrencyCode,
                    )
                )
            },
            RxV2ErrorHandler { e -> e.localizedMessage },
        )
    }

    /**
     * Runs only while the annual offer is enabled and the offer week has not expired. It polls the
     * remaining time once per second. When the time is zero or less, it removes the offer plan and
     * selects the first plan left. For example, [offerPlan, monthly] becomes [monthly], and
     * monthly is then selected and its cost recalculated.
     */
    private fun startTimerIfRequired() {
        vmLaunch {
            if (subscriptionRepository.isPaywallAnnualOfferEnabled() && !subscriptionRepository.getUnlimitedOfferWeekExpired()) {
                // The offer plan is the first plan with a non-empty offerRemainingTime;
                // indexOfFirst yields -1 when there is none.
                val pos = plans.indexOfFirst { !it.offerRemainingTime.isNullOrEmpty() }
                if (pos <= -1) {
                    return@vmLaunch
                }
                // Waits one second before the first check, then keeps checking the repository
                // every second.
                delay(1000)
                while (subscriptionRepository.getUnlimitedAnnualOfferTimeRemaining() > 0) {
                    delay(1000)
                }

                // Offer timer is over: drop the offer plan and select the first remaining one
                (plans as MutableList).removeAt(pos)
                // If removing the offer plan leaves the list empty, nothing is selected.
                plans.firstOrNull()?.let { selected ->
                    selected.isSelected = true
                    handlePlanSelection(selected.uuid)
                }
            }
        }
    }

    /**
     * Each emission maps the method type to a button style: "googlepay" and "androidpay" give the
     * GPay CTA, "paypal" gives the PayPal CTA, and anything else gives the default CTA built from
     * the full payment data. Every emission also clears loading with a fresh skip flag.
     */
    private fun subscribeToMembershipPaymentData() {
        addDisposable(
            paymentRepositoryRefactored.getMembershipPaymentDataStream().subscribe(
                {
                    updateViewState(
                        when (it.paymentMethodType) {
                            "googlepay",
                            "androidpay" -> {
                                UnlimitedPaywallViewState.GPayPaymentCta(
                                    formatter.getGPayPaymentCtaText(),
                                )
                            }
                            "paypal" -> {
                                UnlimitedPaywallViewState.PayPalPaymentCta(
                                    formatter.getPayPalPaymentCtaText(),
                                )
                            }
                            else -> {
                                UnlimitedPaywallViewState.DefaultPaymentCta(
                                    formatter.getPaymentCtaText(it)
                                )
                            }
                        }
                    )
                    vmLaunch{
                        val skipEnabled = isSkipEnabled()
                        updateViewState(UnlimitedPaywallViewState.LoadingState(false, isSkipEnabled = skipEnabled))
                    }
                },
                RxV2ErrorHandler()
            )

        )
    }

    /**
     * Passes isGcFlow from the assisted data, or false when no data was given. A NonEligible
     * result closes the paywall the same way as "no thanks".
     */
    private fun subscribeToMembershipPlans() {
        uiSubscribe(
            getUnlimitedPaywallDataUseCase.getAction(
                GetUnlimitedPaywallDataUseCase.Params(data?.isGcFlow ?: false)
            ),
            {
                when (it) {
                    is GetUnlimitedPaywallDataUseCase.Result.NonEligible -> {
                        handleNoThanksTapped()
                    }
                    is GetUnlimitedPaywallDataUseCase.Result.PaywallData -> {
                        // The cache is filled before the selection, because the cost callback
                        // reads these fields.
                        plans = it.plans
                        benefits = it.benefits
                        title = it.title
                        // Picks the first plan marked selected, otherwise the first plan,
                        // otherwise "" when the list is empty.
                        handlePlanSelection(
                            // first selected, otherwise first plan
                            it.plans.firstOrNull { it.isSelected }?.uuid ?: it.plans.firstOrNull()?.uuid
                            ?: ""
                        )

                        calculateMembershipCost(mSelectedPlan)
                        // The timer starts only after plans is cached, since it searches and edits
                        // that list.
                        startTimerIfRequired()
                    }
                }
            },
            RxV2ErrorHandler(),
        )
    }

    /**
     * Single entry point for view actions. Most actions log analytics before running their
     * handler; FaqTapped logs inside handleFaqTapped, and TcsTapped and ClosePaywall log nothing.
     */
    override fun postAction(action: UnlimitedPaywallViewAction) {
        when (action) {
            is UnlimitedPaywallViewAction.OnPlanSelected -> {
                handlePlanSelection(action.uuid)
            }
            is UnlimitedPaywallViewAction.NoThanksTapped -> {
                unlimitedPaywallAnalyticsInteractor.noThanksTapped()
                handleNoThanksTapped()
            }
            is UnlimitedPaywallViewAction.PayNowTapped -> {
                unlimitedPaywallAnalyticsInteractor.payNowTapped()
                handlePayNowTapped()
            }
            is UnlimitedPaywallViewAction.PaymentMethodTapped -> {
                unlimitedPaywallAnalyticsInteractor.changePaymentTapped()
                handlePaymentMethodTapped()
            }
            is UnlimitedPaywallViewAction.OnPaymentMethodCreated -> {
                unlimitedPaywallAnalyticsInteractor.cardAdded()
                handlePaymentMethodCreated()
            }
            is UnlimitedPaywallViewAction.OnPaymentMethodCanceled -> {
                // Logs the payment method type currently held by the repository, not one carried
                // by the action.
                unlimitedPaywallAnalyticsInteractor.paymentCancelled(
                    paymentRepositoryRefactored.membershipPaymentData.paymentMethodType,
                )
                handlePaymentCanceled()
            }
            is UnlimitedPaywallViewAction.OnPaymentMethodFailed -> {
                unlimitedPaywallAnalyticsInteractor.paymentFailed(
                    paymentRepositoryRefactored.membershipPaymentData.paymentMethodType,
                    action.error,
                )
                handlePaymentFailed()
            }
            is UnlimitedPaywallViewAction.FaqTapped -> {
                handleFaqTapped()
            }
            is UnlimitedPaywallViewAction.TcsTapped -> {
                sendCoordinatorEvent(PayWallV3CoordinatorEvent.OpenTcs)
            }
            is UnlimitedPaywallViewAction.ClosePaywall -> {
                // Unlike "no thanks", this closes with success = true.
                sendCoordinatorEvent(
                    PayWallV3CoordinatorEvent.ClosePayWall(
                        success = true,
                        shouldContinueFlow = true
                    )
                )
            }
        }
    }

    /**
     * data defaults to null, which leads to isGcFlow = false for the plan request.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(
            data: UnlimitedPaywallViewModel.UnlimitedPaywallData? = null,
        ): UnlimitedPaywallViewModel
    }

    /**
     * Carries only the isGcFlow flag that is passed to the plan data use case.
     */
    data class UnlimitedPaywallData(
        val isGcFlow: Boolean,
    )
}
