/*
 * Maps each reminder occasion to its start icon drawable; the when is exhaustive, so a new
 * occasion value needs its own branch here.
 */
@file:JvmName("ReminderUiStateKt")

package com.jalmevel.android.ui.event_reminder.viewstate

import com.jalmevel.android.R
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderEvent

fun getStartIcon(type: ReminderEvent.Occasion) = when (type) {
    ReminderEvent.Occasion.BIRTHDAY -> R.drawable.ic_event_reminders_birthday
    ReminderEvent.Occasion.ANNIVERSARY -> R.drawable.ic_event_reminders_anniversary
    ReminderEvent.Occasion.CUSTOM -> R.drawable.ic_event_reminders_custom_event
}
