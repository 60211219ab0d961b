/*
 * Suspends and returns the list from getUsedPremiumFeaturesUseCase.getAction() on the coordinator.
 */
package com.jalmevel.android.ui.productflow.navigation

internal suspend fun fetchUsedPremiumFeaturesStep7(coordinator: ProductFlowCoordinator): List<String> {
    return coordinator.getUsedPremiumFeaturesUseCase.getAction()
}
