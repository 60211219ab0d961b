/*
 * Gathers the paywall inputs and passes them to the coordinator's membership paywall check, with
 * CheckGiftFlowBeforeReview as the next action.
 */
package com.jalmevel.android.ui.productflow.navigation

import kotlinx.coroutines.runBlocking

internal class CheckMembershipPaywallBeforeNext(
    private val coordinator: ProductFlowCoordinator,
) : () -> Unit {
    override fun invoke() {
        // runBlocking holds the calling thread until the suspend fetch returns, and any non-empty
        // feature list counts as premium use.
        val hasPremiumFeatures = runBlocking { fetchUsedPremiumFeaturesStep6(coordinator).isNotEmpty() }
        coordinator.checkMembershipPaywall(
            coordinator.currentEditorStep,
            hasPremiumFeatures,
            coordinator.accountRepositoryRefactored.isNewUser(),
            toDoNext = CheckGiftFlowBeforeReview(coordinator),
        )
    }
}
