/*
 * State of the trial screen: one variant with an optional relationship icon URL, a title, and two
 * panels, each with a title and description.
 */
package com.jalmevel.android.ui.onboarding_v2.trial_screen.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class OnBoardingV2TrialViewState : ViewState {
    data class TrialUiState(
        val relationIcon: String?,
        val title: String,
        val pcPanel: TrialPanelUiData,
        val gcPanel: TrialPanelUiData
    ) : OnBoardingV2TrialViewState() {
        data class TrialPanelUiData(
            val title: String,
            val description: String
        )
    }
}
