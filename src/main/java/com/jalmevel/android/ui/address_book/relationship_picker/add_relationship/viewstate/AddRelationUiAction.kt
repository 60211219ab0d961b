package com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.viewstate

/**
 * This sealed class represents all possible perform actions for the Add Relationship function
 */
sealed class AddRelationUiAction {
    /**
     * Carries whether the save button should be enabled; true enables it.
     */
    data class EnableSaveButton(val enable: Boolean) : AddRelationUiAction()
}
