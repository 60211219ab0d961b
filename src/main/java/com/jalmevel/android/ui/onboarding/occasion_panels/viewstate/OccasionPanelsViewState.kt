/*
 * Models what the screen can render as a sealed set of states: a list of content tags, a see-more
 * button label, or a themes section built around a create-your-own block.
 */
package com.jalmevel.android.ui.onboarding.occasion_panels.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.blocks.entities.BlockUi
import com.jalmevel.android.ui.blocks.entities.ContentTagUi

sealed class OccasionPanelsViewState : ViewState {
    data class Tags(val tags: List<ContentTagUi>) : OccasionPanelsViewState()

    data class SeeMoreButton(val text: String) : OccasionPanelsViewState()

    data class Themes(val createYourOwnBlock: BlockUi) : OccasionPanelsViewState()
}
