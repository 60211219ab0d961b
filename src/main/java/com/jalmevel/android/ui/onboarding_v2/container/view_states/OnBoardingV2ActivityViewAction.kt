/*
 * Inputs to OnBoardingV2ActivityViewModel: a skip tap, or a new step with its position, total and
 * skip visibility.
 */
package com.jalmevel.android.ui.onboarding_v2.container.view_states

import com.jalmevel.android.core.viewstate.ViewAction

sealed class OnBoardingV2ActivityViewAction : ViewAction {
    object OnSkip : OnBoardingV2ActivityViewAction()
    data class OnProgressUpdated(val currentStep: Int, val totalSteps: Int, val hideSkip: Boolean) :
        OnBoardingV2ActivityViewAction()
}
