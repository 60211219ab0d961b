/*
 * Suspends until the activity is at least resumed, then opens the rating bottom sheet on the main
 * dispatcher.
 */
package com.jalmevel.android.ui.productflow.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.whenResumed
import com.jalmevel.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProductFlowCoordinator.showRatingDialogWhenResumed(
    activity: FragmentActivity,
) {
    activity.whenResumed {
        withContext(Dispatchers.Main) {
            // If navController is null, navigation is skipped without any error.
            navController?.navigate(R.id.ratingBottomSheetDialog)
        }
    }
}
