/*
 * Inputs the reminder dialog receives: taps from the intro and save views, text and occasion
 * edits, a picked date, and the calendar permission outcome.
 */
package com.jalmevel.android.ui.event_reminder.dialog.viewstate

import com.jalmevel.android.core.base.viewmodel.UiAction

sealed interface ReminderUiAction : UiAction {
    data object SaveReminderClicked : ReminderUiAction
    data object AddAnotherReminderClicked : ReminderUiAction
    data object IntroAddReminderClicked : ReminderUiAction
    data object IntroQuickAddCalendarClicked : ReminderUiAction

    data class OccasionNameChanged(
        val occasionName: String
    ) : ReminderUiAction

    data class NameChanged(val value: String) : ReminderUiAction

    data class OccasionChanged(
        val occasion: ReminderEvent.Occasion
    ) : ReminderUiAction

    /**
     * Holds three integer date parts; the third is nullable, so a date may arrive without it.
     */
    data class DateSelected(
        val selectedDate: Triple<Int, Int, Int?>
    ) : ReminderUiAction

    /**
     * Delivers the system permission reply as a single granted flag.
     */
    data class CalendarPermissionResult(
        val granted: Boolean
    ) : ReminderUiAction
}
