package com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewstate

import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData

/**
 * This sealed class represents all possible UI states for the Add Relationship function
 */
sealed class AddRelationUiState {
    data class LoadingState(val show: Boolean) : AddRelationUiState()
    /**
     * Defaults to an empty list, so the data is never null when no categories are given.
     */
    data class RelationshipCategoriesData(val data: List<RelationshipCategoryUiData> = ArrayList()) : AddRelationUiState()
    data class SuccessState(val relationshipHandle: String) : AddRelationUiState()
    /**
     * Holds no details, so one shared instance serves every error.
     */
    object ErrorState : AddRelationUiState()
}
