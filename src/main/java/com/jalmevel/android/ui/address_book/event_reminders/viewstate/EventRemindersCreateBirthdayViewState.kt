/*
 * States for the create-birthday screen, sealed under ViewState: a full InitialState, and a
 * smaller DateText that carries only the two date strings.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData

sealed class EventRemindersCreateBirthdayViewState : ViewState {

    /**
     * Only profilePictureImageUrl has no default, so every constructor call must pass it, even
     * when the value is null.
     */
    data class InitialState(
        val titleText: String? = null,
        val dateText: String? = null,
        val eventText: String? = null,
        val nextEventText: String? = null,
        val relationshipUiData: RelationshipUiData? = null,
        val profilePictureImageUrl: String?,
    ) : EventRemindersCreateBirthdayViewState()

    data class DateText(
        val dateText: String? = null,
        val nextEventText: String? = null
    ) : EventRemindersCreateBirthdayViewState()
}
