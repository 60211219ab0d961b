/*
 * Sealed set of add-relation states: category list, success with a relationship handle, a loading
 * flag, or an error carrying no data.
 */
package com.jalmevel.android.ui.address_book.relationship_flow

import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData

sealed class AddRelationUiState {
    data class RelationshipCategoriesData(val data: MutableList<RelationshipCategoryUiData> = mutableListOf()) : AddRelationUiState()
    data class SuccessState(val relationshipHandle: String) : AddRelationUiState()
    data class LoadingState(val show: Boolean) : AddRelationUiState()
    /**
     * A singleton object suffices because the error state holds no fields.
     */
    object ErrorState : AddRelationUiState()
}
