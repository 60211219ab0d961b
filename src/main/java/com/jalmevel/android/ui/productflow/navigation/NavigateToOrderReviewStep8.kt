/*
 * Suspends while it saves the GC message images, then sets the order review step, navigates to it,
 * shows its tooltip and logs checkout viewed.
 */
package com.jalmevel.android.ui.productflow.navigation

internal suspend fun navigateToOrderReviewStep8(coordinator: ProductFlowCoordinator) {
    // The save is awaited before the step changes and the navigation starts.
    coordinator.saveGcMessageImagesIfNeeded()
    coordinator.currentProductStep = ProductFlowStep.OrderReviewStep
    coordinator.navController?.navigate(
        coordinator.currentProductStep.destinationId,
        null,
        coordinator.currentProductStep.getDefaultNavigationOptions(),
    )
    coordinator.shouldShowStepsTooltip(coordinator.currentProductStep)
    coordinator.analyticsInteractor.checkoutViewed()
}
