/*
 * Runs a discounted membership paywall, from loading the plan through payment to closing the
 * screen. At creation it reads the launch options from saved state. If a plan handle is present,
 * it subscribes to the payment-data stream, which sets the pay button's state, and loads the plan
 * by handle, which then feeds a cost calculation that builds the main screen content. Pay-now runs
 * the payment use case, whose result leads to a PayPal or Google Pay token fetch, a card-adding
 * screen, a welcome dialog, or a retry dialog. Dismissing either closes the paywall at once or
 * first asks for confirmation in a dialog. The loaded plan is kept in a field so the success path
 * can report it to analytics.
 */
package com.jalmevel.android.ui.paywall.membership.discount.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.ui.paywall.membership.PayWallV3StringFormatter
import com.jalmevel.android.ui.paywall.membership.discount.viewstate.DiscountedPaywallViewAction
import com.jalmevel.android.ui.paywall.membership.discount.viewstate.DiscountedPaywallViewEvent
import com.jalmevel.android.ui.paywall.membership.discount.viewstate.DiscountedPaywallViewState
import com.jalmevel.android.ui.paywall.membership.navigation.PayWallV3CoordinatorEvent
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The saved-state handle is read once, to fill the launch options. The analytics interactor is
 * public, so other code can reach it as well as this view model.
 */
