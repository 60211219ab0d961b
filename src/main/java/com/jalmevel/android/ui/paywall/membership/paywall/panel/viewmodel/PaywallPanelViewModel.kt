/*
 * Drives a membership paywall panel: on creation it loads the plan named by the saved
 * "membership_handle" argument, runs the cost calculation for it, and then publishes Plus or
 * Premium copy, prices and perks as view state. A stream of membership payment data from the
 * repository keeps the pay button in step with the chosen payment method type. Tapping pay runs
 * the cost calculation again and then the membership payment use case, whose result ends in a
 * success dialog, starts creating a missing payment method from a Stripe setup token, or hands a
 * payment intent to a confirmation step that retries the payment. The loaded plan, the
 * processInProgress flag that guards the loading spinner, and the last setup token are shared by
 * these paths. Failures on the payment paths end in one retry-or-close dialog.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.panel.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.prefs.MembershipPaymentData
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.ui.paywall.membership.PayWallV3StringFormatter
import com.jalmevel.android.ui.paywall.membership.navigation.PayWallV3CoordinatorEvent
import com.jalmevel.android.ui.paywall.membership.navigation.PayWallV3CoordinatorEvent.ClosePayWall
import com.jalmevel.android.ui.paywall.membership.navigation.PayWallV3CoordinatorEvent.OpenTcs
import com.jalmevel.android.ui.paywall.membership.navigation.PayWallV3CoordinatorEvent.PaymentMethodPicker
import com.jalmevel.android.ui.paywall.membership.navigation.PayWallV3CoordinatorEvent.ShowGenericDialog
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewAction
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewAction.ClosePaywall
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewAction.OnPaymentMethodCanceled
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewAction.OnPaymentMethodCreated
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewAction.OnPaymentMethodFailed
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewAction.PayNowTapped
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewAction.PaymentMethodTapped
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewAction.RefreshPaymentMethodButton
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewAction.TcsTapped
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewEvent
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewState
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewState.DefaultPaymentCta
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewState.GPayPaymentCta
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewState.LoadingState
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewState.PayPalPaymentCta
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewState.PaywallPanelUiData
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewState.SuccessPayment
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase.Params
import com.jalmevel.android.utils.CountryUtils
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * View actions arrive through postAction. Results leave as view state through updateViewState or
 * as navigation through sendCoordinatorEvent, both inherited from BaseViewModel.
 */
