/*
 * Closed set of one-off ViewEvent outputs for the anniversary screen: open a date picker, show an
 * exit dialog, or return a result.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.ui.address_book.event_reminders.Events

sealed class EventRemindersCreateAnniversaryViewEvent : ViewEvent {
    /**
     * Every field is nullable, so the picker can open with no previous selection.
     */
    data class ShowDatePicker(
        val lastSelectedDate: Int?,
        val lastSelectedMonth: Int?,
        val lastSelectedYear: Int?
    ) : EventRemindersCreateAnniversaryViewEvent()

    data class ShowExitDialog(val firstName: String?) : EventRemindersCreateAnniversaryViewEvent()

    /**
     * isDeleting is false when omitted.
     */
    data class SetResult(val existingEvent: Events.Event?, val isDeleting: Boolean = false) : EventRemindersCreateAnniversaryViewEvent()
}
