/*
 * Holds three separate states for the calendar screen. The month chips come with the selected
 * month. The event list comes with its selected event, title and empty-list text. The action
 * button has an enabled flag and its secondary label.
 */
package com.jalmevel.android.ui.address_book.events_calendar.main.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.address_book.event_reminders.Events.Event

sealed class EventsCalendarViewState : ViewState {
    data class Months(
        val monthsData: List<String>,
        val selectedMonth: String
    ) : EventsCalendarViewState()

    data class Events(
        val events: List<Event>,
        val selectedEvent: String = "",
        val titleText: String,
        val emptyText: String
    ) : EventsCalendarViewState()

    data class Cta(
        val shouldEnable: Boolean,
        val secondaryCtaText: String
    ) : EventsCalendarViewState()
}
