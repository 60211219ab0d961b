/*
 * Hands NavigateToOrderReviewAfterGiftCheck to the coordinator's gift-flow check as the action to
 * run next.
 */
package com.jalmevel.android.ui.productflow.navigation

internal class CheckGiftFlowBeforeReview(
    private val coordinator: ProductFlowCoordinator,
) : () -> Unit {
    override fun invoke() {
        coordinator.checkGiftFlowBeforeNext(NavigateToOrderReviewAfterGiftCheck(coordinator))
    }
}
