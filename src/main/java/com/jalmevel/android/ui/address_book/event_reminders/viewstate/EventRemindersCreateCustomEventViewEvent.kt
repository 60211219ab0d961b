/*
 * Lists the one-off events the screen is told to show: an exit dialog, a date picker opened on the
 * previous choice, or a result.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.ui.address_book.event_reminders.Events

sealed class EventRemindersCreateCustomEventViewEvent: ViewEvent {

    data class ShowExitDialog(val firstName: String?): EventRemindersCreateCustomEventViewEvent()

    data class ShowDatePicker(
        val lastSelectedDate: Int?,
        val lastSelectedMonth: Int?,
        val lastSelectedYear: Int?
    ): EventRemindersCreateCustomEventViewEvent()

    /**
     * `isDeleting` defaults to false, so only a deletion must set it, and `existingEvent` may be
     * null.
     */
    data class SetResult (val existingEvent: Events.Event?, val isDeleting: Boolean = false): EventRemindersCreateCustomEventViewEvent()
}
