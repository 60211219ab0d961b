/*
 * Holds the two states this view can render: a full initial state with every display field, or a
 * partial update carrying only the date and next-event texts.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData

sealed class EventRemindersCreateAnniversaryViewState : ViewState {

    /**
     * Every field defaults to null except profilePictureImageUrl, which must always be passed,
     * even as null.
     */
    data class InitialState(
        val titleText: String? = null,
        val dateText: String? = null,
        val eventText: String? = null,
        val nextEventText: String? = null,
        val relationshipUiData: RelationshipUiData? = null,
        val profilePictureImageUrl: String?
    ) : EventRemindersCreateAnniversaryViewState()

    data class DateText(
        val dateText: String? = null,
        val nextEventText: String? = null
    ) : EventRemindersCreateAnniversaryViewState()
}
