/*
 * Sealed root for one-off events the relationship picker container emits.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.container.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class RelationshipPickerActivityViewEvent : ViewEvent
