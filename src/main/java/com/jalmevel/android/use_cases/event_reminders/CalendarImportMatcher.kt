/*
 * Decides whether an imported calendar event already exists as a reminder, and records imported
 * event ids. isAlreadyAdded checks three sources in order: the id set saved in EventReminderPrefs,
 * event ids on stored contacts' recipient events, and a match on contact name, occasion type and
 * day/month. Because the checks short-circuit, the address list is only read when the preference
 * lookup misses. markCalendarEventAdded writes to the same preference set that isAlreadyAdded
 * reads first.
 */
package com.jalmevel.android.use_cases.event_reminders

import com.jalmevel.android.prefs.EventReminderPrefs
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderEvent
import com.jalmevel.android.ui.event_reminder.event.viewstate.CalendarOccasionMatcher
import java.util.Calendar
import javax.inject.Inject

class CalendarImportMatcher @Inject constructor(
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val eventReminderPrefs: EventReminderPrefs
) {
    suspend fun isAlreadyAdded(
        calendarEventId: Long,
        title: String,
        occasion: ReminderEvent.Occasion,
        day: Int,
        month: Int
    ): Boolean {
        val eventIdString = calendarEventId.toString()
        return eventReminderPrefs.isCalendarImportEventAdded(eventIdString) ||
            existsByEventId(eventIdString) ||
            matchesExistingReminderByNameDateType(title, occasion, day, month)
    }

    fun markCalendarEventAdded(calendarEventId: Long) {
        eventReminderPrefs.addCalendarImportEventId(calendarEventId.toString())
    }

    private suspend fun existsByEventId(eventId: String): Boolean =
        addressRepositoryRefactored.getAllAddresses().any { address ->
            address.recipientEvents?.any { it.eventId == eventId } == true
        }

    private suspend fun matchesExistingReminderByNameDateType(
        title: String,
        occasion: ReminderEvent.Occasion,
        day: Int,
        month: Int
    ): Boolean {
        // A blank target must return early, because every name contains the empty string and would
        // match.
        val targetContact = normalize(CalendarOccasionMatcher.extractContactName(title, occasion))
        if (targetContact.isBlank()) return false

        return addressRepositoryRefactored.getAllAddresses().any { address ->
            val fullName = normalize(listOfNotNull(address.nickName, address.firstName, address.lastName).joinToString(" ").trim())
            // This is a substring test, so a target of "anna" matches "anna smith" and also
            // "joanna lee".
            fullName.contains(targetContact) &&
                address.recipientEvents?.any { event ->
                    occasion.lowercase.equals(event.type, ignoreCase = true) &&
                        event.startDate?.let { startSeconds ->
                            // startDate is stored in seconds
                            Calendar.getInstance().apply { timeInMillis = startSeconds.toLong() * 1000 }.let {
                                // Calendar.MONTH is zero-based, so the caller's month must be too
                                // (January = 0). The date is read in the device's default time
                                // zone.
                                it.get(Calendar.DAY_OF_MONTH) == day && it.get(Calendar.MONTH) == month
                            }
                        } == true
                } == true
        }
    }

    /**
     * Lowercases, trims and collapses whitespace runs, e.g. "  Anna   Smith " becomes "anna
     * smith".
     */
    private fun normalize(value: String): String = value.lowercase().trim().replace(Regex("\\s+"), " ")
}
