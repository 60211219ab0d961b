package com.jalmevel.android.ui.productflow.navigation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.use_cases.rating.ShowRatingOrderCompleteUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

@StabilityInferred(parameters = 0)
class ProductFlowCoordinator(
    private val ratingOrderCompleteUseCase: ShowRatingOrderCompleteUseCase,
) : Coordinator() {

    /** Check for rating: ask the use case whether the rating dialog should be shown and, if so, launch it. */
    private suspend fun checkAndShowRatingDialog() {
        // Suspends until the use case emits; an error from it propagates to the caller.
        val shouldShow = ratingOrderCompleteUseCase.action.await()
        if (shouldShow) {
            // Read after the await, so a detached activity silently skips the dialog.
            val activity = activity ?: return
            // Tied to the activity's lifecycle so the dialog job is cancelled when it is
            // destroyed.
            activity.lifecycleScope.launch(CoroutineUtils.exceptionHandler) {
                showRatingDialog(activity, this@ProductFlowCoordinator)
            }
        }
    }

}
