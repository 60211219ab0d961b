/*
 * Lists the inputs the occasion panels screen can send to its view model as a sealed hierarchy, so
 * a when over them can cover every case without an else branch.
 */
package com.jalmevel.android.ui.onboarding.occasion_panels.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi

sealed class OccasionPanelsViewAction : ViewAction {
    data class OnThemeSelected(val theme: ThemeItemUi) : OccasionPanelsViewAction()

    data class OccasionPanelTapped(val tag: ContentTagUi) :
        OccasionPanelsViewAction()

    /**
     * A singleton object, since going back carries no data.
     */
    object Back : OccasionPanelsViewAction()

    data class SeeMoreOrLessTapped(val text: String) : OccasionPanelsViewAction()
}
