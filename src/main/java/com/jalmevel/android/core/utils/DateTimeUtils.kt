package com.jalmevel.android.core.utils

import androidx.compose.runtime.internal.StabilityInferred
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

@StabilityInferred(parameters = 1)
object DateTimeUtils {

    /**
     * Never returns null: a null, blank or unparseable input gives the current time instead, so
     * callers cannot tell a bad value from "now".
     */
    fun parseDate(date: String?, pattern: String = "yyyy-MM-dd", locale: Locale = Locale.getDefault()): Date {
        return if (!date.isNullOrBlank()) {
            val simpleDateFormat = SimpleDateFormat(pattern, locale)
            try {
                val result: Date = simpleDateFormat.parse(date)
                result
            } catch (e: Exception) {
                e.printStackTrace()
                Date()
            }
        } else {
            Date()
        }
    }

    fun getCurrentEventTime(): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        return simpleDateFormat.format(Date())
    }

    /**
     * expiryDate must be in epoch seconds, because now() divides milliseconds by 1000.
     */
    fun hasExpired(expiryDate: Long): Boolean {
        return expiryDate < now()
    }

    /**
     * timestamp is in milliseconds, unlike now() and hasExpired, which use seconds.
     */
    fun formatTimestampToDate(timestamp: Long, pattern: String = "yyyy-MM-dd HH:mm:ss", locale: Locale = Locale.getDefault()): String {
        return SimpleDateFormat(pattern, locale).format(Date(timestamp))
    }

    /**
     * Returns null when the input does not parse, e.g. "2024-10-03" gives "Thursday 3rd October"
     * in an English locale.
     */
    fun formatDate(dateString: String): String? {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = try {
            inputFormat.parse(dateString)
        } catch (e: Exception) {
            Timber.e(e)
            return null
        } ?: return null

        val calendar = Calendar.getInstance()
        calendar.time = date
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Get the day of the week (e.g., "Thursday")
        val dayOfWeekFormat = SimpleDateFormat("EEEE", Locale.getDefault())
        val dayOfWeek = dayOfWeekFormat.format(date)

        // Get the month (e.g., "October")
        val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
        val month = monthFormat.format(date)

        // Get the day with ordinal suffix (e.g., "3rd")
        val suffix = getDayNumberSuffix(day)
        val dayWithSuffix = "$day$suffix"

        // Combine everything into the desired format
        return "$dayOfWeek $dayWithSuffix $month"
    }


    /**
     * 0 and 1 return fixed words; any other value, negative included, moves the caller's calendar
     * by that many days.
     */
    fun getHumanizedDateInfo(totalDays: Int, calendar: Calendar): String {
        return when (totalDays) {
            0 -> "today"
            1 -> "tomorrow"
            else -> {
                // Add 'totalDays' days to the calendar instance
                calendar.add(Calendar.DAY_OF_MONTH, totalDays)

                // Format the date to get the day of the week
                val dateFormat = SimpleDateFormat("EEEE", Locale.getDefault())
                // Uses the calendar's zone so the weekday matches the DAY_OF_MONTH read from the
                // same calendar.
                dateFormat.timeZone = calendar.getTimeZone()
                val dayOfWeek = dateFormat.format(calendar.getTime()) // e.g., "Thursday"

                // Get the day of the month
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val suffix = getDayNumberSuffix(day)

                // Return the formatted string (e.g., "Thursday 30th")
                dayOfWeek.toString() + " " + day + suffix
            }
        }
    }

    /**
     * Seconds, not milliseconds.
     */
    fun now(): Long {
        return System.currentTimeMillis() / 1000
    }

    fun isNonWorkingDay(calendar: Calendar, nonWorkingDays: List<Date>): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Both sides are formatted in the calendar's zone, so only the date counts, not the time
        // of day.
        dateFormat.timeZone = calendar.timeZone
        val deliveryDateString = dateFormat.format(calendar.time)

        return nonWorkingDays.any {
            val nonWorkingDateString = dateFormat.format(it)
            nonWorkingDateString == deliveryDateString
        }
    }

    fun isWeekend(calendar: Calendar): Boolean {
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY
    }

    fun isTomorrowOrDayAfter(dateToCheck: Calendar): Boolean {
        // Get tomorrow's date
        val tomorrow = Calendar.getInstance()
        // add() rolls over month and year, e.g. 31 December plus one is 1 January, hence YEAR is
        // compared too.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1)

        // Get the day after tomorrow's date
        val dayAfter = Calendar.getInstance()
        dayAfter.add(Calendar.DAY_OF_MONTH, 2)

        // Check if dateToCheck is the same day as tomorrow
        val isTomorrow = tomorrow.get(Calendar.YEAR) == dateToCheck.get(Calendar.YEAR) &&
                tomorrow.get(Calendar.MONTH) == dateToCheck.get(Calendar.MONTH) &&
                tomorrow.get(Calendar.DAY_OF_MONTH) == dateToCheck.get(Calendar.DAY_OF_MONTH)

        // Check if dateToCheck is the same day as the day after tomorrow
        val isDayAfter = dayAfter.get(Calendar.YEAR) == dateToCheck.get(Calendar.YEAR) &&
                dayAfter.get(Calendar.MONTH) == dateToCheck.get(Calendar.MONTH) &&
                dayAfter.get(Calendar.DAY_OF_MONTH) == dateToCheck.get(Calendar.DAY_OF_MONTH)

        // Return true if either condition is met
        return isTomorrow || isDayAfter
    }

    private fun getDayNumberSuffix(day: Int): String {
        // 11, 12 and 13 take "th", so this must run before the last-digit check, e.g. 12 gives
        // "th" and 22 gives "nd".
        if (day in 11..13) {
            return "th"
        }
        return when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

}
