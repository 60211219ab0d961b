/*
 * Sealed UI action whose single case says whether saving should be enabled.
 */
package com.jalmevel.android.ui.address_book.relationship_flow

sealed class AddRelationUiAction {
    data class EnableSaveButton(val enable: Boolean) : AddRelationUiAction()
}
