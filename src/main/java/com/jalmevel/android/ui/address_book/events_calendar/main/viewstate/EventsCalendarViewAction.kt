/*
 * Lists the actions the events calendar screen can send. Months and events are picked by their
 * identifier string. The done toggle carries the button text. The other actions carry no data.
 */
package com.jalmevel.android.ui.address_book.events_calendar.main.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class EventsCalendarViewAction : ViewAction {
    object Back : EventsCalendarViewAction()
    data class MonthSelected(val uuid: String) : EventsCalendarViewAction()
    data class EventSelected(val selectedUuid: String) : EventsCalendarViewAction()
    data class MarkAsDoneOrNotDone(val buttonText: String) : EventsCalendarViewAction()
    object AddReminder : EventsCalendarViewAction()
    object NewReminderAdded : EventsCalendarViewAction()
    object SendCard: EventsCalendarViewAction()
}
