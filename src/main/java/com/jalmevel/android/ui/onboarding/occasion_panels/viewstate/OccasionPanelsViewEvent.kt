/*
 * Lists the one-off outcomes sent back to the screen: starting a flow with a chosen theme, going
 * back, or opening themes described by ThemesScreenParams.
 */
package com.jalmevel.android.ui.onboarding.occasion_panels.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.themes.ThemesScreenParams

sealed class OccasionPanelsViewEvent : ViewEvent {

    data class StartGCFlow(val theme: ThemeItemUi) : OccasionPanelsViewEvent()
    object Back : OccasionPanelsViewEvent()

    data class StartThemesForTag(val params: ThemesScreenParams) : OccasionPanelsViewEvent()
}
