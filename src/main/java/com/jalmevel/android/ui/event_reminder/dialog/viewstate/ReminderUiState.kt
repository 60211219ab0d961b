/*
 * Data class holding the reminder dialog's current step, entered name, occasion, selected date,
 * error flags and calendar-event markers. Its defaults form the starting state that initial()
 * returns, and its helpers derive display text.
 */
package com.jalmevel.android.ui.event_reminder.dialog.viewstate

import com.jalmevel.android.core.base.viewmodel.UiState

data class ReminderUiState(
    val step: ReminderStep = ReminderStep.INTRO,
    val name: String = "",
    val occasion: ReminderEvent.Occasion = ReminderEvent.Occasion.BIRTHDAY,
    val occasionName: String = ReminderEvent.Occasion.BIRTHDAY.eventName(),
    // Triple(day, index into months, optional year)
    var selectedDate: Triple<Int, Int, Int?>? = null,
    val showNameError: Boolean = false,
    val showDateError: Boolean = false,
    val occasionNameError: Boolean = false,
    val isCalenderEventFlow: Boolean = false,
    val calendarEventId: Long? = null,
    val origin: String = ReminderOrigin.HOME_SCREEN.label,
) : UiState {

    /**
     * Trims the name, then keeps characters up to the first whitespace, so "  Ana Maria " gives
     * "Ana". A blank name gives "".
     */
    fun firstName(): String = name.trim().takeWhile { !it.isWhitespace() }

    /**
     * Formats the argument, not the field. The second value indexes months, so it must be in
     * range. For example, (5, 2, null) gives "5 " plus months[2], and a year is appended only when
     * present.
     */
    fun getDate(selectedDate: Triple<Int, Int, Int?>?, months: Array<String>): String {
        return if (selectedDate != null) {
            val third = selectedDate.third
            "${selectedDate.first} ${months[selectedDate.second]}" + (if (third != null) " $third" else "")
        } else {
            "Select date"
        }
    }

    companion object {
        fun initial() = ReminderUiState()
    }
}
