/*
 * Maps each reminder occasion to its start icon and turns a calendar event prefill into a state
 * that opens at the add-event step. That state has every error cleared, and its origin stays at
 * the home-screen default.
 */
@file:JvmName("ReminderUiStateKt")

package com.jalmevel.android.ui.event_reminder.dialog.viewstate

import com.jalmevel.android.R
import com.jalmevel.android.ui.event_reminder.event.viewstate.CalendarEventPrefill

/**
 * The when is used as an expression, so it must cover every occasion, and adding one forces an
 * icon choice here.
 */
internal fun getStartIcon(type: ReminderEvent.Occasion): Int = when (type) {
    ReminderEvent.Occasion.ANNIVERSARY -> R.drawable.ic_event_reminders_anniversary
    ReminderEvent.Occasion.BIRTHDAY -> R.drawable.ic_event_reminders_birthday
    ReminderEvent.Occasion.CUSTOM -> R.drawable.ic_event_reminders_custom_event
}


// Builds the add-event ReminderUiState for a reminder prefilled from a calendar event.
internal fun CalendarEventPrefill.toPrefill(): ReminderUiState = ReminderUiState(
    step = ReminderStep.ADD_EVENT,
    name = name,
    occasion = occasion,
    occasionName = occasionName,
    selectedDate = selectedDate,
    showNameError = false,
    showDateError = false,
    occasionNameError = false,
    isCalenderEventFlow = true,
    calendarEventId = calendarEventId
)
