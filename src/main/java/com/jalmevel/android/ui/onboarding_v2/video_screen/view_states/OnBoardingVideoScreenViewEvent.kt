/*
 * Event type for the video step; it declares no subtypes.
 */
package com.jalmevel.android.ui.onboarding_v2.video_screen.view_states

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class OnBoardingVideoScreenViewEvent : ViewEvent
