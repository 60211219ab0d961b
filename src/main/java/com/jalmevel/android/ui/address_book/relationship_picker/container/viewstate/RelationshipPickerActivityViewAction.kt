/*
 * Sealed root for actions the relationship picker container can post.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.container.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class RelationshipPickerActivityViewAction : ViewAction {
}
