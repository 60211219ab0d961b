/*
 * View states the relationships ViewModel posts: either the category list with an optional pick,
 * or the save button's enabled flag.
 */
package com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_states

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData

sealed class OnBoardingRelationshipsViewState : ViewState {
    /**
     * selectedRelationship is null on a fresh load and holds the cached pick when the list is
     * reposted.
     */
    data class RelationshipCategoriesData(
        val data: List<RelationshipCategoryUiData> = ArrayList(),
        val selectedRelationship: RelationshipUiData? = null
    ) : OnBoardingRelationshipsViewState()

    /**
     * True only while a non-null relationship is picked.
     */
    data class SaveButtonEnabled(val isEnabled: Boolean) : OnBoardingRelationshipsViewState()
}
