/*
 * One-off events for the relationships screen, kept separate from its persistent view state.
 */
package com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_states

import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData

sealed class OnBoardingRelationshipsViewEvent : ViewEvent {
    /**
     * Carries a single relationship for the view to mark as picked.
     */
    data class SetRelationshipSelection(val relationshipUiData: RelationshipUiData) :
        OnBoardingRelationshipsViewEvent()
}
