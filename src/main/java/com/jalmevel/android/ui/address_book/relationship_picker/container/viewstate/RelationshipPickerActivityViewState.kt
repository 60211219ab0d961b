/*
 * Sealed root for the relationship picker container's view states.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.container.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class RelationshipPickerActivityViewState : ViewState
