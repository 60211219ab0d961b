/*
 * Enumerates the places a reminder flow can start from, each with a display label.
 */
package com.jalmevel.android.ui.event_reminder.dialog.viewstate

enum class ReminderOrigin(val label: String) {
    HOME_SCREEN("HomeScreen"),
    REMINDER_SCREEN("Reminder Screen")
}
