/*
 * Runs a membership paywall screen. It reads launch options from saved state, loads the plans
 * named by their handles, turns them into plan card data, tracks the chosen plan and takes payment
 * through Stripe. Loading starts in init. The first load also subscribes to the stored payment
 * method stream and fetches a setup token. User input reaches the class only through postAction. A
 * payment is priced by the cost use case and handed to an action object. 3DS confirmation goes out
 * as a coordinator event, and its callback re-enters payThroughStripe. The mutable fields
 * mSelectedPlan, processInProgress and stripeToken are shared between these paths and the view
 * state.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel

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
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.prefs.MembershipPaymentData
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.ui.paywall.membership.PayWallV3StringFormatter
import com.jalmevel.android.ui.paywall.membership.navigation.PayWallV3CoordinatorEvent
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewAction
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewEvent
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewState
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewState.PaymentType
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewState.PaymentUiData
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewstate.MembershipPaywallViewState.PlanUiData
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationSuspendUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaymentSuspendUseCase
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import javax.inject.Inject

/**
 * Hilt supplies every constructor argument. Members marked internal are visible within the module,
 * including the action objects this class passes itself to.
 */
@HiltViewModel
class MembershipPaywallViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val analytics: FreeTrialPayWallV3AnalyticsInteractor,
    internal val subscriptionRepository: SubscriptionRepositoryRefactored,
    internal val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val membershipCostCalculationUseCase: MembershipCostCalculationSuspendUseCase,
    internal val membershipPaymentUseCase: MembershipPaymentSuspendUseCase,
    internal val getStripePaymentMethodSetupTokenUseCase: GetStripePaymentMethodSetupTokenUseCase,
    internal val selectPaymentMethodUseCase: SelectPaymentMethodUseCase,
    private val formatter: PayWallV3StringFormatter,
    private val paymentRepository: PaymentRepository,
    private val getUsedPremiumFeaturesUseCase: GetUsedPremiumFeaturesUseCase,
    private val productRepository: ProductRepositoryRefactored,
    internal val creditsRepository: CreditsRepository
) : BaseViewModel<MembershipPaywallViewState, MembershipPaywallViewEvent, MembershipPaywallViewAction>() {

    /**
     * This is null when the launch options are missing under the key. Every later read falls back
     * on null: isGc becomes false, isProductFlow becomes false and the flow becomes the price
     * paywall.
     */
    private val params = savedStateHandle.get<FreeTrialPaywallActivityOptions>(INTENT_FREE_TRIAL_OPTIONS_KEY)
    /**
     * With no options this is an empty list, so the plan query and analytics both run with no
     * handles.
     */
    private val planHandles = params?.let { paywall ->
        paywall.planHandles
    }.orEmpty()

    /**
     * For example, isFromCheckout true with isGc false gives the PC feature type, and null options
     * give the price type. The value is fixed for the life of the view model.
     */
    private val flowType = if (params?.isFromCheckout == true) {
        if (params.isGc) {
            FEATURE_GC_PAYWALL_TYPE
        } else {
            FEATURE_PC_PAYWALL_TYPE
        }
    } else {
        PRICE_PAYWALL_TYPE
    }

    /**
     * Computed once at construction. Each view state update below copies it back in, so the
     * dismiss button text stays the same across state changes.
     */
    internal var dismissText: String = formatter.getMembershipIntroDismissCta(
        isProductFlow = params?.isProductFlow == true,
        isPc = flowType == FEATURE_PC_PAYWALL_TYPE,
    )

    /**
     * Handle of the plan that will be charged. Each plan load resets it to the first plan, and
     * OnPlanSelected overwrites it. It is only used when it matches one of the loaded plan
     * entities.
     */
    internal var mSelectedPlan: String? = null
    /**
     * Set while a payment is being prepared. A payment data emission in that window keeps the
     * loading spinner on instead of clearing it.
     */
    internal var processInProgress: Boolean = false

    override var initViewState: MembershipPaywallViewState? = MembershipPaywallViewState.initial()

    /**
     * Refreshed after the first plan load and again after a failed 3DS confirmation.
     */
    internal var stripeToken: String? = null

    /**
     * The state update and the plan load run only when initViewState is non-null. The analytics
     * call after them runs in every case.
     */
    init {
        if (initViewState != null) {
            updateViewState(
                initViewState!!.copy(
                    title = if (flowType == PRICE_PAYWALL_TYPE) {
                        "Save more with membership!"
                    } else {
                        initViewState!!.title
                    },
                    benefits = if (flowType == PRICE_PAYWALL_TYPE) {
                        // These texts replace the defaults only for the price paywall type. The
                        // feature types keep the initial state's title and benefits.
                        listOf("15% off cards all year", "Cards valid for 12 months")
                    } else {
                        initViewState!!.benefits
                    },
                    dismissCta = dismissText,
                ),
            )
            // Passing true also subscribes to payment data and fetches a Stripe token. Later
            // reloads, such as removing a promo code, leave that out so the subscription is not
            // added twice.
            getMembershipPlan(planHandles, true)
        }
        // Handles are joined with commas, so ["a","b"] is sent as "a,b". Empty handles give an
        // empty string.
        analytics.premiumMembershipPaywallViewed(
            planHandles.joinToString(","),
            productRepository.currentProductHandle,
            params?.invokeSource,
        )
    }

    /**
     * doNext runs only when the cost use case returns true. Otherwise nothing more happens here.
     * The promo code is null when none is applied.
     */
    private suspend fun calculateMembershipCost(
        selectedMembership: MembershipPlanEntity,
        stripePromoCode: String? = null,
        doNext: () -> Unit,
    ) {
        val params = MembershipCostCalculationSuspendUseCase.Params(
            membershipEntity = selectedMembership,
            stripePromoCode = stripePromoCode,
        )
        if (membershipCostCalculationUseCase.getAction(params)) doNext.invoke()
    }

    /**
     * Missing method ids and client secrets are sent as empty strings. A success value of null is
     * handled the same way as false.
     */
    internal fun confirmPayment(paymentIntent: PaymentTransactionErrorResponse.PaymentIntent) {
        sendCoordinatorEvent(
            GlobalCoordinatorEvent.ConfirmPayment(
                paymentMethodId = paymentIntent.paymentMethod?.id.orEmpty(),
                paymentIntentClientSecret = paymentIntent.clientSecret.orEmpty(),
            ) { success, msg ->
                if (success == true) {
                    // The approved id is stored before the retry because the retry passes true,
                    // which skips the step that clears it.
                    paymentRepository.setApprovedPaymentIntentId(paymentIntent.extId.orEmpty())
                    // The intent is approved now, so the payment is retried with it
                    vmLaunch { payThroughStripe(threeDSApprovedPayment = true) }
                } else {
                    handlePaymentFailed()
                    refreshStripeToken()
                }
            },
        )
    }

    /**
     * The two-argument call inside resolves to a different function that takes this view model. It
     * is not a recursive call.
     */
    internal fun createPaymentMethod(paymentType: String) {
        vmLaunch {
            // A new setup token is fetched for each creation; Google Pay or a card sheet follows.
            createPaymentMethod(paymentType, this@MembershipPaywallViewModel)
        }
    }

    /**
     * The code is uppercased only for the request. The state keeps the text as entered, so
     * "save10" is requested as "SAVE10" but stored as "save10".
     */
    private fun fetchMembershipPlansPromoCode(stripePromoCode: String) {
        vmLaunch {
            val plans = subscriptionRepository.fetchMembershipPlansPromoCode(
                planHandles,
                stripePromoCode.uppercase(),
            )
            // Applying a code reloads the plans, so the selection goes back to the first returned
            // plan.
            mSelectedPlan = plans.firstOrNull()?.handle
            val uiPlans = getPlanUiData(plans)
            currentViewState()?.let { state ->
                updateViewState(
                    state.copy(
                        isLoading = false,
                        dismissCta = dismissText,
                        stripePromoCode = stripePromoCode,
                        plansData = uiPlans,
                        plansDataEntities = plans,
                    ),
                )
            }
        }
    }

    /**
     * The promo code in state is cleared to null, so a later payment is priced without a code.
     */
    private fun getMembershipPlan(handles: List<String>, callPaymentData: Boolean = false) {
        vmLaunch {
            val plans = subscriptionRepository.getMembershipPlansByHandle(handles)
            mSelectedPlan = plans.firstOrNull()?.handle
            val uiPlans = getPlanUiData(plans)
            currentViewState()?.let { state ->
                updateViewState(
                    state.copy(
                        isLoading = false,
                        dismissCta = dismissText,
                        stripePromoCode = null,
                        plansData = uiPlans,
                        plansDataEntities = plans,
                    ),
                )
            }
            if (callPaymentData) {
                subscribeToMembershipPaymentData()
                refreshStripeToken()
            }
        }
    }

    /**
     * Builds one entry per plan, in the same order, and none starts selected. The banner formatter
     * is called twice. A null or empty banner gives bannerText "" and showBanner false, and any
     * other text shows the banner.
     */
    private fun getPlanUiData(
        membershipPlans: List<MembershipPlanEntity>,
    ) = arrayListOf<PlanUiData>().apply {
        for (membershipPlan in membershipPlans) {
            add(
                PlanUiData(
                    handle = membershipPlan.handle,
                    title = formatter.getMembershipPaywallPlanTitle(plan = membershipPlan),
                    titlePrice = formatter.getMembershipPaywallPlanCardPrice(plan = membershipPlan),
                    oldTitlePrice = formatter.getMembershipPaywallOldPlanCardPrice(plan = membershipPlan),
                    subtitle = formatter.getMembershipPaywallPlanSubtitle(membershipPlan),
                    subtitlePrice = formatter.getMembershipPaywallPlanSubtitlePrice(plan = membershipPlan),
                    oldSubtitlePrice = formatter.getMembershipPaywallOldPlanSubtitlePrice(plan = membershipPlan),
                    bannerText = formatter.getMembershipPaywallPlanBanner(
                        plan = membershipPlan,
                        isGc = params?.isGc ?: false,
                    ).orEmpty(),
                    isSelected = false,
                    showBanner = !formatter.getMembershipPaywallPlanBanner(
                        plan = membershipPlan,
                        isGc = params?.isGc ?: false,
                    ).isNullOrEmpty(),
                ),
            )
        }
    }

    /**
     * Closes as a user-dismissed failure, with no destination.
     */
    private fun handleClosePaywall() {
        sendCoordinatorEvent(
            PayWallV3CoordinatorEvent.ClosePayWall(
                success = false,
                clickedClosePayWall = true,
            ),
        )
    }

    /**
     * Every dismissal is logged first, whichever branch follows.
     */
    private fun handleDismissTapped(continueWithCard: Boolean) {
        analytics.dismissPaywallTapped(
            planHandles.joinToString(","),
        )
        // Outside the product flow, the dismiss either opens the card picker or closes the paywall
        // with goTo "PC".
        if (isProductFlow().not()) {
            if (continueWithCard) {
                sendCoordinatorEvent(PayWallV3CoordinatorEvent.OpenCardPicker)
            } else {
                sendCoordinatorEvent(
                    PayWallV3CoordinatorEvent.ClosePayWall(
                        success = false,
                        clickedClosePayWall = true,
                        goTo = "PC",
                    ),
                )
            }
        } else {
            // In the product flow the dismissal first checks which premium features have been
            // used.
            vmLaunch {
                val usedFeatures = getUsedPremiumFeaturesUseCase.getAction()
                val isFeaturesUsed = usedFeatures.isNotEmpty()
                val dialogData = formatter.getDialogDataForLockedFeatures(
                    usedFeatures,
                    true,
                )
                // Coordinator events are sent from the main dispatcher.
                withContext(Dispatchers.Main) {
                    // Premium features already in use are locked again if the paywall is left
                    if (isFeaturesUsed) {
                        // Only a positive tap closes the paywall. Any other tap leaves it open.
                        sendCoordinatorEvent(
                            PayWallV3CoordinatorEvent.ShowGenericDialog(dialogData) { dialogTap ->
                                if (dialogTap == DialogTap.Positive) {
                                    handleClosePaywall()
                                }
                            },
                        )
                    } else {
                        handleClosePaywall()
                    }
                }
            }
        }
    }

    private fun handlePayTapped() {
        vmLaunch {
            payThroughStripe()
        }
    }

    /**
     * The loading flag is cleared in its own launch on the main dispatcher, while the error dialog
     * is sent straight away. Retry runs a fresh payment attempt, and any other tap closes the
     * paywall.
     */
    internal fun handlePaymentFailed() {
        vmLaunch(Dispatchers.Main) {
            currentViewState()?.let { state ->
                updateViewState(
                    state.copy(
                        isLoading = false,
                    ),
                )
            }
        }
        sendCoordinatorEvent(
            PayWallV3CoordinatorEvent.ShowGenericDialog(
                DialogData(
                    title = "Oops",
                    description = "There was an error processing your payment. Please try again.",
                    positiveCta = "Retry",
                    negativeCta = "No thanks",
                ),
            ) { dialogTap ->
                if (dialogTap == DialogTap.Positive) {
                    handlePayTapped()
                } else {
                    handleClosePaywall()
                }
            },
        )
    }

    private fun handlePaymentMethodCreated() {
        // A newly created payment method leads straight into a payment attempt.
        handlePayTapped()
    }

    /**
     * Null counts as failure. A success only starts a payment when it comes from saving a card. In
     * other cases nothing happens.
     */
    internal fun handlePaymentMethodCreationResult(paymentMethodSucceeded: Boolean?, fromSaveCard: Boolean = false) {
        vmLaunch {
            if (paymentMethodSucceeded == true) {
                if (fromSaveCard) {
                    handlePaymentMethodCreated()
                }
            } else {
                handlePaymentFailed()
            }
        }
    }

    private fun handlePaymentMethodTapped() {
        sendCoordinatorEvent(
            PayWallV3CoordinatorEvent.PaymentMethodPicker(
                callback = object : PaymentMethodPickerFragment.PaymentMethodListener {
                    override fun onPaymentMethodSelected(
                        paymentMethod: PaymentMethod?,
                        typeCard: String,
                    ) {
                        // Only the card type with no existing method starts method creation. Other
                        // selections are ignored by this listener.
                        if (typeCard == CARD) {
                            if (paymentMethod == null) {
                                createPaymentMethod(typeCard)
                            }
                        }
                    }
                },
            ),
        )
    }

    /**
     * The entity is converted to the network plan type for analytics only.
     */
    internal fun handlePaymentSuccess(membershipPlanEntity: MembershipPlanEntity) {
        val membershipPlan = ObjectTypeAdapters.fromObjectTo<MembershipPlanEntity, MembershipPlan>(membershipPlanEntity)
        analytics.onMembershipStart(membershipPlan)
        sendCoordinatorEvent(
            PayWallV3CoordinatorEvent.ShowGenericDialog(
                DialogData(
                    icon = R.drawable.ic_membership_success,
                    title = "Welcome to membership!",
                    description = if (params?.isFromCheckout == true) "Please continue to complete your purchase." else "Thrilled to have you join our membership community! Enjoy delivering kindness, one card at a time!",
                    positiveCta = if (params?.isFromCheckout == true) "Continue with order" else "Thanks!",
                ),
            ) {
                // This runs on any tap of the success dialog, since the tap value is not checked.
                sendCoordinatorEvent(
                    PayWallV3CoordinatorEvent.ClosePayWall(
                        success = true,
                        shouldContinueFlow = true,
                    ),
                )
            },
        )
        // The bundle refresh starts at once and does not wait for the dialog tap.
        subscribeToRefreshBundles()
    }

    private fun isProductFlow(): Boolean {
        return params?.isProductFlow == true
    }

    /**
     * A fresh attempt clears any stored approved intent id. The 3DS retry keeps it. Plans and
     * promo code are read before the loading update.
     */
    internal suspend fun payThroughStripe(threeDSApprovedPayment: Boolean = false) {
        if (!threeDSApprovedPayment) {
            paymentRepository.setApprovedPaymentIntentId("")
        }
        val plans = currentViewState()?.plansDataEntities
        val stripePromoCode = currentViewState()?.stripePromoCode
        currentViewState()?.let { state ->
            updateViewState(
                state.copy(
                    isLoading = true,
                    dismissCta = dismissText,
                ),
            )
        }
        processInProgress = true
        // Payment only proceeds when the selected handle matches one of the loaded plan entities.
        // If no plans loaded, or the handle is not among them, nothing is charged and the
        // loading state is cleared again.
        mSelectedPlan?.let { planHandle ->
            plans?.find { it.handle == planHandle }?.let { selectedPlan ->
                calculateMembershipCost(selectedPlan, stripePromoCode) {
                    // The payment action runs in a new launch, outside this suspend call.
                    vmLaunch {
                        PayThroughStripeAction(this@MembershipPaywallViewModel, selectedPlan)()
                    }
                }
                // Returning here keeps the loading state on while the payment action runs. The
                // reset below is skipped.
                return
            }
        }
        // Reached when no plan is selected or the selected handle is not among the loaded plans.
        processInProgress = false
        currentViewState()?.let { state ->
            updateViewState(
                state.copy(
                    isLoading = false,
                    dismissCta = dismissText,
                ),
            )
        }
    }

    /**
     * Runs in the background. The token is overwritten each time it is fetched.
     */
    private fun refreshStripeToken() {
        vmLaunch {
            stripeToken = getStripePaymentMethodSetupTokenUseCase.getAction()
        }
    }

    /**
     * Runs the action on the IO dispatcher and returns its result, which may be null.
     */
    internal suspend fun setSelectedPaymentMethod(
        methodUuid: String,
        methodType: String,
        cardEnding: String,
    ): PaymentMethod? =
        withContext(Dispatchers.IO) {
            SetSelectedPaymentMethodAction(methodUuid, methodType, cardEnding, this@MembershipPaywallViewModel)()
        }

    /**
     * Each emission redraws the payment button with the current processInProgress value. Errors go
     * to RxV2ErrorHandler, and the subscription is handed to addDisposable.
     */
    private fun subscribeToMembershipPaymentData() {
        paymentRepositoryRefactored.getMembershipPaymentDataStream()
            .subscribe(
                { paymentData: MembershipPaymentData ->
                    updatePaymentButton(
                        paymentData,
                        processInProgress,
                    )
                },
                RxV2ErrorHandler(),
            ).apply(::addDisposable)
    }

    /**
     * The action runs on the IO dispatcher inside a view model launch.
     */
    private fun subscribeToRefreshBundles() {
        vmLaunch {
            withContext(Dispatchers.IO) {
                SubscribeToRefreshBundlesAction(this@MembershipPaywallViewModel)()
            }
        }
    }

    private fun updatePaymentButton(data: MembershipPaymentData, shouldLoading: Boolean) {
        // Matching is exact string comparison. "paypal" maps to PayPal, "androidpay" and
        // "googlepay" map to Google Pay, and any other value maps to card.
        val paymentType = when (data.paymentMethodType) {
            PAYPAL -> PaymentType.PayPalType
            ANDROIDPAY, GOOGLEPAY -> PaymentType.GooglePayType
            else -> PaymentType.CardType
        }
        // Only the card type gets CTA text from the formatter.
        val paymentUiData = if (paymentType == PaymentType.CardType) {
            PaymentUiData(
                paymentType,
                formatter.getPaymentCtaText(data),
            )
        } else {
            PaymentUiData(paymentType)
        }
        currentViewState()?.let { state ->
            updateViewState(
                state.copy(
                    isLoading = shouldLoading,
                    dismissCta = dismissText,
                    paymentData = paymentUiData,
                ),
            )
        }
    }

    /**
     * Plan selection only records the handle. The view state is not updated here.
     */
    override fun postAction(action: MembershipPaywallViewAction) {
        when (action) {
            is MembershipPaywallViewAction.OnPlanSelected -> mSelectedPlan = action.handle
            is MembershipPaywallViewAction.OnDismissTapped -> handleDismissTapped(action.isContinueWithCard)
            is MembershipPaywallViewAction.OnPaymentMethodTapped -> handlePaymentMethodTapped()
            is MembershipPaywallViewAction.OnPayTapped -> handlePayTapped()
            is MembershipPaywallViewAction.OnPaymentMethodCreated -> handlePaymentMethodCreated()
            is MembershipPaywallViewAction.OnApplyPromoCode -> fetchMembershipPlansPromoCode(action.stripePromoCode)
            // Reloads the plans without a code and does not resubscribe to payment data.
            MembershipPaywallViewAction.OnRemovePromoCode -> getMembershipPlan(planHandles)
        }
    }

    companion object {
        /**
         * Must match the key used when the paywall options are put into the saved state.
         */
        private const val INTENT_FREE_TRIAL_OPTIONS_KEY = "free_trial_options"
        private const val PRICE_PAYWALL_TYPE = "price_paywall_type"
        private const val FEATURE_GC_PAYWALL_TYPE = "feature_gc_paywall_type"
        private const val FEATURE_PC_PAYWALL_TYPE = "feature_pc_paywall_type"
        /**
         * Compared as exact strings with picker card types and stored payment method types.
         */
        private const val CARD = "card"
        private const val PAYPAL = "paypal"
        private const val ANDROIDPAY = "androidpay"
        private const val GOOGLEPAY = "googlepay"
    }
}
