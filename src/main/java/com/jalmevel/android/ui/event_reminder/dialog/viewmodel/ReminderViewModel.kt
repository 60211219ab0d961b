/*
 * Drives a reminder dialog that moves from INTRO to ADD_EVENT to SAVED. UI actions arrive through
 * getAction, which either replaces ReminderUiState via updateViewState or emits one-off
 * ReminderSideEffect values, and logs analytics along the way. The save action validates the form
 * and then, in viewModelScope, builds a recipient from the chosen ReminderEvent and passes it to
 * the save use case. onStepViewed reports analytics for each displayed step, and setInitialState
 * replaces the state that getInitialState hands back.
 */
package com.jalmevel.android.ui.event_reminder.dialog.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.jalmevel.android.core.base.viewmodel.ComposeBaseViewModel
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderEvent
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderSideEffect
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderStep
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderUiAction
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderUiState
import com.jalmevel.android.use_cases.event_reminders.CalendarImportMatcher
import com.jalmevel.android.use_cases.event_reminders.SaveContactAndEventReminderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReminderViewModel @Inject constructor(
        private val remindersAnalyticsInteractor: EventRemindersAnalyticsInteractor,
        private val saveContactAndEventReminderUseCase: SaveContactAndEventReminderUseCase,
        private val calendarImportMatcher: CalendarImportMatcher,
) : ComposeBaseViewModel<ReminderUiState, ReminderUiAction, ReminderSideEffect>() {

    override fun getInitialState(): ReminderUiState {
        return cachedInitialState
    }

    /**
     * Starts as ReminderUiState.initial() and holds whatever setInitialState last stored.
     */
    private var cachedInitialState: ReminderUiState = ReminderUiState.initial()

    /**
     * Works only from the uiState argument, not uiState.value, so edits made while the coroutine
     * runs do not change what is saved or the state written at the end.
     */
    private fun addNewReminderWithContact(uiState: ReminderUiState) {

        remindersAnalyticsInteractor.saveReminderTapped("addReminderDrawer")
        viewModelScope.launch {
            // Each Occasion value maps to one ReminderEvent, whose fields are then filled from the
            // form.
            val eventItem = when (uiState.occasion) {
                ReminderEvent.Occasion.BIRTHDAY -> ReminderEvent.birthdayEvent
                ReminderEvent.Occasion.ANNIVERSARY -> ReminderEvent.anniversaryEvent
                ReminderEvent.Occasion.CUSTOM -> ReminderEvent.customEvent
            }
            eventItem.eventText = uiState.occasionName
            eventItem.selectedDate = uiState.selectedDate
            eventItem.fullName = uiState.name
            // eventId is only set when a calendar id exists, so manual reminders keep the chosen
            // event's existing eventId.
            if (uiState.calendarEventId != null) {
                eventItem.eventId = uiState.calendarEventId.toLong().toString()
            }
            val recipient = eventItem.toRecipientAddressUi()
            // The SAVED step below is set only after this call returns inside the coroutine.
            saveContactAndEventReminderUseCase.getAction(
                    SaveContactAndEventReminderUseCase.Params(recipient))
            // Only the calendar-import flow with an id marks the calendar event as added and tells
            // the UI which one; for id 7 the effect carries 7.
            if (uiState.isCalenderEventFlow && uiState.calendarEventId != null) {
                calendarImportMatcher.markCalendarEventAdded(uiState.calendarEventId)
                updateSideEffect(ReminderSideEffect.ReminderSavedFromImport(uiState.calendarEventId))
            }
            // Copies the snapshot taken at save time, so it overwrites any newer field values with
            // the saved ones.
            updateViewState(uiState.copy(step = ReminderStep.SAVED))
        }
    }

    /**
     * Analytics depend on the flow. In the calendar flow, ADD_EVENT reports "eventFoundScreen" and
     * SAVED reports "Calendar Import"; otherwise they report origin and "Manual Reminder". Other
     * steps log nothing.
     */
    fun onStepViewed(state: ReminderUiState) {
        when (state.step) {
            ReminderStep.INTRO -> remindersAnalyticsInteractor.reminderPromptViewed(state.origin)
            ReminderStep.ADD_EVENT -> {
                val screenName = if (state.isCalenderEventFlow) "eventFoundScreen" else state.origin
                remindersAnalyticsInteractor.addReminderDrawerViewed(screenName)
            }
            ReminderStep.SAVED -> {
                val sourceName = if (state.isCalenderEventFlow) "Calendar Import" else "Manual Reminder"
                remindersAnalyticsInteractor.eventReminderAdded(sourceName)
            }

            else -> {}
        }
    }

    /**
     * Stores a copy rather than the caller's instance.
     */
    fun setInitialState(state: ReminderUiState){
        cachedInitialState = state.copy()
    }

    /**
     * Step changes copy previousState, while field edits and save validation read the live
     * uiState.value.
     */
    override fun getAction(
            action: ReminderUiAction, previousState: ReminderUiState) {
        when (action) {
            is ReminderUiAction.IntroQuickAddCalendarClicked -> {
                remindersAnalyticsInteractor.calendarImportTapped("Reminder prompt")
                updateSideEffect(ReminderSideEffect.RequestCalenderPermission)
            }
            is ReminderUiAction.CalendarPermissionResult -> {
                if (action.granted) {
                    updateSideEffect(ReminderSideEffect.CalendarPermissionGranted)
                } else {
                    updateSideEffect(ReminderSideEffect.CalendarPermissionDenied)
                }
            }
            is ReminderUiAction.IntroAddReminderClicked -> {
                remindersAnalyticsInteractor.manualReminderTapped("Reminder prompt")
                updateViewState(previousState.copy(step = ReminderStep.ADD_EVENT))
            }
            is ReminderUiAction.AddAnotherReminderClicked -> {
                remindersAnalyticsInteractor.addAnotherReminderTapped("Reminder saved drawer")
                // In the calendar flow, the UI is handed control through a side effect instead of
                // the dialog returning to ADD_EVENT itself.
                if (uiState.value.isCalenderEventFlow) {
                    updateSideEffect(ReminderSideEffect.AddAnotherReminderTapped)
                } else {
                    updateViewState(previousState.copy(step = ReminderStep.ADD_EVENT))
                }
            }

            is ReminderUiAction.OccasionChanged -> updateViewState(
                    uiState.value.copy(occasion = action.occasion, occasionName = action.occasion.eventName(),
                            occasionNameError = false))
            is ReminderUiAction.OccasionNameChanged -> updateViewState(
                    uiState.value.copy(occasionName = action.occasionName, occasionNameError = false))
            is ReminderUiAction.NameChanged -> updateViewState(
                    uiState.value.copy(name = action.value, showNameError = false))
            is ReminderUiAction.DateSelected -> updateViewState(
                    uiState.value.copy(selectedDate = action.selectedDate, showDateError = false))

            // Checks stop at the first failure, so one tap raises at most one error flag. A name
            // of "  " trims to empty and sets only showNameError, even if the date is also
            // missing. Each field edit above clears its own flag again.
            ReminderUiAction.SaveReminderClicked -> {
                if (TextUtils.isEmpty(uiState.value.name.trim())) {
                    updateViewState(uiState.value.copy(showNameError = true))
                    return
                }
                if (TextUtils.isEmpty(uiState.value.occasionName.trim())) {
                    updateViewState(uiState.value.copy(occasionNameError = true))
                    return
                }
                if (uiState.value.selectedDate == null) {
                    updateViewState(uiState.value.copy(showDateError = true))
                    return
                }

                // Only reached when name and occasion name are non-blank and a date is selected.
                addNewReminderWithContact(uiState.value)
            }
        }
    }
}
