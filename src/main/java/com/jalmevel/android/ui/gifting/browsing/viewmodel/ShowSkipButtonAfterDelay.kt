/*
 * Suspends for four seconds without blocking, then reveals the view model's skip button.
 */
package com.jalmevel.android.ui.gifting.browsing.viewmodel

import kotlinx.coroutines.delay

internal suspend fun GiftsViewModel.showSkipButtonAfterDelay() {
    delay(4000L)
    showSkipButton()
}
