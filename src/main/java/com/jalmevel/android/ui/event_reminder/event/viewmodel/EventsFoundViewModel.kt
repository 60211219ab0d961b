/*
 * Loads the device's calendar events when the view model is created and holds them in screen
 * state, along with loading and failure flags. User actions arrive through getAction. A retry runs
 * the load again. Tapping add on an event emits a side effect that carries that event's prefill. A
 * reminder saved from the import marks that event and its duplicates as having a local reminder.
 * State changes go through updateViewState, and one-off navigation goes through updateSideEffect.
 */
package com.jalmevel.android.ui.event_reminder.event.viewmodel

import androidx.lifecycle.viewModelScope
import com.jalmevel.android.core.base.viewmodel.ComposeBaseViewModel
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor
import com.jalmevel.android.ui.event_reminder.event.viewstate.EventsFoundSideEffect
import com.jalmevel.android.ui.event_reminder.event.viewstate.EventsFoundUiAction
import com.jalmevel.android.ui.event_reminder.event.viewstate.EventsFoundUiState
import com.jalmevel.android.ui.event_reminder.event.viewstate.toPrefill
import com.jalmevel.android.use_cases.event_reminders.GetDeviceCalendarEventsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class EventsFoundViewModel @Inject constructor(
    private val getDeviceCalendarEventsUseCase: GetDeviceCalendarEventsUseCase,
    private val eventRemindersAnalyticsInteractor: EventRemindersAnalyticsInteractor
) : ComposeBaseViewModel<EventsFoundUiState, EventsFoundUiAction, EventsFoundSideEffect>() {

    /**
     * Logs the screen view and starts the first load during construction, so the screen needs no
     * action to begin loading.
     */
    init {
        eventRemindersAnalyticsInteractor.eventsFoundScreenViewed("Calendar Import")
        loadEvents()
    }

    /**
     * Each call launches its own coroutine. Overlapping retries are not cancelled, and each one
     * writes its own result into the state.
     */
    private fun loadEvents() {
        viewModelScope.launch {
            // Clearing loadFailed here lets a retry hide the previous error while loading.
            updateViewState(uiState.value.copy(isLoading = true, loadFailed = false))
            runCatching { getDeviceCalendarEventsUseCase.getAction() }
                .onSuccess { events ->
                    updateViewState(
                        uiState.value.copy(
                            isLoading = false,
                            loadFailed = false,
                            events = events
                        )
                    )
                }.onFailure { e ->
                    Timber.e(e, "Failed to load device calendar events")
                    // On failure the existing events list is kept as it is; only the two flags
                    // change.
                    updateViewState(uiState.value.copy(isLoading = false, loadFailed = true))
                }
        }
    }

    override fun getInitialState(): EventsFoundUiState = EventsFoundUiState.initial()

    override fun getAction(
        action: EventsFoundUiAction,
        previousState: EventsFoundUiState
    ) {
        when (action) {
            EventsFoundUiAction.RetryClicked -> loadEvents()

            is EventsFoundUiAction.EventAddClicked -> {
                eventRemindersAnalyticsInteractor.eventsFoundAddTapped("eventFoundScreen")
                // If no event in the current list has that id, the tap is logged to analytics but
                // no side effect is emitted.
                val event = previousState.events.firstOrNull { it.eventId == action.eventId }
                    ?: return
                updateSideEffect(EventsFoundSideEffect.OpenAddReminder(event.toPrefill()))
            }

            is EventsFoundUiAction.ReminderSavedFromImport -> {
                // This is null when the id is not in the list. In that case the id comparison
                // below matches nothing, and only the duplicate check can mark events.
                val savedEvent =
                    previousState.events.firstOrNull { it.eventId == action.calendarEventId }
                // Mark the saved event and any duplicates of it as saved
                val updated = previousState.events.map { event ->
                    when {
                        event.eventId == action.calendarEventId ||
                            event.isDuplicateCalenderEvent(savedEvent) ->
                            event.copy(hasLocalReminder = true)
                        else -> event
                    }
                }
                // Events that don't match keep their previous hasLocalReminder value, so a
                // reminder already marked is never cleared here.
                updateViewState(previousState.copy(events = updated))
            }
        }
    }
}