@HiltViewModel
@StabilityInferred(parameters = 0)
class DiscountedPaywallViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val membershipPaymentUseCase: MembershipPaymentUseCase,
    private val membershipCostCalculationUseCase: MembershipCostCalculationUseCase,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val formatter: PayWallV3StringFormatter,
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
    val analytics: FreeTrialPayWallV3AnalyticsInteractor,
    private val getUsedPremiumFeaturesUseCase: GetUsedPremiumFeaturesUseCase,
    private val productRepository: ProductRepositoryRefactored
): BaseViewModel<DiscountedPaywallViewState, DiscountedPaywallViewEvent, DiscountedPaywallViewAction>() {

    /**
     * Null until the lookup in getMembershipPlan finishes, and still null if no plan matches the
     * handle. While it is null, handlePaymentSuccess skips the membership-start analytics call.
     */
    private var mMembershipPlan: MembershipPlanEntity? = null

    /**
     * Read once under the key "free_trial_options" and may be null. When it is null, init starts
     * nothing, and later reads fall back: isProductFlow is treated as false, and the dismiss
     * analytics handle becomes an empty string.
     */
    private val data =
        savedStateHandle.get<FreeTrialPaywallActivityOptions>("free_trial_options")

    init {
        // Both the options and their plan handle must be present. Otherwise no stream
        // subscription, plan lookup or view analytics happen, and no view state is ever pushed.
        if (data != null && data.planHandle != null) {
            // The payment-data subscription does not depend on the plan lookup. The button state
            // can therefore arrive before, after or without the main content.
            subscribeToMembershipPaymentData()
            getMembershipPlan(data.planHandle as String)
            analytics.premiumMembershipPaywallViewed(data.planHandle,
                productRepository.currentProductHandle, null
            )
        }
    }

    /**
     * The value emitted by the cost calculation is ignored; its success only triggers building the
     * content from the selected plan through the formatter. An error goes to RxV2ErrorHandler
     * without any view state, so the content never appears.
     */
    private fun calculateMembershipCost(selectedMembership: MembershipPlanEntity) {
        val params = MembershipCostCalculationUseCase.Params(selectedMembership.uuid)
        membershipCostCalculationUseCase.getAction(params)
            .uiSubscribe({
                // The header image depends on whether this is the product flow, and that defaults
                // to false when the options are missing. The perk strings carry inline bold tags.
                val viewState = DiscountedPaywallViewState.PaywallData(
                    headerImage = formatter.getHeaderImageUrl(
                        isProductFlow = data?.isProductFlow ?: false,
                        plan = selectedMembership),
                    title = formatter.getDiscountedPaywallTitle(),
                    subtitle = "From just ${formatter.getDiscountPlanMonthlyPrice(selectedMembership)}",
                    totalPrice = formatter.getUnlimitedPlanTotalPrice(selectedMembership, true),
                    firstPerkText = "<b>2 Free</b> credits per month",
                    secondPerkText = "<b>Discounts</b> on card packs",
                    thirdPerkText = "<b>Exclusive</b> creative features",
                    forthPerkText = "<b>3 month</b> credit rollover",
                )
                updateViewState(viewState)
            }, RxV2ErrorHandler())
    }

    private fun getMembershipPlan(handle: String) {
        vmLaunch {
            mMembershipPlan = subscriptionRepository.getMembershipPlanByHandle(handle)
            // also returns the non-null plan, so the elvis branch runs only when the lookup
            // returns null. A missing plan therefore leads straight into the dismiss path rather
            // than an empty screen.
            mMembershipPlan?.also { calculateMembershipCost(it) } ?: handleNoThanksTapped()
        }
    }

    /**
     * Picks between closing at once and asking first. With options present and isProductFlow false
     * or null, the paywall closes with success false. With isProductFlow true, or with no options
     * at all, a confirmation dialog is shown instead.
     */
    private fun handleNoThanksTapped() {

        if (data != null && data.isProductFlow != true) {
            sendCoordinatorEvent(
                PayWallV3CoordinatorEvent.ClosePayWall(
                    success = false,
                    shouldContinueFlow = true
                )
            )
        } else {
            vmLaunch {
                val isLockedFeature = subscriptionRepository.experimentMembershipPremiumFeaturesLocked()
                val usedFeatures = getUsedPremiumFeaturesUseCase.getAction()

                // Features are removed only when the locked-features experiment is on and at least
                // one premium feature was used. For example, locked with an empty list gives
                // false. The same flag also chooses which dialog text the formatter builds.
                val removeFeatures = isLockedFeature && usedFeatures.isNotEmpty()

                val dialogData = if (isLockedFeature) {
                    formatter.getDialogDataForLockedFeatures(usedFeatures)
                } else {
                    formatter.getDialogDataForUnlockedFeatures(usedFeatures)
                }

                // The coordinator event and its tap callback are posted from the main dispatcher,
                // whatever context vmLaunch ran the lookups on.
                withContext(Dispatchers.Main) {
                    sendCoordinatorEvent(
                        PayWallV3CoordinatorEvent.ShowGenericDialog(dialogData) { tap ->
                            when (tap) {
                                // Positive and Outside taps only log a non-skip and leave the
                                // paywall open. Only Negative closes it.
                                DialogTap.Positive -> {
                                    analytics.viewDiscountedMembershipDismissAlert(
                                        skip = false
                                    )
                                }
                                // Logs a skip, then closes with success false and passes the
                                // removeFeatures value captured before the dialog opened.
                                DialogTap.Negative -> {
                                    analytics.viewDiscountedMembershipDismissAlert(
                                        skip = true
                                    )

                                    sendCoordinatorEvent(
                                        PayWallV3CoordinatorEvent.ClosePayWall(
                                            success = false,
                                            shouldRemoveFeatures = removeFeatures,
                                            shouldContinueFlow = true
                                        )
                                    )
                                }
                                DialogTap.Outside -> {
                                    analytics.viewDiscountedMembershipDismissAlert(
                                        skip = false
                                    )
                                }
                                else -> {}
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Shows the loading state first. Each later path is responsible for clearing it: the failure
     * and cancel handlers reset it, and so does the payment-data stream when it emits. The card
     * branch opens a card-adding screen; its OnPaymentMethodCreated action re-enters this method.
     * Both use-case errors and Failure results go to handlePaymentFailed.
     */
    private fun handlePayNowTapped() {
        updateViewState(DiscountedPaywallViewState.LoadingState(true))
        membershipPaymentUseCase.getAction()
            .uiSubscribe({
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
                        handlePaymentSuccess()
                    }
                    is MembershipPaymentUseCase.Result.Failure -> {
                        handlePaymentFailed()
                    }
                }
            }, RxV2ErrorHandler { handlePaymentFailed() })
    }

    /**
     * A cancel only clears loading, with no dialog, so the user stays on the paywall.
     */
    private fun handlePaymentCanceled() {
        vmLaunch { updateViewState(DiscountedPaywallViewState.LoadingState(false)) }
    }
    /**
     * The loading reset is launched asynchronously, while the dialog is sent right away. Retry
     * re-runs the payment from the start. Any other tap, including No thanks, goes to the dismiss
     * path, so repeated failures can loop through this dialog.
     */
    private fun handlePaymentFailed() {
        vmLaunch { updateViewState(DiscountedPaywallViewState.LoadingState(false)) }
        val paymentErrorDialog = DialogData(
            title = "Oops",
            description = "There was an error processing your payment. Please try again.",
            positiveCta = "Retry",
            negativeCta = "No thanks"
        )
        sendCoordinatorEvent(
            PayWallV3CoordinatorEvent.ShowGenericDialog(paymentErrorDialog) {
                when (it) {
                    DialogTap.Positive -> handlePayNowTapped()
                    else -> handleNoThanksTapped()
                }
            }
        )
    }
    /**
     * After a new payment method is created, the payment use case runs again from the start.
     */
    private fun handlePaymentMethodCreated() = handlePayNowTapped()
    private fun handlePaymentMethodTapped() {
        sendCoordinatorEvent(PayWallV3CoordinatorEvent.PaymentMethodPicker())
    }
    /**
     * The dialog callback ignores which tap happened. Any dismissal of the welcome dialog closes
     * the paywall with success true.
     */
    private fun handlePaymentSuccess() {
        mMembershipPlan?.also {
            analytics.onMembershipStart(ObjectTypeAdapters.fromObjectTo(it))
        }
        updateViewState(DiscountedPaywallViewState.SuccessPayment)
        val dialogData = DialogData(
            animation = "lottie-animations/animation_membership_welcome.json",
            title = "Welcome to membership",
            positiveCta = "Take me to cards"
        )
        sendCoordinatorEvent(
            PayWallV3CoordinatorEvent.ShowGenericDialog(dialogData) {
                sendCoordinatorEvent(PayWallV3CoordinatorEvent.ClosePayWall(
                    success = true,
                    shouldContinueFlow = true
                ))
            }
        )
    }
    /**
     * Price and currency are read from the repository's current membership payment data when the
     * token arrives, not when the payment began. A token error shows the retry dialog.
     */
    private fun startGPay() {
        paymentRepositoryRefactored.braintreeToken.uiSubscribe({
            updateViewEvent(
                DiscountedPaywallViewEvent.StartGPay(
                    token = it,
                    price = paymentRepositoryRefactored.membershipPaymentData.cashCost.totalCashCost,
                    currency = paymentRepositoryRefactored.membershipPaymentData.userCurrencyCode
                ))
        }, RxV2ErrorHandler { handlePaymentFailed() })
    }
    /**
     * Same as startGPay, but the event also marks the charge as recurring.
     */
    private fun startPayPal() {
        paymentRepositoryRefactored.braintreeToken.uiSubscribe({
            updateViewEvent(
                DiscountedPaywallViewEvent.StartPayPal(
                    token = it,
                    price = paymentRepositoryRefactored.membershipPaymentData.cashCost.totalCashCost,
                    recurringPayment = true,
                    currency = paymentRepositoryRefactored.membershipPaymentData.userCurrencyCode
                ))
        }, RxV2ErrorHandler { handlePaymentFailed() })
    }
    /**
     * Maps the method type to a button state: "paypal" gives the PayPal button, "androidpay" or
     * "googlepay" give the Google Pay button, and any other value gives the default button with
     * formatter text. This uses plain subscribe, unlike the uiSubscribe calls elsewhere. The
     * disposable is handed to addDisposable so it is tracked with the view model.
     */
    private fun subscribeToMembershipPaymentData() {
        val disposable = paymentRepositoryRefactored.getMembershipPaymentDataStream().subscribe({ paymentData ->
            val viewState = when(paymentData.paymentMethodType) {
                "paypal" -> DiscountedPaywallViewState.PayPalPaymentCta(
                    text = formatter.getPayPalPaymentCtaText()
                )
                "androidpay", "googlepay" -> DiscountedPaywallViewState.GPayPaymentCta(
                    text = formatter.getGPayPaymentCtaText()
                )
                else -> DiscountedPaywallViewState.DefaultPaymentCta(
                    text = formatter.getPaymentCtaText(paymentData)
                )
            }
            updateViewState(viewState)
            // Every emission also clears loading. This is what ends the spinner after a payment
            // attempt changes the method data.
            vmLaunch { updateViewState(DiscountedPaywallViewState.LoadingState(false)) }
        }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    /**
     * Entry point for all view actions. ClosePaywall closes with success true regardless of
     * payment. FaqTapped produces no effect here.
     */
    override fun postAction(action: DiscountedPaywallViewAction) {
        when (action) {
            is DiscountedPaywallViewAction.NoThanksTapped -> {
                // Logs the dismissal with the plan handle, or an empty string when the options or
                // handle are missing, before running the same dismiss path used when the plan is
                // missing and after a payment failure.
                analytics.dismissPaywallTapped(data?.planHandle ?: "")
                handleNoThanksTapped()
            }
            is DiscountedPaywallViewAction.PayNowTapped -> {
                handlePayNowTapped()
            }
            is DiscountedPaywallViewAction.PaymentMethodTapped -> {
                handlePaymentMethodTapped()
            }
            is DiscountedPaywallViewAction.OnPaymentMethodCreated -> handlePaymentMethodCreated()
            is DiscountedPaywallViewAction.OnPaymentMethodCanceled -> handlePaymentCanceled()
            is DiscountedPaywallViewAction.OnPaymentMethodFailed -> handlePaymentFailed()
            is DiscountedPaywallViewAction.TcsTapped -> sendCoordinatorEvent(PayWallV3CoordinatorEvent.OpenTcs)
            is DiscountedPaywallViewAction.ClosePaywall -> sendCoordinatorEvent(PayWallV3CoordinatorEvent.ClosePayWall(
                success = true,
                shouldContinueFlow = true
            ))
            is DiscountedPaywallViewAction.FaqTapped -> {}
        }
    }
}
