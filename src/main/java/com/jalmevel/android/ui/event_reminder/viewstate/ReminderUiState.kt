/*
 * Reminder screen state with defaults, plus helpers that format a picked date and take a first
 * name from the entered name.
 */
package com.jalmevel.android.ui.event_reminder.viewstate

import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderEvent
import com.jalmevel.android.core.base.viewmodel.UiState

data class ReminderUiState(
    val step: ReminderStep = ReminderStep.INTRO,
    val name: String = "",
    val occasion: ReminderEvent.Occasion = ReminderEvent.Occasion.BIRTHDAY,
    val occasionName: String = ReminderEvent.Occasion.BIRTHDAY.eventName(),
    var selectedDate: Triple<Int, Int, Int?>? = null,
    val showNameError : Boolean = false,
    val showDateError : Boolean = false,
    val occasionNameError : Boolean = false
) : UiState {

    companion object {
        fun initial() = ReminderUiState()
    }

    /**
     * Formats the passed triple, not the selectedDate field: (5, 0, null) gives "5 " plus
     * months[0], a non-null third is appended after a space, and null gives "Select date".
     */
    fun getDate(selectedDate: Triple<Int, Int, Int?>?, months: Array<String>): String {
        return selectedDate?.run {
            "${first} ${months[second]}${(third?.let { " $it" }) ?: ""}"
        } ?: "Select date"
    }

    fun firstName(): String {
        // A blank name yields an empty string.
        return name.trim().takeWhile { !it.isWhitespace() }
    }

}
