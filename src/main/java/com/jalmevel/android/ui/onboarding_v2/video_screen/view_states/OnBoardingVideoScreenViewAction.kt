/*
 * User inputs for the video step: a continue tap and the video reaching its end.
 */
package com.jalmevel.android.ui.onboarding_v2.video_screen.view_states

import com.jalmevel.android.core.viewstate.ViewAction

sealed class OnBoardingVideoScreenViewAction : ViewAction {
    object OnContinueClicked : OnBoardingVideoScreenViewAction()
    object OnVideoFinished : OnBoardingVideoScreenViewAction()
}
