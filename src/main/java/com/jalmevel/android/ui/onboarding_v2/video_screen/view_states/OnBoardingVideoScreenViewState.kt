/*
 * Screen states for the video step: the formatted welcome text, or the continue call to action.
 */
package com.jalmevel.android.ui.onboarding_v2.video_screen.view_states

import com.jalmevel.android.core.viewstate.ViewState

sealed class OnBoardingVideoScreenViewState : ViewState {
    object ShowContinueCta : OnBoardingVideoScreenViewState()
    data class WelcomeMessage(val message: String) : OnBoardingVideoScreenViewState()
}
