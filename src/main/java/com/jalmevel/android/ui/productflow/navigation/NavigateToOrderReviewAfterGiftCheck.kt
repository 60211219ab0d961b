/*
 * Moves the flow to order review, then runs the tooltip, feature video and checkout analytics
 * hooks.
 */
package com.jalmevel.android.ui.productflow.navigation

internal class NavigateToOrderReviewAfterGiftCheck(
    private val coordinator: ProductFlowCoordinator,
) : () -> Unit {
    override fun invoke() {
        // This is set first because the navigate call reads its destination and options from
        // currentProductStep. With a null navController the step still changes and the hooks still
        // run.
        coordinator.currentProductStep = ProductFlowStep.OrderReviewStep
        coordinator.navController?.navigate(
            coordinator.currentProductStep.destinationId,
            null,
            coordinator.currentProductStep.getDefaultNavigationOptions(),
        )
        coordinator.shouldShowStepsTooltip(coordinator.currentProductStep)
        coordinator.shouldShowFeatureVideo(coordinator.currentEditorStep)
        coordinator.analyticsInteractor.checkoutViewed()
    }
}
