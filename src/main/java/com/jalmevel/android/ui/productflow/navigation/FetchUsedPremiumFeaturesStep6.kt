/*
 * Suspends and returns the used premium feature names from the coordinator's use case.
 */
package com.jalmevel.android.ui.productflow.navigation

internal suspend fun fetchUsedPremiumFeaturesStep6(coordinator: ProductFlowCoordinator): List<String> {
    return coordinator.getUsedPremiumFeaturesUseCase.getAction()
}
