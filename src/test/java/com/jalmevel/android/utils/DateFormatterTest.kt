package com.jalmevel.android.utils

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

/** Billing, delivery and birthday dates reach the screens through DateFormatter. */
class DateFormatterTest {

    @Test
    fun timestampsInSecondsOrMillisGiveTheSameDate() {
        // 14 November 2023, as the server sends it in seconds and as the app keeps it in millis.
        assertEquals(2023, DateFormatter(1_700_000_000L).currentYear)
        assertEquals(2023, DateFormatter(1_700_000_000_000L).currentYear)
    }

    @Test
    fun dayNumberSuffixes() {
        val expected = mapOf(1 to "st", 2 to "nd", 3 to "rd", 4 to "th", 11 to "th", 13 to "th", 21 to "st")
        expected.forEach { (day, suffix) -> assertEquals("day $day", suffix, DateFormatter.getDayNumberSuffix(day)) }
    }

    @Test
    fun birthdayCountdownRunsToTheNextBirthday() {
        fun birthdayIn(hours: Int) = Calendar.getInstance().apply {
            add(Calendar.HOUR_OF_DAY, hours)
            set(Calendar.YEAR, 1990)
        }
        // 3.5 days ahead: whole days plus one.
        assertEquals("In 4 days", DateFormatter(birthdayIn(84)).birthdayRemaining)
        // A day and a half ago: the next one is about a year away.
        assertEquals("In 12 months", DateFormatter(birthdayIn(-36)).birthdayRemaining)
    }
}
