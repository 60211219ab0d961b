package com.jalmevel.android.ui.event_reminder.event.viewstate

import com.jalmevel.android.core.base.viewmodel.UiState

/**
 * UI state for the "events found" screen. Holds the list of found calendar events,
 * plus loading + load-failed flags.
 */
data class EventsFoundUiState(
    val isLoading: Boolean = false,
    val loadFailed: Boolean = false,
    val events: List<CalendarFoundEvent> = emptyList(),
) : UiState {
    companion object {
        /**
         * Starting state, identical to all defaults: not loading, no failure, no events.
         */
        fun initial() = EventsFoundUiState()
    }
}
