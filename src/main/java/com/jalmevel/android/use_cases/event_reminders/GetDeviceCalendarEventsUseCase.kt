/*
 * Builds the list of upcoming device-calendar events to offer for import, each tagged with a
 * detected occasion, a contact name taken from its title and whether a matching local reminder
 * already exists. Events and their dates come from DeviceCalendarRepository.
 * CalendarOccasionMatcher classifies each title, CalendarImportMatcher checks it against existing
 * reminders, and the results are packed into one CalendarFoundEvent per event.
 */
package com.jalmevel.android.use_cases.event_reminders

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.R
import com.jalmevel.android.repositories.calendar.DeviceCalendarRepository
import com.jalmevel.android.ui.event_reminder.event.viewstate.CalendarFoundEvent
import com.jalmevel.android.ui.event_reminder.event.viewstate.CalendarOccasionMatcher
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.utils.kotlin.getStringResource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class GetDeviceCalendarEventsUseCase @Inject constructor(
    private val deviceCalendarRepository: DeviceCalendarRepository,
    private val calendarImportMatcher: CalendarImportMatcher
) : CoroutineUseCase.NoParamUseCase<List<CalendarFoundEvent>> {

    override suspend fun getAction(): List<CalendarFoundEvent> {
        val events = deviceCalendarRepository.getUpcomingEvents()
        // One formatter serves every event; the pattern "d MMMM" turns 5 March into "5 March" in
        // the device language, with no year.
        val dateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
        return events.map { event ->
            val cal = deviceCalendarRepository.eventDateCalendar(event)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH is zero-based, so March is 2; this value goes to the duplicate check
            // and into selectedDate.
            val month = cal.get(Calendar.MONTH)
            val occasion = CalendarOccasionMatcher.detectOccasion(event.title)
            // The occasion must be detected first, because the name is extracted using it.
            val contactName = CalendarOccasionMatcher.extractContactName(event.title, occasion)
            val alreadyAdded = calendarImportMatcher.isAlreadyAdded(
                calendarEventId = event.eventId,
                title = event.title,
                occasion = occasion,
                day = day,
                month = month
            )
            // selectedDate holds the day and the zero-based month, with its third slot left null.
            CalendarFoundEvent(
                eventId = event.eventId,
                title = event.title,
                displayTitle = CalendarOccasionMatcher.formatDisplayTitle(event.title, occasion),
                dateLabel = dateFormat.format(cal.time),
                sourceLabel = formatSourceLabel(event.calendarName),
                occasion = occasion,
                contactName = contactName,
                selectedDate = Triple(day, month, null),
                hasLocalReminder = alreadyAdded
            )
        }
    }

    /**
     * A blank name, including one of only spaces, falls back to a generic calendar label;
     * otherwise the name is placed into the named-source string.
     */
    private fun formatSourceLabel(calendarName: String): String {
        return if (calendarName.isBlank()) {
            getStringResource(R.string.str_events_found_source_calendar)
        } else {
            getStringResource(R.string.str_events_found_source_named, calendarName)
        }
    }
}
