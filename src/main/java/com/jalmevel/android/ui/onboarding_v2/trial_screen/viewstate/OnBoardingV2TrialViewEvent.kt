/*
 * Base type for one-off trial screen events; this file declares no subtypes.
 */
package com.jalmevel.android.ui.onboarding_v2.trial_screen.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class OnBoardingV2TrialViewEvent : ViewEvent
