/*
 * One-off actions that RelationshipSharedViewModel sends to the host screen; CloseActivity is
 * filled from selectedRelationshipUuid.
 */
package com.jalmevel.android.ui.address_book.relationship_flow

sealed class RelationshipSharedUiAction {
    data class CloseActivity(val relationshipHandle: String) : RelationshipSharedUiAction()
    object ShowCloseDialog : RelationshipSharedUiAction()
    object ResetDeleteState : RelationshipSharedUiAction()
    object StartAddManuallyFlow : RelationshipSharedUiAction()
}
