/*
 * Drives the free trial paywall screen. The assisted data is turned once, at construction, into
 * the initial view state, and actions from the view become coordinator events. Closing reports
 * success at once. Skipping either closes immediately, or first loads locked-feature and
 * used-feature information in a coroutine and shows a dialog whose negative tap closes the
 * paywall. Null data leaves the initial state unset.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewmodel

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.navigation.PayWallV3CoordinatorEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewstate.PaywallViewAction
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewstate.PaywallViewEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewstate.PaywallViewState
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaywallViewModel @AssistedInject constructor(
    @Assisted private val data: PaywallData?,
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
    private val getUsedPremiumFeaturesUseCase: GetUsedPremiumFeaturesUseCase,
    private val formatter: PayWallV3StringFormatter,
    internal val analytics: FreeTrialPayWallV3AnalyticsInteractor
) : BaseViewModel<PaywallViewState, PaywallViewEvent, PaywallViewAction>() {

    init {
        data?.let {
            val planHandles = data.planHandles ?: return@let
            // Close is disabled at the product flow's checkout step and whenever the flow is
            // neither product nor account. For example, isProductFlow=false with
            // isAccountFlow=false gives true, and isProductFlow=true with isCheckoutStep=false
            // gives false.
            val disableClose = (data.isProductFlow && data.isCheckoutStep) ||
                    (!data.isProductFlow && !data.isAccountFlow)
            // Premium features show only in the product flow before the checkout step.
            val showPremiumFeatures = (data.isProductFlow && !data.isCheckoutStep)
            updateViewState(
                PaywallViewState.PaywallUiData(
                    planHandles,
                    data.isAccountFlow,
                    showPremiumFeatures,
                    disableClose
                )
            )
        }
    }

    data class PaywallData(
        val planHandles: List<String>,
        val blockPremiumFeatures: Boolean,
        val isProductFlow: Boolean,
        val isCheckoutStep: Boolean,
        val isAccountFlow: Boolean
    )

    @AssistedInject.Factory
    interface Factory {
        /**
         * With the default null, init sets no view state and handleSkip skips its early return, so
         * it always takes the coroutine path.
         */
        fun create(data: PaywallData? = null): PaywallViewModel
    }

    private fun handleSkip() {
        // Outside the product flow a skip closes straight away, with no repository call and no
        // dialog.
        if (data != null && !data.isProductFlow) {
            sendCoordinatorEvent(PayWallV3CoordinatorEvent.ClosePayWall(success = false, shouldContinueFlow = true))
            return
        }

        vmLaunch {
            val premiumFeaturesLocked =
                subscriptionRepository.experimentMembershipPremiumFeaturesLocked()
            val featuresUsed = getUsedPremiumFeaturesUseCase.getAction()
            // Features are marked for removal only when the experiment locks them and at least one
            // was used. For example, locked with two used features gives true, while unlocked with
            // two used features gives false.
            val fromPaywallDiscount = premiumFeaturesLocked && featuresUsed.isNotEmpty()


            // With no used features there is nothing to warn about, so the paywall closes the same
            // way as an immediate skip.
            if (featuresUsed.isEmpty()) {
                sendCoordinatorEvent(
                    PayWallV3CoordinatorEvent.ClosePayWall(
                        success = false,
                        shouldContinueFlow = true
                    )
                )
            } else {
                // The dialog text depends on whether the premium features are locked.
                val dialogData = if (premiumFeaturesLocked) {
                    formatter.getDialogDataForLockedFeatures(featuresUsed)
                } else {
                    formatter.getDialogDataForUnlockedFeatures(featuresUsed)
                }

                // The dialog event is sent on the main dispatcher after the background lookups
                // finish.
                withContext(Dispatchers.Main) {
                    sendCoordinatorEvent(
                        PayWallV3CoordinatorEvent.ShowGenericDialog(dialogData) { tap ->
                            when (tap) {
                                // Positive and Outside taps only log false and leave the paywall
                                // open. Negative is the only tap that logs true and closes.
                                DialogTap.Positive ->
                                    analytics.viewDiscountedMembershipDismissAlert(false)

                                DialogTap.Negative -> {
                                    analytics.viewDiscountedMembershipDismissAlert(true)
                                    // shouldRemoveFeatures uses the fromPaywallDiscount value
                                    // captured before the dialog was shown.
                                    sendCoordinatorEvent(
                                        PayWallV3CoordinatorEvent.ClosePayWall(
                                            success = false,
                                            shouldRemoveFeatures = fromPaywallDiscount,
                                            shouldContinueFlow = true
                                        )
                                    )
                                }

                                DialogTap.Outside ->
                                    analytics.viewDiscountedMembershipDismissAlert(false)

                                else -> Unit
                            }
                        }
                    )
                }
            }
        }
    }

    override fun postAction(action: PaywallViewAction) {
        when (action) {
            is PaywallViewAction.OnClosePaywallTapped -> {
                // The close button reports success = true, whereas every skip path reports success =
                // false.
                sendCoordinatorEvent(
                    PayWallV3CoordinatorEvent.ClosePayWall(
                        success = true,
                        shouldContinueFlow = true
                    )
                )
            }

            is PaywallViewAction.OnSkipPaywallTapped -> {
                // Skip may suspend on repository work, so its close event can arrive some time
                // after the tap.
                handleSkip()
            }

            else -> Unit
        }
    }
}
