/*
 * Lists the taps and inputs the reminder view model handles. Data objects are plain taps, and data
 * classes carry the new value for one form field.
 */
package com.jalmevel.android.ui.event_reminder.viewstate

import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderEvent
import com.jalmevel.android.core.base.viewmodel.UiAction

sealed interface ReminderUiAction : UiAction {
    data object IntroAddReminderClicked : ReminderUiAction

    data class OccasionChanged(val occasion: ReminderEvent.Occasion) : ReminderUiAction

    data class OccasionNameChanged(val occasionName: String) : ReminderUiAction

    /**
     * The date is a triple of integers whose third part may be null, and it is stored unchanged as
     * selectedDate.
     */
    data class DateSelected(val selectedDate: Triple<Int, Int, Int?>) : ReminderUiAction

    data object AddAnotherReminderClicked : ReminderUiAction

    data object SaveReminderClicked : ReminderUiAction

    data class NameChanged(val value: String) : ReminderUiAction
}
