package com.jalmevel.android.utils

import android.content.Context
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.network.entities.server_objects.address.Address
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Which days a card can be posted on: not on Sundays and not on the holidays of the raw holidays
 * list (or, for a delivery country, not on its non-working dates), up to a year ahead.
 */
class PostageDateValidator {

    companion object {
        /**
         * How far ahead a postage date can be chosen.
         */
        private const val DAYS_AHEAD = 365

        private val holidays: TNHolidaysParser by lazy { TNHolidaysParser(ApplicationController.appContext) }

        /**
         * The first postage day at least [daysOffset] days after [calendar], at the same time of day.
         * The legacy editors also hand in a flag (always false) and the order's [addresses]; one
         * holidays list serves every recipient, so neither changes the result.
         */
        @JvmStatic
        @JvmOverloads
        @Suppress("UNUSED_PARAMETER")
        fun findNextValidPostageDate(calendar: Calendar, daysOffset: Int, flag: Boolean = false,
                                     addresses: List<Address> = emptyList()): Calendar {
            val date = calendar.clone() as Calendar
            date.add(Calendar.DAY_OF_YEAR, daysOffset)
            while (!isValidPostageDate(date)) {
                date.add(Calendar.DAY_OF_YEAR, 1)
            }
            return date
        }

        /**
         * The postage days from [start] on, for the date picker.
         */
        fun getValidPostageDatesList(start: Calendar): Array<Calendar> =
            daysFrom(start).filter { isValidPostageDate(it) }.toTypedArray()

        /**
         * The days from [initialDeliveryDate] on that are neither Sundays nor one of the
         * [nonWorkingDates] (yyyy-MM-dd) of the delivery country.
         */
        fun getWorkingPostageDatesList(initialDeliveryDate: Date, nonWorkingDates: List<String>): Array<Calendar> {
            val start = Calendar.getInstance().apply { time = initialDeliveryDate }
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            val offDays = nonWorkingDates.toSet()
            return daysFrom(start)
                .filter { it.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY && format.format(it.time) !in offDays }
                .toTypedArray()
        }

        /**
         * A scheduled card can be cancelled until the day it is to be posted.
         */
        fun enoughTimeToCancel(postageDate: Long?): Boolean {
            if (postageDate == null || postageDate <= 0) return false
            val postage = Calendar.getInstance().apply { timeInMillis = postageDate }
            val today = Calendar.getInstance()
            return postage.get(Calendar.YEAR) > today.get(Calendar.YEAR) ||
                (postage.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    postage.get(Calendar.DAY_OF_YEAR) > today.get(Calendar.DAY_OF_YEAR))
        }

        /**
         * Whether [date] is a postage day. The holidays list is the app's own, so [context]
         * changes nothing; the older expiry/postage date picker hands it in.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun isValidPostageDate(context: Context, date: Calendar): Boolean = isValidPostageDate(date)

        private fun isValidPostageDate(date: Calendar): Boolean =
            date.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY && !holidays.isDateAHoliday(date)

        private fun daysFrom(start: Calendar): List<Calendar> = (0 until DAYS_AHEAD).map { day ->
            (start.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, day) }
        }
    }
}
