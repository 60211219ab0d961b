/*
 * Hands LaunchOrderReviewStep7 to the coordinator's gift-flow check as the action to run next.
 */
package com.jalmevel.android.ui.productflow.navigation

internal class CheckGiftFlowBeforeLaunch(
    private val coordinator: ProductFlowCoordinator,
) : () -> Unit {
    override fun invoke() {
        coordinator.checkGiftFlowBeforeNext(LaunchOrderReviewStep7(coordinator))
    }
}
