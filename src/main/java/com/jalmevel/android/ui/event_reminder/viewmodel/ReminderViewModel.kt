/*
 * Runs a reminder flow in three steps: an intro prompt, a form for a person's name, an occasion,
 * the occasion name and a date, and a saved confirmation. Each UI action arrives through
 * getAction. getAction copies the current state with the edit applied and clears the matching
 * error flag. A save click first validates the form. A coroutine then builds an event, converts it
 * to a contact and passes it to the save use case before moving to SAVED.
 */
package com.jalmevel.android.ui.event_reminder.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.jalmevel.android.core.base.viewmodel.ComposeBaseViewModel
import com.jalmevel.android.core.base.viewmodel.SideEffect
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor
import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderEvent
import com.jalmevel.android.ui.event_reminder.viewstate.ReminderStep
import com.jalmevel.android.ui.event_reminder.viewstate.ReminderUiAction
import com.jalmevel.android.ui.event_reminder.viewstate.ReminderUiState
import com.jalmevel.android.use_cases.event_reminders.SaveContactAndEventReminderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReminderViewModel @Inject constructor(
    private val remindersAnalyticsInteractor: EventRemindersAnalyticsInteractor,
    private val saveContactAndEventReminderUseCase: SaveContactAndEventReminderUseCase
) : ComposeBaseViewModel<ReminderUiState, ReminderUiAction, SideEffect>() {

    /**
     * Every reset in this class rebuilds from this state, so the defaults from
     * ReminderUiState.initial() return after the intro tap, the add-another tap and
     * setInitialStep.
     */
    override fun getInitialState(): ReminderUiState {
        return ReminderUiState.initial()
    }

    /**
     * Works on the state captured when save was clicked, and the SAVED step is written as a copy
     * of that snapshot, not of the live state.
     */
    private fun addNewReminderWithContact(uiState: ReminderUiState) {
        remindersAnalyticsInteractor.saveReminderTapped("addReminderDrawer")

        viewModelScope.launch {

            // Each occasion selects one ReminderEvent object. Its event text, date and full name
            // are then overwritten with the form values before conversion to a contact.
            val eventTypes = when (uiState.occasion) {
                ReminderEvent.Occasion.BIRTHDAY ->
                    ReminderEvent.birthdayEvent
                ReminderEvent.Occasion.ANNIVERSARY ->
                    ReminderEvent.anniversaryEvent
                ReminderEvent.Occasion.CUSTOM ->
                    ReminderEvent.customEvent
            }.apply {
                eventText = uiState.occasionName
                selectedDate = uiState.selectedDate
                fullName = uiState.name
            }

            val contact = eventTypes.toRecipientAddressUi()

            val params = SaveContactAndEventReminderUseCase.Params(contact)
            // SAVED is set only after this call returns inside the coroutine. If the call throws,
            // the update below is skipped and the step stays as it was.
            saveContactAndEventReminderUseCase.getAction(params)
            updateViewState(
                uiState.copy(
                    step = ReminderStep.SAVED
                )
            )
        }
    }

    /**
     * Each step maps to exactly one analytics event with a fixed source label.
     */
    fun onStepViewed(step: ReminderStep) {
        when (step) {
            ReminderStep.INTRO -> remindersAnalyticsInteractor.reminderPromptViewed("HomeScreen")
            ReminderStep.ADD_EVENT -> remindersAnalyticsInteractor.addReminderDrawerViewed("HomeScreen")
            ReminderStep.SAVED -> remindersAnalyticsInteractor.eventReminderAdded("Manual Reminder")
        }
    }

    /**
     * Discards any form input and error flags and keeps only the requested step.
     */
    fun setInitialStep(step: ReminderStep) {
        updateViewState(
            getInitialState().copy(
                step = step,
            )
        )
    }

    override fun getAction(action: ReminderUiAction, previousState: ReminderUiState) {
        when (action) {
            // Both ways into the form reset to a blank form on ADD_EVENT, so no earlier name, date
            // or error carries over.
            ReminderUiAction.IntroAddReminderClicked -> {
                remindersAnalyticsInteractor.manualReminderTapped("Reminder prompt")
                updateViewState(
                    getInitialState().copy(
                        step = ReminderStep.ADD_EVENT,
                    )
                )
            }

            ReminderUiAction.AddAnotherReminderClicked -> {
                remindersAnalyticsInteractor.addAnotherReminderTapped("Reminder saved drawer")
                updateViewState(
                    getInitialState().copy(
                        step = ReminderStep.ADD_EVENT,
                    )
                )
            }

            // The checks run in order: name, then occasion name, then date. The first failure
            // returns, so at most one new error flag is raised per click. With a blank name and no
            // date, only showNameError is set. Text made only of whitespace counts as empty
            // because of trim.
            ReminderUiAction.SaveReminderClicked -> {

                // Validations
                if (TextUtils.isEmpty(uiState.value.name.trim())) {
                    updateViewState(
                        uiState.value.copy(showNameError = true)
                    )
                    return
                }
                if (TextUtils.isEmpty(uiState.value.occasionName.trim())) {
                    updateViewState(
                        uiState.value.copy(occasionNameError = true)
                    )
                    return
                }
                if (uiState.value.selectedDate == null) {
                    updateViewState(
                        uiState.value.copy(showDateError = true)
                    )
                    return
                }
                // Reached only when the name, occasion name and date are all filled.
                addNewReminderWithContact(uiState.value)
            }

            is ReminderUiAction.DateSelected -> {
                // Editing a field clears only that field's error flag.
                updateViewState(
                    uiState.value.copy(
                        selectedDate = action.selectedDate,
                        showDateError = false,
                    )
                )
            }

            is ReminderUiAction.NameChanged -> {
                updateViewState(
                    uiState.value.copy(
                        name = action.value,
                        showNameError = false,
                    )
                )
            }
            is ReminderUiAction.OccasionChanged -> {
                // Picking an occasion replaces occasionName with that occasion's default name and
                // overwrites anything typed. A later OccasionNameChanged overrides it again.
                updateViewState(
                    uiState.value.copy(
                        occasion = action.occasion,
                        occasionName = action.occasion.eventName(),
                        occasionNameError = false,
                    )
                )
            }
            is ReminderUiAction.OccasionNameChanged -> {
                updateViewState(
                    uiState.value.copy(
                        occasionName = action.occasionName,
                        occasionNameError = false,
                    )
                )
            }
        }
    }
}
