/*
 * Events-found screen side effects; OpenAddReminder hands a CalendarEventPrefill onward for a new
 * reminder.
 */
package com.jalmevel.android.ui.event_reminder.event.viewstate

import com.jalmevel.android.core.base.viewmodel.SideEffect

sealed interface EventsFoundSideEffect : SideEffect {
    data class OpenAddReminder(val prefill: CalendarEventPrefill) : EventsFoundSideEffect
}
