/*
 * Holds the values used to prefill the add-reminder form from a found calendar event. It is
 * Parcelable so it can be passed between Android components. toPrefill copies the event's id,
 * contact name, occasion and date into it.
 */
package com.jalmevel.android.ui.event_reminder.event.viewstate

import android.os.Parcelable
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderEvent
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalendarEventPrefill(
    val calendarEventId: Long,
    val name: String,
    val occasionName: String,
    val occasion: ReminderEvent.Occasion,
    val day: Int,
    val month: Int,
    val year: Int? = null
) : Parcelable {
    /**
     * Groups the date as day, month, year; the year may be null.
     */
    val selectedDate: Triple<Int, Int, Int?> get() = Triple(day, month, year)
}

fun CalendarFoundEvent.toPrefill(): CalendarEventPrefill {
    // The components are taken by position, so they are read as day, month and year in that order.
    val (day, month, year) = selectedDate
    return CalendarEventPrefill(
        calendarEventId = this.eventId,
        name = this.contactName,
        occasionName = this.occasion.label,
        occasion = this.occasion,
        day = day,
        month = month,
        year = year
    )
}
