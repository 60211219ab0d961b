/*
 * Events a picker screen sends to its coordinator: SetResult returns the chosen relationship's
 * UUID to the caller, and AddManually opens the add-relationship sheet.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.navigation

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.core.navigator.CoordinatorEvent

@StabilityInferred(parameters = 1)
sealed class RelationshipPickerCoordinatorEvent : CoordinatorEvent {
    data class SetResult(val relationshipUuid: String) : RelationshipPickerCoordinatorEvent()
    object AddManually : RelationshipPickerCoordinatorEvent()
}
