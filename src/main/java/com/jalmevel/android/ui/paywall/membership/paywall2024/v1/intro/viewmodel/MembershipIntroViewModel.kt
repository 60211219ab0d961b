/*
 * Sets up the membership intro screen and routes its two buttons to paywall coordinator events.
 * The constructor reads the launch options from saved state and reduces them to a flow-type
 * string. The init block uses that string to publish one view state with CTA texts and a feature
 * list, then logs the view. On continue, the options are passed to the membership paywall. On
 * dismiss, either the paywall closes or, in feature-led flows where premium features were used, a
 * confirmation dialog is shown first.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.ui.paywall.membership.PayWallV3StringFormatter
import com.jalmevel.android.ui.paywall.membership.navigation.PayWallV3CoordinatorEvent
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.viewstate.MembershipIntroViewAction
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.viewstate.MembershipIntroViewEvent
import com.jalmevel.android.ui.paywall.membership.paywall2024.v1.intro.viewstate.MembershipIntroViewState
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class MembershipIntroViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val formatter: PayWallV3StringFormatter,
    private val getUsedPremiumFeaturesUseCase: GetUsedPremiumFeaturesUseCase,
    private val analytics: FreeTrialPayWallV3AnalyticsInteractor
) : BaseViewModel<MembershipIntroViewState, MembershipIntroViewEvent, MembershipIntroViewAction>() {

    /**
     * Nullable: when the "free_trial_options" entry is missing, the screen still renders with
     * default values, but continue does nothing.
     */
    private val params: FreeTrialPaywallActivityOptions? =
        savedStateHandle.get<FreeTrialPaywallActivityOptions>("free_trial_options")
    /**
     * Price-led wins over everything else. For example, isPriceLed2024Paywall = true with
     * isProductFlow = true still gives "price_paywall_type". isProductFlow = true with isGc =
     * false gives "feature_pc_paywall_type". Null options give "price_paywall_type".
     */
    private val flowType: String =
        if (params?.isPriceLed2024Paywall == true) {
            "price_paywall_type"
        } else {
            params?.let {
                // Only product flows are feature-led; isGc picks between the two feature types.
                if (it.isProductFlow) {
                    if (it.isGc) {
                        "feature_gc_paywall_type"
                    } else {
                        "feature_pc_paywall_type"
                    }
                } else {
                    "price_paywall_type"
                }
            } ?: "price_paywall_type"
        }

    /**
     * The view state is built once here; no later code in this class changes it.
     */
    init {
        updateViewState(
            MembershipIntroViewState(
                continueCta = formatter.getMembershipIntroContinueCta(),
                dismissCta = formatter.getMembershipIntroDismissCta(
                    isProductFlow = params?.isProductFlow == true,
                    isPc = flowType == "feature_pc_paywall_type"
                ),
                features = when (flowType) {
                    "feature_pc_paywall_type" ->
                        MembershipIntroViewState.FeaturesData.pcFeatures()

                    "feature_gc_paywall_type" ->
                        MembershipIntroViewState.FeaturesData.gcFeatures()

                    else -> MembershipIntroViewState.FeaturesData.pcFeatures()
                }
            )
        )
        // Fires on every construction of the view model.
        analytics.introFeatureViewed()
    }

    override fun postAction(action: MembershipIntroViewAction) {
        when (action) {
            is MembershipIntroViewAction.OnContinueTapped -> {
                // With null options, the tap is ignored and no event is sent.
                params?.let { sendCoordinatorEvent(PayWallV3CoordinatorEvent.MoveToMembershipPaywall(it)) }
            }

            is MembershipIntroViewAction.OnDismissTapped -> handleDismissTapped()
        }
    }

    private fun handleDismissTapped() {
        // Price-led flows close at once without checking used features.
        if (!isFeatureLedPaywallFlow()) {
            sendCoordinatorEvent(
                PayWallV3CoordinatorEvent.ClosePayWall(
                    success = false,
                    shouldContinueFlow = true
                )
            )
        } else {
            vmLaunch {
                // Runs inside vmLaunch, so the dismiss result arrives later than the tap.
                val usedFeatures = getUsedPremiumFeaturesUseCase.getAction()
                val shouldShowResetDialog = usedFeatures.isNotEmpty()
                // The dialog data is built even when the list is empty and no dialog will be
                // shown.
                val confirmationData = formatter.getDialogDataForLockedFeatures(
                    usedFeatures = usedFeatures,
                    usePurple = true
                )
                // Coordinator events are sent on the main dispatcher.
                withContext(Dispatchers.Main) {
                    // An empty feature list skips the dialog and closes directly, the same as the
                    // else branch below.
                    if (shouldShowResetDialog) {
                        sendCoordinatorEvent(
                            PayWallV3CoordinatorEvent.ShowGenericDialog(
                                dialogData = confirmationData,
                                tapCallback = {
                                    when (it) {
                                        // A positive tap only logs false and leaves the paywall
                                        // open.
                                        DialogTap.Positive -> {
                                            analytics.viewDiscountedMembershipDismissAlert(false)
                                        }

                                        // A negative tap logs true, then closes the paywall with
                                        // shouldRemoveFeatures set, so the used features are taken
                                        // away.
                                        DialogTap.Negative -> {
                                            analytics.viewDiscountedMembershipDismissAlert(true)
                                            sendCoordinatorEvent(
                                                PayWallV3CoordinatorEvent.ClosePayWall(
                                                    success = false,
                                                    shouldRemoveFeatures = true,
                                                    shouldContinueFlow = true,
                                                )
                                            )
                                        }
                                        // Tapping outside is logged like a positive tap and also
                                        // keeps the paywall open; any other tap type does nothing.
                                        DialogTap.Outside -> analytics.viewDiscountedMembershipDismissAlert(false)
                                        else -> Unit
                                    }
                                }
                            )
                        )
                    } else {
                        sendCoordinatorEvent(
                            PayWallV3CoordinatorEvent.ClosePayWall(
                                success = false,
                                shouldContinueFlow = true,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * True only for the two feature-led values chosen in the flowType initializer.
     */
    private fun isFeatureLedPaywallFlow() = flowType == "feature_pc_paywall_type" ||
        flowType == "feature_gc_paywall_type"
}
