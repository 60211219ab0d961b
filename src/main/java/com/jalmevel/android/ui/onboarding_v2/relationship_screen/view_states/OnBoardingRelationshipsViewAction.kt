/*
 * Actions the relationships view sends to its ViewModel through postAction.
 */
package com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_states

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData

sealed class OnBoardingRelationshipsViewAction : ViewAction {
    object SaveButtonClicked : OnBoardingRelationshipsViewAction()
    /**
     * A null relationship clears the pick and disables save.
     */
    data class RelationshipSelected(val relationship: RelationshipUiData?) :
        OnBoardingRelationshipsViewAction()
}
