/*
 * Lists the states the relationship picker can render, each a ViewState carrying one piece of
 * screen data.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.main.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData

sealed class RelationshipPickerViewState : ViewState {

    /**
     * The default builds a new empty mutable list for each instance, so instances created without
     * arguments never share one list.
     */
    data class RelationshipCategoriesData(val data: MutableList<RelationshipCategoryUiData> = mutableListOf()) : RelationshipPickerViewState()
    data class RelationshipDescription(val show: Boolean) : RelationshipPickerViewState()
    data class Relationships(val relationships: List<RelationshipUiData>) : RelationshipPickerViewState()
    data class RelationshipDeleted(val position: Int) : RelationshipPickerViewState()
    data class SaveButtonEnabled(val isEnabled: Boolean) : RelationshipPickerViewState()

}
