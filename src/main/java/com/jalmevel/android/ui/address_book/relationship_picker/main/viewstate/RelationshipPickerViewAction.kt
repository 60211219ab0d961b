/*
 * Defines the closed set of user inputs the relationship picker can send, each a ViewAction;
 * because the class is sealed, a when over it can cover every case without an else branch.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.main.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData

sealed class RelationshipPickerViewAction : ViewAction {

    data class Back(val popOnBack: Boolean = false) : RelationshipPickerViewAction()
    /**
     * The relationship is nullable, so a handler must accept a selection that carries no value.
     */
    data class RelationshipSelected(val relationship: RelationshipUiData?) : RelationshipPickerViewAction()
    object OnRelationshipLongClick : RelationshipPickerViewAction()
    object OnAddManuallyClicked : RelationshipPickerViewAction()
    data class OnDeleteClicked(val relationship: RelationshipUiData, val position: Int) : RelationshipPickerViewAction()
    object Save : RelationshipPickerViewAction()
    object Cancel : RelationshipPickerViewAction()
    data class CategorySelected(val it: RelationshipCategoryUiData) : RelationshipPickerViewAction()
}
