/*
 * Actions for a relationship screen; SetRelationshipSelection carries the RelationshipUiData to
 * mark as selected.
 */
package com.jalmevel.android.ui.address_book.relationship_flow

import com.jalmevel.android.objecttypes.relationships.RelationshipUiData

sealed class RelationshipUiAction {
    data class SetRelationshipSelection(val relationshipUiData: RelationshipUiData) : RelationshipUiAction()
}
