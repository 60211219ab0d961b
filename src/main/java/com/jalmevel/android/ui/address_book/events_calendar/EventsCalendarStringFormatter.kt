/*
 * Builds the calendar's empty-state subtitle and its header title from string resources, based on
 * the month label it is given.
 */
package com.jalmevel.android.ui.address_book.events_calendar

import com.jalmevel.android.R
import com.jalmevel.android.utils.CarouselDatePicker
import com.jalmevel.android.utils.kotlin.getStringResource

import javax.inject.Inject

class EventsCalendarStringFormatter @Inject constructor() {

    fun getEmptyText(month: String): String {
        // A short month label is mapped to its full name by position. For example, the third entry
        // of MONTHS_SHORT picks MONTHS[2]. Any other label gets the generic subtitle.
        if (month in CarouselDatePicker.MONTHS_SHORT) {
            val index = CarouselDatePicker.MONTHS_SHORT.indexOf(month)
            val fullMonth = CarouselDatePicker.MONTHS[index]
            return getStringResource(R.string.events_calendar_empty_month_subtitle, fullMonth)
        } else {
            return getStringResource(R.string.events_calendar_empty_subtitle)
        }
    }

    fun getTitle(eventCount: Int, month: String): String {
        // Only the exact string "All" picks the all-events title. Any other value is passed in as
        // the month with the count.
        return if (month == "All") {
            getStringResource(R.string.events_calendar_title_all, eventCount)
        } else {
            getStringResource(R.string.events_calendar_title_month, month, eventCount)
        }
    }
}
