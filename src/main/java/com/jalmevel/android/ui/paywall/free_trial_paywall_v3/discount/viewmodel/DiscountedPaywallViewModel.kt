/*
 * Drives a discounted membership paywall. When built with a plan handle, it starts listening to
 * the payment-data stream, loads the plan by handle and logs a view event. The loaded plan feeds a
 * cost calculation whose completion publishes the paywall content, while the stream separately
 * publishes the payment button for the current method type. UI actions arrive through postAction
 * and lead to pay, decline, method-picking and close paths, which emit view states, GPay or PayPal
 * launch events, or coordinator events. mMembershipPlan is set by the plan load and read again on
 * payment success for analytics.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewmodel

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewstate.DiscountedPaywallViewAction
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewstate.DiscountedPaywallViewEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewstate.DiscountedPaywallViewState
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.navigation.PayWallV3CoordinatorEvent
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * With a null data argument the init block does nothing, so no plan is loaded, no stream is
 * observed and no view state is produced until an action is posted.
 */
class DiscountedPaywallViewModel @AssistedInject constructor(
    @Assisted private val data: DiscountedPaywallData?,
    private val membershipPaymentUseCase: MembershipPaymentUseCase,
    private val membershipCostCalculationUseCase: MembershipCostCalculationUseCase,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val formatter: PayWallV3StringFormatter,
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
    private val analytics: FreeTrialPayWallV3AnalyticsInteractor,
    private val getUsedPremiumFeaturesUseCase: GetUsedPremiumFeaturesUseCase,
    private val productRepository: ProductRepositoryRefactored
) : BaseViewModel<DiscountedPaywallViewState, DiscountedPaywallViewEvent, DiscountedPaywallViewAction>() {

    /**
     * Stays null if the handle lookup returns nothing; handlePaymentSuccess then skips the
     * membership-start analytics call.
     */
    private var mMembershipPlan: MembershipPlanEntity? = null

    /**
     * Values supplied through Factory.create: planHandle selects the plan to load, and
     * isProductFlow picks the header image and which decline path handleNoThanksTapped takes.
     */
    data class DiscountedPaywallData(
        val planHandle: String,
        val blockPremiumFeatures: Boolean,
        val isProductFlow: Boolean,
    )

    /**
     * The stream subscription starts before the plan fetch is launched, so the payment button can
     * arrive before or after the paywall content.
     */
    init {
        data?.planHandle?.let {
            subscribeToMembershipPaymentData()
            getMembershipPlan(it)
            analytics.premiumMembershipPaywallViewed(it, productRepository.currentProductHandle, null)
        }
    }

    private fun calculateMembershipCost(selectedMembership: MembershipPlanEntity) {
        val params = MembershipCostCalculationUseCase.Params(selectedMembership.uuid)
        // The value the cost calculation emits is not read; the state is built only from the
        // selected plan. Errors go to a default handler, so a failed calculation leaves the
        // paywall without content.
        uiSubscribe(membershipCostCalculationUseCase.getAction(params), {
            updateViewState(
                DiscountedPaywallViewState.PaywallData(
                    headerImage = formatter.getHeaderImageUrl(data?.isProductFlow ?: false, selectedMembership),
                    title = formatter.getDiscountedPaywallTitle(),
                    subtitle = "From just ${formatter.getDiscountPlanMonthlyPrice(selectedMembership)}",
                    totalPrice = formatter.getUnlimitedPlanTotalPrice(selectedMembership, true),
                    firstPerkText = "<b>2 Free</b> credits per month",
                    secondPerkText = "<b>Discounts</b> on card packs",
                    thirdPerkText = "<b>Exclusive</b> creative features",
                    forthPerkText = "<b>3 month</b> credit rollover"
                )
            )
        }, RxV2ErrorHandler())
    }

    private fun getMembershipPlan(handle: String) {
        vmLaunch {
            // A handle with no matching plan falls through to the decline path, so the screen ends
            // as if "No thanks" had been tapped, but without the dismiss analytics.
            mMembershipPlan = subscriptionRepository.getMembershipPlanByHandle(handle)
            mMembershipPlan?.let {
                calculateMembershipCost(it)
            } ?: run {
                handleNoThanksTapped()
            }
        }
    }

    private fun handleNoThanksTapped() {
        // When data is present and the flow is not a product flow, the paywall closes at once.
        // Otherwise, including when data is null, a confirmation dialog is built.
        when {
            data != null && data.isProductFlow.not() -> {
                sendCoordinatorEvent(PayWallV3CoordinatorEvent.ClosePayWall(success = false, shouldContinueFlow = true))
            }

            else -> vmLaunch {
                val currentValue = subscriptionRepository.experimentMembershipPremiumFeaturesLocked()
                val premiumFeaturesUsed = getUsedPremiumFeaturesUseCase.getAction()
                // Features are removed only when the experiment locks them and at least one was
                // used. For example, locked with an empty list gives false, and unlocked with two
                // used features also gives false.
                val shouldRemoveFeatures = currentValue && premiumFeaturesUsed.isNotEmpty()
                val dialogData = when {
                    currentValue -> formatter.getDialogDataForLockedFeatures(premiumFeaturesUsed)
                    else -> formatter.getDialogDataForUnlockedFeatures(premiumFeaturesUsed)
                }

                // Only the coordinator event is sent on the main dispatcher. The repository and
                // use-case calls above run wherever vmLaunch runs them.
                withContext(Dispatchers.Main) {
                    sendCoordinatorEvent(PayWallV3CoordinatorEvent.ShowGenericDialog(dialogData) {
                        when (it) {
                            // Positive keeps the user on the paywall and only logs the
                            // dismiss-alert event with false.
                            DialogTap.Positive -> {
                                analytics.viewDiscountedMembershipDismissAlert(false)
                            }

                            DialogTap.Negative -> {
                                analytics.viewDiscountedMembershipDismissAlert(true)
                                // Closes with success false, passing shouldRemoveFeatures as the
                                // second argument and true as the third.
                                sendCoordinatorEvent(PayWallV3CoordinatorEvent.ClosePayWall(false, shouldRemoveFeatures, true))
                            }

                            DialogTap.Outside -> {
                                analytics.viewDiscountedMembershipDismissAlert(false)
                            }

                            else -> Unit
                        }
                    })
                }
            }
        }
    }

    /**
     * Loading is switched on before the use case runs. Each result either starts a payment sheet,
     * opens card entry, or finishes through the success or failure paths, and a stream error is
     * treated like a Failure result.
     */
    private fun handlePayNowTapped() {
        updateViewState(DiscountedPaywallViewState.LoadingState(true))
        uiSubscribe(membershipPaymentUseCase.getAction(), {
            when (it) {
                is MembershipPaymentUseCase.Result.CreatePayPalMethod -> startPayPal()
                is MembershipPaymentUseCase.Result.CreateGPayMethod -> startGPay()
                is MembershipPaymentUseCase.Result.CreateCardMethod -> sendCoordinatorEvent(GlobalCoordinatorEvent.AddCardPaymentMethod)
                is MembershipPaymentUseCase.Result.Success -> handlePaymentSuccess()
                is MembershipPaymentUseCase.Result.Failure -> handlePaymentFailed()
            }
        }, RxV2ErrorHandler { handlePaymentFailed() })
    }

    private fun handlePaymentCanceled() {
        // Cancelling only clears the loading state; no dialog or analytics follow.
        vmLaunch {
            updateViewState(DiscountedPaywallViewState.LoadingState(false))
        }
    }

    /**
     * The loading state is cleared inside a launched coroutine, while the dialog event below is
     * sent directly from this call.
     */
    private fun handlePaymentFailed() {
        vmLaunch {
            updateViewState(DiscountedPaywallViewState.LoadingState(false))
        }
        val data = DialogData(
            title = "Oops",
            description = "There was an error processing your payment. Please try again.",
            positiveCta = "Retry",
            negativeCta = "No thanks",
        )

        sendCoordinatorEvent(PayWallV3CoordinatorEvent.ShowGenericDialog(data) {
            when (it) {
                DialogTap.Positive -> {
                    // Retry reruns the full pay flow, including switching loading back on.
                    handlePayNowTapped()
                }

                else -> {
                    // Any tap other than Positive is treated as declining, without the
                    // dismissPaywallTapped analytics that postAction logs for NoThanksTapped.
                    handleNoThanksTapped()
                }
            }
        })
    }

    private fun handlePaymentMethodCreated() {
        handlePayNowTapped()
    }

    private fun handlePaymentMethodTapped() {
        sendCoordinatorEvent(PayWallV3CoordinatorEvent.PaymentMethodPicker())
    }

    private fun handlePaymentSuccess() {
        mMembershipPlan?.let {
            // The stored entity is converted to the network plan model because onMembershipStart
            // takes that type.
            val plan = ObjectTypeAdapters.fromObjectTo<MembershipPlanEntity, MembershipPlan>(it)
            analytics.onMembershipStart(plan)
        }
        updateViewState(DiscountedPaywallViewState.SuccessPayment)
        sendCoordinatorEvent(
            PayWallV3CoordinatorEvent.ShowGenericDialog(
                dialogData = DialogData(
                    title = "Welcome to membership",
                    animation = "lottie-animations/animation_membership_welcome.json",
                    positiveCta = "Take me to cards"
                )
            ) {
                // The callback ignores which tap was made, so any interaction with the welcome
                // dialog closes the paywall as a success.
                sendCoordinatorEvent(PayWallV3CoordinatorEvent.ClosePayWall(success = true, shouldContinueFlow = true))
            }
        )

    }

    private fun startGPay() {
        // Price and currency are read from membershipPaymentData when the token arrives, not when
        // payment started. A token error leads to the payment-failed dialog.
        uiSubscribe(paymentRepositoryRefactored.braintreeToken, { token ->
            updateViewEvent(
                DiscountedPaywallViewEvent.StartGPay(
                    token = token,
                    price = paymentRepositoryRefactored.membershipPaymentData.cashCost.totalCashCost,
                    currency = paymentRepositoryRefactored.membershipPaymentData.userCurrencyCode
                )
            )
        }, RxV2ErrorHandler { handlePaymentFailed() })
    }

    private fun startPayPal() {
        // Same token flow as startGPay, with the request marked as a recurring payment for PayPal.
        uiSubscribe(paymentRepositoryRefactored.braintreeToken, { token ->
            updateViewEvent(
                DiscountedPaywallViewEvent.StartPayPal(
                    token = token,
                    price = paymentRepositoryRefactored.membershipPaymentData.cashCost.totalCashCost,
                    recurringPayment = true,
                    currency = paymentRepositoryRefactored.membershipPaymentData.userCurrencyCode
                )
            )
        }, RxV2ErrorHandler { handlePaymentFailed() })
    }

    private fun subscribeToMembershipPaymentData() {
        // Each emission replaces the payment button state: "paypal" maps to the PayPal button,
        // "googlepay" and "androidpay" both map to the GPay button, and any other type uses the
        // default text built from the emitted data.
        paymentRepositoryRefactored.getMembershipPaymentDataStream().subscribe({
            updateViewState(
                when (it.paymentMethodType) {
                    "paypal" -> {
                        val paymentCtaText = formatter.getPayPalPaymentCtaText()
                        DiscountedPaywallViewState.PayPalPaymentCta(paymentCtaText)
                    }

                    "googlepay", "androidpay" -> {
                        val paymentCtaText = formatter.getGPayPaymentCtaText()
                        DiscountedPaywallViewState.GPayPaymentCta(paymentCtaText)
                    }

                    else -> {
                        val paymentCtaText = formatter.getPaymentCtaText(it)
                        DiscountedPaywallViewState.DefaultPaymentCta(paymentCtaText)
                    }
                }
            )
            // Loading is cleared after every emission, so a refreshed payment method also ends a
            // pending spinner.
            vmLaunch {
                updateViewState(DiscountedPaywallViewState.LoadingState(false))
            }
        }, RxV2ErrorHandler()).also {
            // This stream is subscribed directly rather than through uiSubscribe, so its
            // disposable is registered with addDisposable here.
            addDisposable(it)
        }
    }

    override fun postAction(action: DiscountedPaywallViewAction) {
        when (action) {
            is DiscountedPaywallViewAction.NoThanksTapped -> {
                // With null data the dismiss event is logged with an empty plan handle.
                analytics.dismissPaywallTapped(data?.planHandle ?: "")
                handleNoThanksTapped()
            }

            is DiscountedPaywallViewAction.PayNowTapped -> handlePayNowTapped()
            is DiscountedPaywallViewAction.PaymentMethodTapped -> handlePaymentMethodTapped()
            is DiscountedPaywallViewAction.OnPaymentMethodCreated -> handlePaymentMethodCreated()
            is DiscountedPaywallViewAction.OnPaymentMethodCanceled -> handlePaymentCanceled()
            is DiscountedPaywallViewAction.OnPaymentMethodFailed -> handlePaymentFailed()
            is DiscountedPaywallViewAction.TcsTapped -> sendCoordinatorEvent(PayWallV3CoordinatorEvent.OpenTcs)
            is DiscountedPaywallViewAction.ClosePaywall -> sendCoordinatorEvent(PayWallV3CoordinatorEvent.ClosePayWall(success = true, shouldContinueFlow = true))
            else -> Unit
        }
    }

    /**
     * Assisted factory that supplies data at creation time; omitting it passes null, which leaves
     * the init block inert.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(
            data: DiscountedPaywallData? = null
        ): DiscountedPaywallViewModel
    }
}
