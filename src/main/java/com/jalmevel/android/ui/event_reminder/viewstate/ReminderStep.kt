/*
 * Names the three steps of the reminder flow: prompt, form and confirmation.
 */
package com.jalmevel.android.ui.event_reminder.viewstate

enum class ReminderStep {
    INTRO,
    ADD_EVENT,
    SAVED
}
