/*
 * Drives the paywall screen from the "free_trial_options" passed in saved state. At creation it
 * works out which of the back, close and skip controls to show and publishes them with the plan
 * handles as view state. postAction turns close and skip taps into coordinator events. A skip
 * outside the product flow closes at once. Inside it, the premium features already used decide
 * between closing at once and first showing a confirmation dialog, whose taps log analytics and
 * may close the paywall.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.ui.paywall.membership.PayWallV3StringFormatter
import com.jalmevel.android.ui.paywall.membership.navigation.PayWallV3CoordinatorEvent
import com.jalmevel.android.ui.paywall.membership.paywall.viewstate.PaywallViewAction
import com.jalmevel.android.ui.paywall.membership.paywall.viewstate.PaywallViewEvent
import com.jalmevel.android.ui.paywall.membership.paywall.viewstate.PaywallViewState
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class PaywallViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
    private val getUsedPremiumFeaturesUseCase: GetUsedPremiumFeaturesUseCase,
    private val formatter: PayWallV3StringFormatter,
    internal val analytics: FreeTrialPayWallV3AnalyticsInteractor
) :
    BaseViewModel<PaywallViewState, PaywallViewEvent, PaywallViewAction>() {

    /**
     * May be null when no options were passed; every flag below then falls back to false and the
     * handle list to empty.
     */
    private val params = savedStateHandle.get<FreeTrialPaywallActivityOptions>("free_trial_options")

    private val data = PaywallData(
        planHandles = params?.planHandles ?: listOf(),
        blockPremiumFeatures = true,
        isProductFlow = params?.isProductFlow ?: false,
        isCheckoutStep = params?.isFromCheckout ?: false,
        isAccountFlow = params?.isFromAccount ?: false
    )

    init {
        data.planHandles?.let {
            // && binds tighter than ||, so skip shows in two cases. One is the product flow at
            // checkout. The other is neither the product flow nor the account flow. A product flow
            // before checkout shows close instead, while an account flow outside the product flow
            // shows only back.
            val isAbleToSkip =
                (data.isProductFlow && data.isCheckoutStep || !data.isProductFlow && !data.isAccountFlow)
            val shouldDisplayLockLabels = data.isProductFlow && !data.isCheckoutStep
            updateViewState(
                PaywallViewState.PaywallUiData(
                    handles = it,
                    showBack = data.isAccountFlow,
                    showClose = shouldDisplayLockLabels,
                    showSkip = isAbleToSkip
                )
            )
        }
    }

    private fun handleSkip() {
        // Outside the product flow, skipping never looks at premium features and always continues
        // the flow.
        if (!data.isProductFlow) {
            sendCoordinatorEvent(PayWallV3CoordinatorEvent.ClosePayWall(success = false, shouldContinueFlow = true))
        } else {
            vmLaunch {
                val isExperimentMembershipPremiumDisplayEnabled =
                    subscriptionRepository.experimentMembershipPremiumFeaturesLocked()
                val usedPremiumFeatures = getUsedPremiumFeaturesUseCase.getAction()
                // This is only read in the non-empty branch below, where it reduces to the
                // experiment flag itself.
                val shouldRemovePremiumFeatureFromCart =
                    isExperimentMembershipPremiumDisplayEnabled && usedPremiumFeatures.isNotEmpty()
                // With no premium features used there is nothing to warn about, so the skip
                // behaves like the non-product case.
                if (usedPremiumFeatures.isEmpty()) {
                    sendCoordinatorEvent(PayWallV3CoordinatorEvent.ClosePayWall(success = false, shouldContinueFlow = true))
                } else {
                    // The experiment flag picks between the locked and unlocked wording of the
                    // same list of used features.
                    val alertData = if (isExperimentMembershipPremiumDisplayEnabled) {
                        formatter.getDialogDataForLockedFeatures(usedPremiumFeatures)
                    } else {
                        formatter.getDialogDataForUnlockedFeatures(usedPremiumFeatures)
                    }
                    // The dialog event is sent from the main dispatcher, whichever dispatcher ran
                    // the repository and use-case calls above.
                    withContext(Dispatchers.Main) {
                        sendCoordinatorEvent(
                            PayWallV3CoordinatorEvent.ShowGenericDialog(
                                dialogData = alertData
                            ) { tappedButton ->
                                when (tappedButton) {
                                    // Positive and outside taps only log a dismissal of false and
                                    // leave the paywall open. Only Negative closes it.
                                    DialogTap.Positive -> {
                                        analytics.viewDiscountedMembershipDismissAlert(false)
                                    }
                                    DialogTap.Negative -> {
                                        analytics.viewDiscountedMembershipDismissAlert(true)
                                        // Closing here continues the flow and carries the removal
                                        // flag, so used features are dropped from the cart only
                                        // when the experiment is on.
                                        sendCoordinatorEvent(
                                            PayWallV3CoordinatorEvent.ClosePayWall(
                                                success = false,
                                                shouldRemoveFeatures = shouldRemovePremiumFeatureFromCart,
                                                shouldContinueFlow = true
                                            )
                                        )
                                    }
                                    DialogTap.Outside -> {
                                        analytics.viewDiscountedMembershipDismissAlert(false)
                                    }
                                    else -> {
                                        // ignore
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Each tap action maps to exactly one handling path. Close emits its event synchronously,
     * while skip may suspend on lookups first.
     */
    override fun postAction(action: PaywallViewAction) {
        when (action) {
            is PaywallViewAction.OnClosePaywallTapped -> {
                // Close leaves the paywall unpaid and does not go on with the flow (the caller stays
                // where it opened the paywall), while every skip path goes on with it.
                sendCoordinatorEvent(PayWallV3CoordinatorEvent.ClosePayWall(success = false, clickedClosePayWall = true))
            }
            is PaywallViewAction.OnSkipPaywallTapped -> {
                handleSkip()
            }
        }
    }

    /**
     * A snapshot of the launch options, fixed when the view model is built and never changed
     * afterwards.
     */
    data class PaywallData(
        val planHandles: List<String>,
        val blockPremiumFeatures: Boolean,
        val isProductFlow: Boolean,
        val isCheckoutStep: Boolean,
        val isAccountFlow: Boolean
    )

}
