/*
 * Defines the closed set of screen states for the relationship flow, each subclass carrying one
 * value a view can render.
 */
package com.jalmevel.android.ui.address_book.relationship_flow

import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData

sealed class RelationshipUiState {
    data class RelationshipDescription(val show: Boolean) : RelationshipUiState()
    /**
     * The list is mutable and defaults to a fresh empty list for each instance.
     */
    data class RelationshipCategoriesData(val data: MutableList<RelationshipCategoryUiData> = mutableListOf()) : RelationshipUiState()
    data class SaveButtonEnabled(val isEnabled: Boolean) : RelationshipUiState()
    data class DeleteState(val enabled: Boolean) : RelationshipUiState()
    data class RelationshipDeleted(val position: Int) : RelationshipUiState()
}