@HiltViewModel
class PaywallPanelViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepositoryRefactored,
    private val membershipPaymentUseCase: MembershipPaymentUseCase,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val membershipCostCalculationUseCase: MembershipCostCalculationUseCase,
    private val formatter: PayWallV3StringFormatter,
    private val analytics: FreeTrialPayWallV3AnalyticsInteractor,
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
    private val productRepository: ProductRepositoryRefactored,
    private val getStripePaymentMethodSetupTokenUseCase: GetStripePaymentMethodSetupTokenUseCase,
    private val selectPaymentMethodUseCase: SelectPaymentMethodUseCase,
    private val paymentRepository: PaymentRepository
) : BaseViewModel<PaywallPanelViewState, PaywallPanelViewEvent, PaywallPanelViewAction>() {

    /**
     * Stays null until the repository lookup in getMembershipPlan returns. While it is null,
     * payThroughStripe only clears the spinner and handlePaymentSuccess skips the analytics call.
     */
    private var mMembershipPlan: MembershipPlanEntity? = null
    private var processInProgress = false
    /**
     * Overwritten by every createPaymentMethod call and by refreshStripeToken after a declined
     * confirmation. Only createPaymentMethod reads it.
     */
    private var stripeToken: String? = null
    /**
     * A missing argument becomes an empty string. The lookup still runs with it, and the panel
     * closes if no plan comes back.
     */
    private val handle = savedStateHandle.get<String>("membership_handle") ?: ""

    /**
     * The payment data subscription is made before the plan loads. Any emission that arrives
     * meanwhile updates the button and clears the loading state, because processInProgress is
     * still false.
     */
    init {
        subscribeToMembershipPaymentData()
        getMembershipPlan(handle)
        analytics.premiumMembershipPaywallViewed(
            handle,
            productRepository.currentProductHandle,
            null
        )
    }

    private fun calculateMembershipCost(
        selectedMembership: MembershipPlanEntity,
        onError: RxV2ErrorHandler = RxV2ErrorHandler(),
        doNext: () -> Unit
    ) {
        // doNext runs only when the calculation succeeds. Errors go to onError; the default
        // RxV2ErrorHandler leaves the view state unchanged.
        uiSubscribe(
            membershipCostCalculationUseCase.getAction(
                MembershipCostCalculationUseCase.Params(
                    selectedMembership.uuid
                )
            ),
            {
                doNext()
            },
            onError
        )
    }

    // Lets the user approve the payment intent and retries the payment once it is approved
    private fun confirmPayment(paymentIntent: PaymentTransactionErrorResponse.PaymentIntent) {
        // A missing payment method id or client secret is sent as an empty string. In the
        // callback, a null approval counts as a decline.
        sendCoordinatorEvent(
            GlobalCoordinatorEvent.ConfirmPayment(
                paymentIntent.paymentMethod?.id ?: "",
                paymentIntent.clientSecret ?: ""
            ) { approved, _ ->
                if (approved ?: false) {
                    // The intent's extId is stored before retrying with true, because
                    // payThroughStripe(false) would reset the approved id to an empty string.
                    paymentRepository.setApprovedPaymentIntentId(paymentIntent.extId ?: "")
                    payThroughStripe(true)
                } else {
                    // On a decline the retry dialog shows and a new setup token is fetched, so the
                    // next creation attempt uses a new token.
                    handlePaymentFailed()
                    refreshStripeToken()
                }
            }
        )
    }

    /**
     * Only "googlepay" is told apart: "paypal", "new" and the picker's "card" all open the
     * AddPaymentMethodV2 flow. The Google Pay result is handled with autopay on, so a new Google
     * Pay method pays at once. The other flows only select the new method. A null setup token goes
     * straight to the failure dialog.
     */
    private fun createPaymentMethod(type: String) {
        vmLaunch {
            val googlePay = type == "googlepay"
            stripeToken = getStripePaymentMethodSetupTokenUseCase.getAction()
            stripeToken?.let {
                sendCoordinatorEvent(
                    if (googlePay) {
                        GlobalCoordinatorEvent.PayWithGooglePay(
                            it,
                            paymentRepositoryRefactored.membershipPaymentData.cashCost.totalCashCost
                        ) { success, _ ->
                            handlePaymentMethodCreationResult(success, true)
                        }
                    } else {
                        GlobalCoordinatorEvent.AddPaymentMethodV2(
                            it
                        ) { created, _ ->
                            handlePaymentMethodCreationResult(created)
                        }
                    }
                )
            } ?: handlePaymentFailed()

        }
    }

    /**
     * The cost calculation must succeed before any plan copy is published. If it fails, the
     * default handler leaves the view state unchanged. If no plan exists for the handle, the
     * paywall closes with success = false.
     */
    private fun getMembershipPlan(handle: String) {
        vmLaunch {
            mMembershipPlan =
                subscriptionRepository.getMembershipPlanByHandle(handle)
            mMembershipPlan?.let { plan ->
                calculateMembershipCost(plan) {
                    getPlanUiData(plan)
                }
            } ?: handleClosePaywall()
        }
    }

    /**
     * The handle is lowercased with Locale.ROOT, and "plus" is tested first. A handle containing
     * both words therefore gets Plus copy, and a handle with neither publishes nothing. EU and UK
     * accounts share one tag key, US accounts have their own, and every other country gets the
     * base key.
     */
    private fun getPlanUiData(plan: MembershipPlanEntity) {
        if (handle.lowercase(Locale.ROOT).contains("plus")) {
            val tag = when {
                isEuAccount() || isUkAccount() -> translate("PLUS_TAG_COPY_EU_UK")
                isUsAccount() -> translate("PLUS_TAG_COPY_US")
                else -> translate("PLUS_TAG_COPY")
            }
            // Any nonzero monetaryTax, negative included, marks the plan as taxed.
            val isTaxed = plan.monetaryTax != 0
            val monthlyPrice = formatter.getDefaultPaywallPlanMonthlyPrice(plan)
            val yearlyPrice = formatter.getDefaultPaywallPlanYearlyPrice(plan)
            val perks = listOf(
                R.drawable.ic_paywall_coin to translate("PLUS_PERK_1"),
                R.drawable.ic_paywall_calendar to translate("PLUS_PERK_2"),
                R.drawable.ic_paywall_truck to translate("PLUS_PERK_3"),
                R.drawable.ic_paywall_sticker to translate("PLUS_PERK_4")
            )
            updateViewState(
                PaywallPanelUiData(
                    title = R.drawable.ic_paywall_plus,
                    tagCopy = tag,
                    hasTax = isTaxed,
                    monthlyCopy = monthlyPrice,
                    yearlyCopy = yearlyPrice,
                    perks = perks
                )
            )
        } else if (handle.lowercase(Locale.ROOT).contains("premium")) {
            val tag = when {
                isEuAccount() || isUkAccount() -> translate("PREMIUM_TAG_COPY_EU_UK")
                isUsAccount() -> translate("PREMIUM_TAG_COPY_US")
                else -> translate("PREMIUM_TAG_COPY")
            }
            val isTaxed = plan.monetaryTax != 0
            val monthlyPrice = formatter.getDefaultPaywallPlanMonthlyPrice(plan)
            val yearlyPrice = formatter.getDefaultPaywallPlanYearlyPrice(plan)
            // Premium repeats the four Plus icons with its own texts and adds a fifth perk.
            val perks = listOf(
                R.drawable.ic_paywall_coin to translate("PREMIUM_PERK_1"),
                R.drawable.ic_paywall_calendar to translate("PREMIUM_PERK_2"),
                R.drawable.ic_paywall_truck to translate("PREMIUM_PERK_3"),
                R.drawable.ic_paywall_sticker to translate("PREMIUM_PERK_4"),
                R.drawable.ic_paywall_cs to translate("PREMIUM_PERK_5")
            )
            updateViewState(
                PaywallPanelUiData(
                    title = R.drawable.ic_paywall_premium,
                    tagCopy = tag,
                    hasTax = isTaxed,
                    monthlyCopy = monthlyPrice,
                    yearlyCopy = yearlyPrice,
                    perks = perks
                )
            )
        }
    }

    /**
     * Closes with success = false but lets the calling flow continue. It is used when no plan
     * loads and when the user declines a retry.
     */
    private fun handleClosePaywall() {
        sendCoordinatorEvent(ClosePayWall(success = false, shouldContinueFlow = true))
    }

    private fun handlePayNowTapped() {
        vmLaunch {
            payThroughStripe()
        }
    }

    private fun handlePaymentCanceled() {
        vmLaunch {
            updateViewState(LoadingState(false))
        }
    }

    /**
     * Clearing the spinner runs in a launched coroutine, while the dialog event is sent at once.
     * Retry goes through handlePayNowTapped, so it recalculates the cost and pays again. Any other
     * tap closes the paywall.
     */
    private fun handlePaymentFailed() {
        vmLaunch {
            updateViewState(LoadingState(false))
        }
        sendCoordinatorEvent(
            ShowGenericDialog(
                dialogData = DialogData(
                    title = "Oops",
                    description = "There was an error processing your payment. Please try again.",
                    positiveCta = "Retry",
                    negativeCta = "No thanks"
                ),
                tapCallback = { tap ->
                    if (tap == DialogTap.Positive) {
                        handlePayNowTapped()
                    } else {
                        handleClosePaywall()
                    }
                }
            )
        )
    }

    private fun handlePaymentMethodCreated() {
        refreshPaymentButton()
    }

    /**
     * A true result looks up the last created method, and a missing method or id shows the failure
     * dialog. A false result also shows the failure dialog. A null result is treated like a cancel
     * and only clears the spinner. Null type and card ending are passed on as empty strings.
     */
    private fun handlePaymentMethodCreationResult(result: Boolean?, autopay: Boolean = false) {
        vmLaunch {
            when (result) {
                true -> {
                    paymentRepositoryRefactored.getLastCreatedPaymentMethod()?.let {
                        it.paymentMethodId?.let { uuid ->
                            setSelectedPaymentMethod(
                                uuid,
                                it.paymentType ?: "",
                                it.cardEnding ?: ""
                            )
                            // Autopay is only true on the Google Pay path. After card or PayPal
                            // creation the user must tap pay again.
                            if (autopay) payThroughStripe()
                        } ?: handlePaymentFailed()
                    } ?: handlePaymentFailed()
                }
                false -> handlePaymentFailed()
                else -> updateViewState(LoadingState(false))
            }
        }
    }

    /**
     * The picker callback only reacts to "card" with no existing method, which starts card
     * creation. Picking an existing method or another type does nothing here.
     */
    private fun handlePaymentMethodTapped() {
        sendCoordinatorEvent(
            PaymentMethodPicker(object : PaymentMethodPickerFragment.PaymentMethodListener {
                override fun onPaymentMethodSelected(paymentMethod: PaymentMethod?, type: String) {
                    if (type == "card" && paymentMethod == null) {
                        createPaymentMethod(type)
                    }
                }
            })
        )
    }

    /**
     * The entity is converted to the network plan type for the membership-start event.
     * SuccessPayment is set before the dialog. The dialog callback ignores which button was
     * tapped, so any tap closes with success = true.
     */
    private fun handlePaymentSuccess() {
        mMembershipPlan?.let { membershipPlanEntity ->
            analytics.onMembershipStart(ObjectTypeAdapters.fromObjectTo<MembershipPlanEntity, MembershipPlan>(membershipPlanEntity))
        }
        updateViewState(SuccessPayment)
        sendCoordinatorEvent(
            ShowGenericDialog(
                dialogData = DialogData(
                    icon = R.drawable.ic_teal_crown,
                    title = "Welcome to our community!",
                    description = "You now have access to the exclusive benefits that come with your Paperline membership. Look out for a an email from us on how to get started",
                    positiveCta = "Continue"
                ),
                tapCallback = { sendCoordinatorEvent(ClosePayWall(success = true, shouldContinueFlow = true)) }
            )
        )
    }

    /**
     * Each check asks the account repository for the country again. getPlanUiData may therefore
     * call it up to three times per tag.
     */
    private fun isEuAccount(): Boolean =
        CountryUtils.isEUCountry(accountRepository.getUserCountryId())

    private fun isUkAccount(): Boolean =
        CountryUtils.isUK(accountRepository.getUserCountryId())

    private fun isUsAccount(): Boolean =
        CountryUtils.isUS(accountRepository.getUserCountryId())

    /**
     * A fresh payment clears any approved intent id, so an earlier approval is not reused.
     * Example: Failure with an intent → confirmPayment → approved → id set to extId →
     * payThroughStripe(true) keeps that id and pays again.
     */
    private fun payThroughStripe(threeDSApprovedPayment: Boolean = false) {
        if (!threeDSApprovedPayment) paymentRepository.setApprovedPaymentIntentId("")
        updateViewState(LoadingState(true))
        // While this flag is set, the membership payment data stream leaves the loading state
        // alone. It is cleared when the payment call returns a result or either call fails, or at
        // once when no plan is loaded.
        processInProgress = true
        mMembershipPlan?.let { plan ->
            val paymentFailed = RxV2ErrorHandler { processInProgress = false; handlePaymentFailed() }
            // The cost is recalculated before every payment attempt. The same handler covers
            // errors from both the calculation and the payment call, and it clears the flag before
            // showing the dialog.
            calculateMembershipCost(plan, paymentFailed) {
                uiSubscribe(
                    membershipPaymentUseCase.getAction(),
                    { result: MembershipPaymentUseCase.Result ->
                        processInProgress = false
                        // The three Create results mean the use case found no usable method of
                        // that kind. Each starts the matching creation flow, and the flag is
                        // already cleared at that point.
                        when (result) {
                            is MembershipPaymentUseCase.Result.CreatePayPalMethod -> {
                                createPaymentMethod("paypal")
                            }
                            is MembershipPaymentUseCase.Result.CreateGPayMethod -> {
                                createPaymentMethod("googlepay")
                            }
                            is MembershipPaymentUseCase.Result.CreateCardMethod -> {
                                createPaymentMethod("new")
                            }
                            is MembershipPaymentUseCase.Result.Success -> {
                                handlePaymentSuccess()
                            }
                            is MembershipPaymentUseCase.Result.Failure -> {
                                // Only a failure that carries a payment intent in its error extras
                                // goes to confirmation. Any other failure shows the retry dialog.
                                val paymentIntent = result.dataError?.extras?.paymentTransactionErrorResponse?.paymentMethodError?.paymentIntent
                                paymentIntent?.let {
                                    confirmPayment(it)
                                } ?: handlePaymentFailed()
                            }
                        }
                    },
                    paymentFailed
                )
            }
        } ?: run {
            // With no plan loaded there is nothing to pay, so the flag and the spinner are reset
            // straight away.
            processInProgress = false
            updateViewState(LoadingState(false))
        }
    }

    /**
     * Reads the repository's current snapshot instead of waiting for the next stream emission.
     */
    private fun refreshPaymentButton() {
        updatePaymentButton(paymentRepositoryRefactored.membershipPaymentData)
    }

    private fun refreshStripeToken() {
        vmLaunch {
            stripeToken = getStripePaymentMethodSetupTokenUseCase.getAction()
        }
    }

    /**
     * Every emission updates the button, but the spinner is cleared only when no payment is
     * running. Stream errors go to a default handler, and the subscription is tied to the view
     * model through addDisposable.
     */
    private fun subscribeToMembershipPaymentData() {
        addDisposable(
            paymentRepositoryRefactored.getMembershipPaymentDataStream().subscribe(
                {
                    updatePaymentButton(it)
                    if (!processInProgress) vmLaunch {
                        updateViewState(LoadingState(false))
                    }
                },
                RxV2ErrorHandler()
            )
        )
    }

    /**
     * "googlepay" and "androidpay" both get the Google Pay button. Any other type falls to the
     * default button, whose text is built from the whole payment data.
     */
    private fun updatePaymentButton(data: MembershipPaymentData) {
        updateViewState(
            when (data.paymentMethodType) {
                "paypal" -> PayPalPaymentCta(formatter.getPayPalPaymentCtaText())
                "googlepay", "androidpay" -> GPayPaymentCta(formatter.getGPayPaymentCtaText())
                else -> DefaultPaymentCta(formatter.getPaymentCtaText(data))
            }
        )
    }

    /**
     * Runs the selection on Dispatchers.IO, awaits the Rx result and unwraps it with orNull.
     * Because it is a public suspend function, callers need a coroutine, such as the one in
     * handlePaymentMethodCreationResult.
     */
    suspend fun setSelectedPaymentMethod(
        methodUuid: String,
        methodType: String,
        cardEnding: String
    ): PaymentMethod? {
        return withContext(Dispatchers.IO) {
            selectPaymentMethodUseCase.getAction(
                Params(
                    methodUuid,
                    methodType,
                    cardEnding,
                    true
                )
            ).await().orNull()
        }
    }

    /**
     * The ClosePaywall action closes with success = true, unlike handleClosePaywall.
     * OnPaymentMethodCreated only refreshes the button, and OnPaymentMethodFailed shows the same
     * retry dialog as a failed payment.
     */
    override fun postAction(action: PaywallPanelViewAction) {
        when (action) {
            is PayNowTapped -> handlePayNowTapped()
            is PaymentMethodTapped -> handlePaymentMethodTapped()
            is TcsTapped -> sendCoordinatorEvent(OpenTcs)
            is OnPaymentMethodCreated -> handlePaymentMethodCreated()
            is RefreshPaymentMethodButton -> refreshPaymentButton()
            is OnPaymentMethodCanceled -> handlePaymentCanceled()
            is OnPaymentMethodFailed -> handlePaymentFailed()
            is ClosePaywall -> sendCoordinatorEvent(ClosePayWall(success = true, shouldContinueFlow = true))
        }
    }
}
