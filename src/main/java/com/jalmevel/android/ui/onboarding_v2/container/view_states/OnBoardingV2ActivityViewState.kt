/*
 * The host's only state: progress text, percentage from the formatter, and whether skip is hidden.
 */
package com.jalmevel.android.ui.onboarding_v2.container.view_states

import com.jalmevel.android.core.viewstate.ViewState

sealed class OnBoardingV2ActivityViewState : ViewState {
    data class Progress(val progressText: String, val progressPercentage: Int, val hideSkip: Boolean) :
        OnBoardingV2ActivityViewState()
}
