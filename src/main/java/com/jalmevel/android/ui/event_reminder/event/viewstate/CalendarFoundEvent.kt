/*
 * Holds one calendar event as a card's view state, with its detected occasion and contact name,
 * and decides whether two such events count as duplicates.
 */
package com.jalmevel.android.ui.event_reminder.event.viewstate

import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderEvent

data class CalendarFoundEvent(
    val eventId: Long,
    val title: String,
    val displayTitle: String, // With balloons and formatting for card display
    val dateLabel: String,
    val sourceLabel: String,
    val occasion: ReminderEvent.Occasion,
    val contactName: String,
    val selectedDate: Triple<Int, Int, Int?>,
    val hasLocalReminder: Boolean = false, // Whether user has existing local reminder for this contact
) {
    /**
     * Returns false for null; otherwise true when title, displayTitle, dateLabel, occasion,
     * contactName and selectedDate all match, so events differing only in eventId, sourceLabel or
     * hasLocalReminder count as duplicates.
     */
    fun isDuplicateCalenderEvent(calenderEvent: CalendarFoundEvent?) =
        calenderEvent?.let {
            (title == it.title && displayTitle == it.displayTitle && dateLabel == it.dateLabel && occasion == it.occasion && contactName == it.contactName && selectedDate == it.selectedDate)
        } == true
}
