/*
 * Launches navigateToOrderReviewStep7 on the activity's lifecycleScope with
 * CoroutineUtils.exceptionHandler. When the activity is null, nothing is launched.
 */
package com.jalmevel.android.ui.productflow.navigation

import androidx.lifecycle.lifecycleScope

import com.jalmevel.android.core.utils.CoroutineUtils

import kotlinx.coroutines.launch

internal class LaunchOrderReviewStep7(
    private val coordinator: ProductFlowCoordinator,
) : () -> Unit {
    override fun invoke() {
        coordinator.activity?.lifecycleScope?.launch(CoroutineUtils.exceptionHandler) {
            navigateToOrderReviewStep7(coordinator)
        }
    }
}
