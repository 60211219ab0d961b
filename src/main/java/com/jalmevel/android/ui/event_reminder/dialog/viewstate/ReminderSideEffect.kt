/*
 * One-shot events the reminder dialog emits to its host: a calendar permission request and its
 * outcome, an add-another tap, and a save from import.
 */
package com.jalmevel.android.ui.event_reminder.dialog.viewstate

import com.jalmevel.android.core.base.viewmodel.SideEffect

sealed interface ReminderSideEffect : SideEffect {
    data object RequestCalenderPermission : ReminderSideEffect
    data object AddAnotherReminderTapped : ReminderSideEffect

    data object CalendarPermissionGranted : ReminderSideEffect
    data object CalendarPermissionDenied : ReminderSideEffect

    /**
     * The event id is nullable, so receivers must handle an imported save without one.
     */
    data class ReminderSavedFromImport(
        val calendarEventId: Long?
    ) : ReminderSideEffect
}
