/*
 * Actions the trial screen sends to its view model; panel clicks carry a product type string.
 */
package com.jalmevel.android.ui.onboarding_v2.trial_screen.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class OnBoardingV2TrialViewAction : ViewAction {
    data class OnPanelClicked(val productType: String) : OnBoardingV2TrialViewAction()
}
