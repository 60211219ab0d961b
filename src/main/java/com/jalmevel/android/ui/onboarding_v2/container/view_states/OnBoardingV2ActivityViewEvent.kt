/*
 * Event type for the onboarding host; a placeholder is its only case.
 */
package com.jalmevel.android.ui.onboarding_v2.container.view_states

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class OnBoardingV2ActivityViewEvent : ViewEvent {
    object PlaceholderEvent : OnBoardingV2ActivityViewEvent()
}
