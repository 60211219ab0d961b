/*
 * Actions the events-found screen sends: adding an event by id, reporting a reminder saved from
 * import, and retrying.
 */
package com.jalmevel.android.ui.event_reminder.event.viewstate

import com.jalmevel.android.core.base.viewmodel.UiAction

sealed interface EventsFoundUiAction : UiAction {
    data class EventAddClicked(val eventId: Long) : EventsFoundUiAction
    data class ReminderSavedFromImport(val calendarEventId: Long) : EventsFoundUiAction
    data object RetryClicked : EventsFoundUiAction
}
