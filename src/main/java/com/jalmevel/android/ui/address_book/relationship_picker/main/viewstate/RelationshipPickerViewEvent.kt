/*
 * Lists the events the relationship picker emits, each a ViewEvent: showing the close dialog, or
 * reporting the initially selected relationship.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.main.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData

sealed class RelationshipPickerViewEvent : ViewEvent {

    object ShowCloseDialog : RelationshipPickerViewEvent()
    data class InitialRelationshipSelected(val relationshipUiData: RelationshipUiData) : RelationshipPickerViewEvent()
}
