/*
 * Drives the membership paywall panel for the plan named by handle, from showing the offer through
 * to the payment result. On creation it listens to the payment data stream, loads the plan,
 * recalculates its cost and then builds the panel copy. Pay Now takes the Stripe or Braintree path
 * depending on a repository flag. Each path recalculates the cost, runs the membership payment use
 * case and passes the result to a listener class that calls back into the internal members. The
 * Stripe path can add a payment method through coordinator events, and it can confirm a payment
 * intent and then run again with that approval kept. The processInProgress flag is shared with the
 * listeners and decides whether stream updates turn the loading state off.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewmodel

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.prefs.MembershipPaymentData
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.navigation.PayWallV3CoordinatorEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewstate.PaywallPanelViewAction
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewstate.PaywallPanelViewEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewstate.PaywallPanelViewState
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase
import com.jalmevel.android.utils.CountryUtils
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.translate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class PaywallPanelViewModel @AssistedInject constructor(
    @Assisted private val handle: String,
    private val accountRepository: AccountRepositoryRefactored,
    internal val membershipPaymentUseCase: MembershipPaymentUseCase,
    internal val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val membershipCostCalculationUseCase: MembershipCostCalculationUseCase,
    private val formatter: PayWallV3StringFormatter,
    private val analytics: FreeTrialPayWallV3AnalyticsInteractor,
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
    private val productRepository: ProductRepositoryRefactored,
    internal val getStripePaymentMethodSetupTokenUseCase: GetStripePaymentMethodSetupTokenUseCase,
    internal val selectPaymentMethodUseCase: SelectPaymentMethodUseCase,
    private val paymentRepository: PaymentRepository,
) : BaseViewModel<PaywallPanelViewState, PaywallPanelViewEvent, PaywallPanelViewAction>() {

    /**
     * Stays null until getMembershipPlan finishes, and stays null if no plan matches handle; in
     * that case the paywall is closed.
     */
    private var mMembershipPlan: MembershipPlanEntity? = null

    /**
     * Written by createPaymentMethod and refreshStripeToken; createPaymentMethod reads the value
     * it has just fetched.
     */
    internal var stripeToken: String? = null

    /**
     * Set true when a payment run starts, and set false by either result listener or by
     * paymentFailed. While it is true, payment data stream updates leave the loading state on.
     */
    internal var processInProgress: Boolean = false

    /** A failed cost calculation or payment call clears the flag and shows the retry dialog. */
    private val paymentFailed = RxV2ErrorHandler { processInProgress = false; handlePaymentFailed() }

    /**
     * Runs once per instance: starts listening to payment data, starts the asynchronous plan load
     * for handle, and logs the paywall view with a null invoke source.
     */
    init {
        subscribeToMembershipPaymentData()
        getMembershipPlan(handle)
        analytics.premiumMembershipPaywallViewed(
            handle = handle,
            product = productRepository.currentProductHandle,
            invokeSource = null
        )
    }

    /**
     * Recalculates the plan cost before doNext runs, so payment data used afterwards matches this
     * plan. On error, doNext is not called and the error goes to onError; the default
     * RxV2ErrorHandler leaves the view state unchanged.
     */
    private fun calculateMembershipCost(
        selectedMembership: MembershipPlanEntity,
        onError: RxV2ErrorHandler = RxV2ErrorHandler(),
        doNext: () -> Unit
    ) {
        // The calculated value is ignored; only success or failure matters here.
        uiSubscribe(
            membershipCostCalculationUseCase.getAction(
                MembershipCostCalculationUseCase.Params(
                    selectedMembership.uuid
                )
            ),
            onSuccess = { doNext() },
            onError = onError
        )
    }

    /**
     * Looks the plan up inside a coroutine. A found plan has its cost recalculated before the UI
     * data is built, so the prices come after that calculation. No plan closes the paywall with
     * success false.
     */
    private fun getMembershipPlan(handle: String) {
        vmLaunch {
            mMembershipPlan = subscriptionRepository.getMembershipPlanByHandle(handle)
            mMembershipPlan?.let { membership ->
                calculateMembershipCost(
                    selectedMembership = membership,
                    doNext = { getPlanUiData(membership) }
                )
            } ?: run { handleClosePaywall() }
        }
    }

    /**
     * Chooses copy by a case-insensitive substring of handle. For example, "Plus_Yearly"
     * lowercases to contain "plus" and gets four perks. A handle containing both words takes the
     * plus branch because it is tested first. A handle with neither word produces no view state
     * update.
     */
    internal fun getPlanUiData(plan: MembershipPlanEntity) {
        when {
            handle.lowercase().contains("plus") -> {
                val data = PaywallPanelViewState.PaywallPanelUiData(
                    R.drawable.ic_paywall_plus,
                    tagCopy = when {
                        // EU or UK is tested before US; any other country gets the generic tag
                        // copy key.
                        isEuAccount() || isUkAccount() -> translate("PLUS_TAG_COPY_EU_UK")

                        isUsAccount() -> translate("PLUS_TAG_COPY_US")

                        else -> translate("PLUS_TAG_COPY")
                    },
                    hasTax = plan.monetaryTax != 0,
                    monthlyCopy = formatter.getDefaultPaywallPlanMonthlyPrice(plan),
                    yearlyCopy = formatter.getDefaultPaywallPlanYearlyPrice(plan),
                    perks = listOf(
                        Pair(R.drawable.ic_paywall_coin, translate("PLUS_PERK_1")),
                        Pair(R.drawable.ic_paywall_calendar, translate("PLUS_PERK_2")),
                        Pair(R.drawable.ic_paywall_truck, translate("PLUS_PERK_3")),
                        Pair(R.drawable.ic_paywall_sticker, translate("PLUS_PERK_4")),
                    )
                )

                // hasTax is true for any nonzero monetaryTax, including negative values.
                updateViewState(data)
            }

            // Same shape as the plus branch, but with premium keys and a fifth perk.
            handle.lowercase().contains("premium") -> {
                val data = PaywallPanelViewState.PaywallPanelUiData(
                    R.drawable.ic_paywall_premium,
                    tagCopy = when {
                        isEuAccount() || isUkAccount() -> translate("PREMIUM_TAG_COPY_EU_UK")

                        isUsAccount() -> translate("PREMIUM_TAG_COPY_US")

                        else -> translate("PREMIUM_TAG_COPY")
                    },
                    hasTax = plan.monetaryTax != 0,
                    monthlyCopy = formatter.getDefaultPaywallPlanMonthlyPrice(plan),
                    yearlyCopy = formatter.getDefaultPaywallPlanYearlyPrice(plan),
                    perks = listOf(
                        Pair(R.drawable.ic_paywall_coin, translate("PREMIUM_PERK_1")),
                        Pair(R.drawable.ic_paywall_calendar, translate("PREMIUM_PERK_2")),
                        Pair(R.drawable.ic_paywall_truck, translate("PREMIUM_PERK_3")),
                        Pair(R.drawable.ic_paywall_sticker, translate("PREMIUM_PERK_4")),
                        Pair(R.drawable.ic_paywall_cs, translate("PREMIUM_PERK_5")),
                    )
                )

                updateViewState(data)
            }
        }
    }

    /**
     * Closes with success false but still lets the flow continue; used when no plan is found or
     * the user declines the retry.
     */
    private fun handleClosePaywall() {
        sendCoordinatorEvent(
            PayWallV3CoordinatorEvent.ClosePayWall(
                success = false,
                shouldContinueFlow = true
            )
        )
    }

    /**
     * The flag is read on every call, so a retry from the failure dialog checks it again.
     */
    private fun handlePayNowTapped() {
        vmLaunch {
            if (paymentRepositoryRefactored.isStripeCheckoutEnabled()) {
                payThroughStripe()
            } else {
                payThroughBraintree()
            }
        }
    }

    /**
     * Only turns loading off; processInProgress is left as it is.
     */
    private fun handlePaymentCanceled() {
        vmLaunch {
            updateViewState(PaywallPanelViewState.LoadingState(enable = false))
        }
    }

    /**
     * Loading is turned off inside a coroutine, while the dialog event is sent directly.
     */
    internal fun handlePaymentFailed() {
        vmLaunch { updateViewState(PaywallPanelViewState.LoadingState(enable = false)) }

        val data = DialogData(
            title = "Oops",
            description = "There was an error processing your payment. Please try again.",
            positiveCta = "Retry",
            negativeCta = "No thanks",
        )

        // A positive tap runs the whole Pay Now path again; any other tap closes the paywall with
        // success false.
        sendCoordinatorEvent(
            PayWallV3CoordinatorEvent.ShowGenericDialog(data) {
                if (it == DialogTap.Positive) {
                    handlePayNowTapped()
                } else {
                    handleClosePaywall()
                }
            }
        )
    }

    /**
     * Only rebuilds the button from the repository's current payment data.
     */
    private fun handlePaymentMethodCreated() {
        refreshPaymentButton()
    }

    /**
     * A null result (flow dismissed) only turns loading off, false shows the retry dialog, and
     * true selects the newly created method. autopay is true only for Google Pay creation, so
     * payment goes on at once; otherwise the method is only selected and Pay Now must be tapped
     * again.
     */
    internal fun handlePaymentMethodCreationResult(result: Boolean?, autopay: Boolean = false) {
        vmLaunch {
            when (result) {
                true -> {
                    // A missing method or id ends the coroutine with the retry dialog; a missing
                    // type or card ending becomes an empty string.
                    val method = paymentRepositoryRefactored.getLastCreatedPaymentMethod()
                        ?: return@vmLaunch handlePaymentFailed()

                    val paymentMethodId = method.paymentMethodId ?: return@vmLaunch handlePaymentFailed()
                    val paymentType = method.paymentType.orEmpty()
                    val cardEnding = method.cardEnding.orEmpty()

                    // Suspends until selection finishes on IO; the returned method is not used.
                    setSelectedPaymentMethod(paymentMethodId, paymentType, cardEnding)

                    if (autopay) {
                        payThroughStripe()
                    }
                }

                false -> handlePaymentFailed()

                else -> updateViewState(PaywallPanelViewState.LoadingState(enable = false))
            }
        }
    }

    /**
     * The picker callback acts only for type "card" with no existing method, and starts creation
     * of a new one; every other selection does nothing here.
     */
    private fun handlePaymentMethodTapped() {
        sendCoordinatorEvent(
            PayWallV3CoordinatorEvent.PaymentMethodPicker(
                callback = object : PaymentMethodPickerFragment.PaymentMethodListener {
                    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod?, type: String) {
                        when (type) {
                            "card" -> if (paymentMethod == null) {
                                createPaymentMethod(type)
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * Analytics fire only if the plan was loaded. Continue in the welcome dialog closes with
     * success true.
     */
    internal fun handlePaymentSuccess() {
        // The entity is converted to MembershipPlan for the analytics call, which is skipped when
        // no plan is loaded.
        mMembershipPlan?.let {
            val plan: MembershipPlan = ObjectTypeAdapters.fromObjectTo(it)
            analytics.onMembershipStart(plan)
        }

        // The success state is set before the welcome dialog is sent.
        updateViewState(PaywallPanelViewState.SuccessPayment)

        sendCoordinatorEvent(
            PayWallV3CoordinatorEvent.ShowGenericDialog(
                DialogData(
                    title = "Welcome to our community!",
                    description = "You now have access to the exclusive benefits that come with your Paperlane membership." +
                        " Look out for a an email from us on how to get started",
                    icon = R.drawable.ic_teal_crown,
                    positiveCta = "Continue"
                )
            ) {
                sendCoordinatorEvent(
                    PayWallV3CoordinatorEvent.ClosePayWall(
                        success = true,
                        shouldContinueFlow = true
                    )
                )
            }
        )
    }

    /**
     * Each check reads the country id from the repository at call time.
     */
    private fun isEuAccount() = CountryUtils.isEUCountry(accountRepository.getUserCountryId())

    private fun isUkAccount() = CountryUtils.isUK(accountRepository.getUserCountryId())

    private fun isUsAccount() = CountryUtils.isUS(accountRepository.getUserCountryId())

    /**
     * Braintree path: turns loading on and sets the flag, recalculates the cost, then runs the
     * payment use case. Its result goes to the Braintree listener. A failure in either step clears
     * the flag and shows the retry dialog through paymentFailed.
     */
    private fun payThroughBraintree() {
        updateViewState(PaywallPanelViewState.LoadingState(enable = true))

        processInProgress = true

        mMembershipPlan?.let { selectedMembership ->
            calculateMembershipCost(
                selectedMembership = selectedMembership,
                onError = paymentFailed,
                doNext = {
                    uiSubscribe(
                        membershipPaymentUseCase.getAction(),
                        onSuccess = PaywallPanelViewModelBraintreeResultListener(model = this),
                        onError = paymentFailed
                    )
                }
            )
        }
    }

    /**
     * Stripe path: follows the same sequence as the Braintree path, with the Stripe listener. That
     * listener can start intent confirmation, which calls back here with threeDSApprovedPayment
     * true.
     */
    private fun payThroughStripe(threeDSApprovedPayment: Boolean = false) {
        // A normal run overwrites the stored approved intent id with an empty string; only the run
        // after confirmPayment keeps the id that confirmPayment just stored.
        if (!threeDSApprovedPayment) {
            paymentRepository.setApprovedPaymentIntentId("")
        }

        updateViewState(PaywallPanelViewState.LoadingState(enable = true))

        processInProgress = true

        mMembershipPlan?.let { selectedMembership ->
            calculateMembershipCost(
                selectedMembership = selectedMembership,
                onError = paymentFailed,
                doNext = {
                    uiSubscribe(
                        membershipPaymentUseCase.getAction(),
                        onSuccess = PaywallPanelViewModelStripeResultListener(model = this),
                        onError = paymentFailed
                    )
                }
            )
        } ?: {
            // With no plan, the flag and loading state are reset so the panel is not left loading.
            processInProgress = false
            updateViewState(PaywallPanelViewState.LoadingState(enable = false))
        }.invoke()
    }

    /**
     * Uses the repository's current payment data rather than waiting for a stream emission.
     */
    private fun refreshPaymentButton() = updatePaymentButton(paymentRepositoryRefactored.membershipPaymentData)

    /**
     * Called after a failed confirmation to fetch a new setup token in the background.
     */
    private fun refreshStripeToken() {
        vmLaunch {
            stripeToken = getStripePaymentMethodSetupTokenUseCase.getAction()
        }
    }

    /**
     * Fetches a Braintree token and then emits a start event with the current total cash cost and
     * currency; a token error shows the retry dialog.
     */
    internal fun startGPay() {
        uiSubscribe(
            paymentRepositoryRefactored.braintreeToken,
            onSuccess = { token ->
                updateViewEvent(
                    PaywallPanelViewEvent.StartGPay(
                        token,
                        paymentRepositoryRefactored.membershipPaymentData.cashCost.totalCashCost,
                        paymentRepositoryRefactored.membershipPaymentData.userCurrencyCode
                    )
                )
            },
            onError = RxV2ErrorHandler { handlePaymentFailed() }
        )
    }

    /**
     * Same flow as startGPay, but the event also carries a true argument.
     */
    internal fun startPayPal() {
        uiSubscribe(
            paymentRepositoryRefactored.braintreeToken,
            onSuccess = { token ->
                updateViewEvent(
                    PaywallPanelViewEvent.StartPayPal(
                        token,
                        paymentRepositoryRefactored.membershipPaymentData.cashCost.totalCashCost,
                        true,
                        paymentRepositoryRefactored.membershipPaymentData.userCurrencyCode
                    )
                )
            },
            onError = RxV2ErrorHandler { handlePaymentFailed() }
        )
    }

    /**
     * Every emission updates the payment button, but turns loading off only when no payment run is
     * active. Errors go to a default handler, and under Rx rules the subscription ends after an
     * error.
     */
    private fun subscribeToMembershipPaymentData() {
        addDisposable(
            paymentRepositoryRefactored.getMembershipPaymentDataStream().subscribe(
                {
                    updatePaymentButton(it)
                    if (!processInProgress) {
                        vmLaunch {
                            updateViewState(PaywallPanelViewState.LoadingState(enable = false))
                        }
                    }
                },
                RxV2ErrorHandler()
            )
        )
    }

    /**
     * "paypal" maps to the PayPal call to action, "androidpay" or "googlepay" to the GPay one, and
     * any other value to the default text built from data.
     */
    private fun updatePaymentButton(data: MembershipPaymentData) {
        val paymentState = when (data.paymentMethodType) {
            "paypal" -> PaywallPanelViewState.PayPalPaymentCta(
                formatter.getPayPalPaymentCtaText()
            )

            "androidpay", "googlepay" -> PaywallPanelViewState.GPayPaymentCta(
                formatter.getGPayPaymentCtaText()
            )

            else -> PaywallPanelViewState.DefaultPaymentCta(
                formatter.getPaymentCtaText(data)
            )
        }
        updateViewState(paymentState)
    }

    /**
     * Runs on IO and awaits the Rx action. The result is converted with orNull, so the caller gets
     * a method or null.
     */
    suspend fun setSelectedPaymentMethod(methodUuid: String, methodType: String, cardEnding: String): PaymentMethod? =
        withContext(Dispatchers.IO) {
            val action = selectPaymentMethodUseCase.getAction(
                SelectPaymentMethodUseCase.Params(
                    methodUuid = methodUuid,
                    methodType = methodType,
                    cardEnding = cardEnding,
                    isMembershipFlow = true
                )
            )

            action.await().orNull()
        }

    /**
     * Routes view actions; ClosePaywall closes with success true, unlike handleClosePaywall.
     */
    override fun postAction(action: PaywallPanelViewAction) {
        when (action) {
            is PaywallPanelViewAction.PayNowTapped -> handlePayNowTapped()
            is PaywallPanelViewAction.PaymentMethodTapped -> handlePaymentMethodTapped()
            is PaywallPanelViewAction.TcsTapped -> sendCoordinatorEvent(PayWallV3CoordinatorEvent.OpenTcs)
            is PaywallPanelViewAction.OnPaymentMethodCreated -> handlePaymentMethodCreated()
            is PaywallPanelViewAction.RefreshPaymentMethodButton -> refreshPaymentButton()
            is PaywallPanelViewAction.OnPaymentMethodCanceled -> handlePaymentCanceled()
            is PaywallPanelViewAction.OnPaymentMethodFailed -> handlePaymentFailed()
            is PaywallPanelViewAction.ClosePaywall -> sendCoordinatorEvent(
                PayWallV3CoordinatorEvent.ClosePayWall(
                    success = true,
                    shouldContinueFlow = true
                )
            )
        }
    }

    /**
     * Supplies handle at creation time; every other dependency is injected.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(handle: String): PaywallPanelViewModel
    }

    /**
     * Reads the method id and client secret from the intent, turning missing ones into empty
     * strings, and asks the coordinator to confirm. On true, the intent's extId is stored as
     * approved and the Stripe payment runs again without clearing it. On false or null, the retry
     * dialog shows and a new setup token is fetched.
     */
    internal fun confirmPayment(paymentIntent: PaymentTransactionErrorResponse.PaymentIntent) {

        val paymentMethod = paymentIntent.paymentMethod?.id.orEmpty()
        val clientSecret = paymentIntent.clientSecret.orEmpty()

        val onComplete: (Boolean?) -> Unit = {
            when (it) {
                true -> {
                    paymentRepository.setApprovedPaymentIntentId(paymentIntent.extId.orEmpty())
                    payThroughStripe(threeDSApprovedPayment = true)
                }
                else -> {
                    handlePaymentFailed()
                    refreshStripeToken()
                }
            }
        }

        sendCoordinatorEvent(
            GlobalCoordinatorEvent.ConfirmPayment(
                paymentMethodId = paymentMethod,
                paymentIntentClientSecret = clientSecret,
                successCallback = { success, _ -> onComplete(success) }
            )
        )
    }

    /**
     * Always fetches a new setup token first; a null token shows the retry dialog. "googlepay"
     * opens Google Pay with the current total cost and pays right after the method is created.
     * Every other type, including "paypal" and "new", opens the add-payment-method flow, which
     * only selects the new method.
     */
    internal fun createPaymentMethod(type: String) {
        vmLaunch {
            val isGPay = type == "googlepay"

            stripeToken = getStripePaymentMethodSetupTokenUseCase.getAction()

            val sToken = stripeToken ?: return@vmLaunch handlePaymentFailed()

            sendCoordinatorEvent(
                when (isGPay) {
                    true -> {
                        GlobalCoordinatorEvent.PayWithGooglePay(
                            stripeToken = sToken,
                            amount = paymentRepositoryRefactored.membershipPaymentData.cashCost.totalCashCost,
                            successCallback = { success, _ -> handlePaymentMethodCreationResult(success, true) }
                        )
                    }

                    false -> {
                        GlobalCoordinatorEvent.AddPaymentMethodV2(
                            stripeToken = sToken,
                            successCallback = { success, _ -> handlePaymentMethodCreationResult(success) }
                        )
                    }
                }
            )
        }
    }
}
