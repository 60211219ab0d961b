/*
 * Publishes the GiftFlowSteps view state for step 1.
 */
package com.jalmevel.android.ui.gifting.browsing.viewmodel

import com.jalmevel.android.ui.gifting.browsing.viewstate.GiftsViewState

internal fun GiftsViewModel.giftFlowStepsBlock() {
        val screenParams = screenInitParams
        // The flag is true only when screenInitParams exists and isCardFlow is false; null params
        // give false.
        val stepOneTitle = GiftsViewState.GiftFlowSteps(
            screenParams?.isCardFlow == false,
            1
        )
        updateViewState(stepOneTitle)
    }
