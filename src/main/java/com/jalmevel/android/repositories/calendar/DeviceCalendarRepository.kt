/*
 * Queries the calendar provider's instance table on the IO dispatcher, from now to DAYS_AHEAD days
 * ahead, and keeps one DeviceCalendarEvent per event id; eventDateCalendar then reduces one such
 * event to a local date. The two methods share only the application context, whose content
 * resolver runs the query.
 */
package com.jalmevel.android.repositories.calendar

import android.content.ContentUris
import android.content.Context
import android.provider.CalendarContract
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads the events of the device's calendars for the coming year, so birthdays and other occasions
 * kept there can become reminders. Without the calendar permission it finds none.
 */
@Singleton
class DeviceCalendarRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {

    data class DeviceCalendarEvent(
        val eventId: Long,
        val title: String,
        val calendarName: String,
        val begin: Long,
        val allDay: Boolean
    )

    /**
     * One entry per event, at its next occurrence, soonest first.
     */
    suspend fun getUpcomingEvents(): List<DeviceCalendarEvent> = withContext(Dispatchers.IO) {
        val now = System.currentTimeMillis()
        val uri = CalendarContract.Instances.CONTENT_URI.buildUpon().also {
            ContentUris.appendId(it, now)
            // At 365 days the window ends at now plus 31,536,000,000 ms.
            ContentUris.appendId(it, now + TimeUnit.DAYS.toMillis(DAYS_AHEAD))
        }.build()
        /**
         * The column order fixes the cursor indices 0 to 4 read below.
         */
        val projection = arrayOf(
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.CALENDAR_DISPLAY_NAME,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.ALL_DAY
        )
        val events = mutableListOf<DeviceCalendarEvent>()
        try {
            // A null cursor leaves the list empty; use closes the cursor even if a read throws.
            context.contentResolver.query(uri, projection, null, null, "${CalendarContract.Instances.BEGIN} ASC")
                ?.use { cursor ->
                    while (cursor.moveToNext()) {
                        events.add(
                            DeviceCalendarEvent(
                                eventId = cursor.getLong(0),
                                title = cursor.getString(1).orEmpty(),
                                calendarName = cursor.getString(2).orEmpty(),
                                begin = cursor.getLong(3),
                                allDay = cursor.getInt(4) == 1
                            )
                        )
                    }
                }
        } catch (e: SecurityException) {
            // Without read permission the query throws here, so the result is an empty list rather
            // than an error.
            Timber.w(e, "No permission to read the calendar")
        }
        /**
         * Rows arrive sorted by begin, so the first row kept for each eventId is the soonest: a
         * weekly event with instances on days 3 and 10 keeps day 3.
         */
        events.distinctBy { it.eventId }
    }

    /**
     * The event's day: all-day events are kept at midnight UTC, so their date is read in UTC.
     */
    fun eventDateCalendar(event: DeviceCalendarEvent): Calendar {
        // Read in the local zone, an all-day start at midnight UTC falls on the previous day west
        // of UTC, at 19:00 for UTC-5.
        val zone = if (event.allDay) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()
        val source = Calendar.getInstance(zone).apply { timeInMillis = event.begin }
        // clear zeroes the time fields, so the result is local midnight of the source's date.
        return Calendar.getInstance().apply {
            clear()
            set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH))
        }
    }

    private companion object {
        const val DAYS_AHEAD = 365L
    }
}
