/*
 * Backs the screen that creates or edits a custom event reminder for an address. `init` receives
 * the address and an `Events.Event`, and the handlers change that same event object in place as
 * `postAction` delivers UI actions. The view model then pushes view state (date text, recurrence
 * text, save button enabled) and one-shot view events (date picker, result, exit dialog), and
 * sends coordinator events to save, delete or go back. Three flags record whether the text, date
 * or recurrence changed, and back handling uses them to decide whether to ask before leaving.
 * `init` must run before any action, because `existingEvent` is `lateinit`.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewmodel

import android.text.TextUtils

import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.navigation.EventRemindersDialogCoordinatorEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateCustomEventViewAction
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateCustomEventViewEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateCustomEventViewState
import com.jalmevel.android.utils.kotlin.getStringResource

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.UUID

import javax.inject.Inject

@HiltViewModel
class EventRemindersCreateCustomEventViewModel @Inject constructor() :
    BaseViewModel<EventRemindersCreateCustomEventViewState, EventRemindersCreateCustomEventViewEvent,
        EventRemindersCreateCustomEventViewAction>() {
    /**
     * Only read to supply the first name for the delete confirmation; when it is null, null is
     * passed on.
     */
    private var addressUi: Events.AddressUi? = null

    /**
     * Each flag becomes true at the first detected change and is cleared only when the user
     * answers the exit dialog, with either the negative or the positive button.
     */
    private var textChangedOnce: Boolean = false
    private var dateChangedOnce: Boolean = false
    private var recurrenceChangedOnce: Boolean = false

    /**
     * Reading this before `init` throws `UninitializedPropertyAccessException`, so no action may
     * be posted earlier.
     */
    private lateinit var existingEvent: Events.Event

    override var initViewState: EventRemindersCreateCustomEventViewState? = null

    /**
     * Save is enabled only when the text is non-empty and a date is selected; `TextUtils.isEmpty`
     * treats both null and "" as empty.
     */
    private fun checkAndUpdateSaveButtonState() {
        val isSaveEnabled = !TextUtils.isEmpty(existingEvent.eventText) && existingEvent.selectedDate != null
        updateViewState(EventRemindersCreateCustomEventViewState.SaveButton(isSaveEnabled))
    }

    private fun checkIfTextChanged(currentEventText: String?, eventText: String?) {
        if (currentEventText != eventText) {
            textChangedOnce = true
        }
    }

    /**
     * A null previous date makes both day and month unequal, so any first pick counts as a change.
     * The year is compared as nullable: (5, 3, null) against (5, 3, null) is unchanged, while a
     * new year of null against a stored 2020 is a change.
     */
    private fun checkIfDateChanged(date: Int, month: Int, year: Int?, selectedDate: Triple<Int, Int, Int?>?) {
        val dateEqual = selectedDate != null && date == selectedDate.first
        val monthEqual = selectedDate != null && month == selectedDate.second
        val yearEqual = year == selectedDate?.third
        if (!dateEqual || !monthEqual || !yearEqual) {
            dateChangedOnce = true
        }
    }

    private fun checkIfRecurrenceChanged(oldRecurrence: Events.EventRecurrence?, recurrence: Events.EventRecurrence?) {
        if (oldRecurrence != recurrence) {
            recurrenceChangedOnce = true
        }
    }

    /**
     * The `when` covers all three recurrence values with no `else` and maps each to its localized
     * subtitle.
     */
    private fun getRecurrenceText(recurrence: Events.EventRecurrence): String {
        return when (recurrence) {
            Events.EventRecurrence.Weekly -> getStringResource(R.string.event_reminders_create_custom_event_recurrence_subtitle_weekly)
            Events.EventRecurrence.Monthly -> getStringResource(R.string.event_reminders_create_custom_event_recurrence_subtitle_monthly)
            Events.EventRecurrence.Yearly -> getStringResource(R.string.event_reminders_create_custom_event_recurrence_subtitle_yearly)
        }
    }

    /**
     * The change check must run before `selectedDate` is overwritten, or it would compare the new
     * date with itself.
     */
    private fun handleDateSelected(date: Int, month: Int, year: Int?) {
        checkIfDateChanged(date, month, year, existingEvent.selectedDate)

        existingEvent.selectedDate = Triple(date, month, year)

        existingEvent.calculateNextEventDate()

        // `dateText` is read only after the new date is stored and `calculateNextEventDate` has
        // run.
        val text = existingEvent.dateText
        updateViewState(
            EventRemindersCreateCustomEventViewState.DateText(text)
        )
        checkAndUpdateSaveButtonState()
    }

    /**
     * Reached after the user confirms deletion; the result carrying the `true` flag is emitted
     * before the coordinator receives `DeleteEvent`.
     */
    private fun handleEventDeleted() {
        updateViewEvent(
            EventRemindersCreateCustomEventViewEvent.SetResult(
                existingEvent, true
            )
        )
        sendCoordinatorEvent(EventRemindersDialogCoordinatorEvent.DeleteEvent)
    }

    /**
     * Passes the current day, month and year so the picker can preselect them; all three are null
     * when no date has been picked yet.
     */
    private fun handleAddEventSelected() {
        updateViewEvent(
            EventRemindersCreateCustomEventViewEvent.ShowDatePicker(
                existingEvent.selectedDate?.first,
                existingEvent.selectedDate?.second,
                existingEvent.selectedDate?.third
            )
        )
    }

    /**
     * Stores the field's text in the event before publishing it as the result; this path does not
     * check the save-enabled condition.
     */
    private fun handleSaveSelected(eventText: String?) {
        existingEvent.eventText = eventText
        updateViewEvent(
            EventRemindersCreateCustomEventViewEvent.SetResult(
                existingEvent
            )
        )
        sendCoordinatorEvent(EventRemindersDialogCoordinatorEvent.SaveEvent)
    }

    /**
     * Only asks for confirmation; the event is removed when the view later posts `EventDeleted`.
     */
    private fun handleDeleteSelected() {
        updateViewEvent(
            EventRemindersCreateCustomEventViewEvent.ShowExitDialog(
                addressUi?.firstName
            )
        )
    }

    /**
     * Same ordering as for dates: compare with the old recurrence first, then store the new one
     * and recompute the next date.
     */
    private fun handleRecurrenceSelected(recurrence: Events.EventRecurrence) {
        checkIfRecurrenceChanged(existingEvent.recurrence, recurrence)

        existingEvent.recurrence = recurrence
        existingEvent.calculateNextEventDate()

        val recurrenceText = getRecurrenceText(existingEvent.recurrence)
        updateViewState(
            EventRemindersCreateCustomEventViewState.Recurrence(recurrenceText)
        )
        checkAndUpdateSaveButtonState()
    }

    private fun handleEventNameChanged(text: String?) {
        // The arguments are swapped compared with the other callers, which is harmless because the
        // check is a plain inequality.
        checkIfTextChanged(text, existingEvent.eventText)

        existingEvent.eventText = text
        checkAndUpdateSaveButtonState()
    }

    /**
     * Back first applies the text currently in the field, because typing alone may not have been
     * posted as `EventNameChanged`.
     */
    private fun handleBackSelected(currentEventText: String?) {
        checkIfTextChanged(currentEventText, existingEvent.eventText)

        existingEvent.eventText = currentEventText

        val anyValueChanged: Boolean = textChangedOnce || dateChangedOnce || recurrenceChangedOnce
        val saveButtonEnabled = !TextUtils.isEmpty(existingEvent.eventText) && existingEvent.selectedDate != null
        // Prompts only when the event could be saved and something changed. For example, a name
        // typed with no date picked skips the dialog and goes straight back without saving.
        if (saveButtonEnabled && anyValueChanged) {
            sendCoordinatorEvent(
                EventRemindersDialogCoordinatorEvent.ShowDialog(
                    DialogData(
                        negativeCta = getStringResource(R.string.event_reminders_exit_alert_negative_cta),
                        positiveCta = getStringResource(R.string.event_reminders_exit_alert_positive_cta),
                        title = getStringResource(R.string.event_reminders_exit_alert_title),
                        icon = existingEvent.startIcon
                    )
                ) {
                    // Both buttons clear the change flags, so a later back press does not prompt
                    // again unless another edit is made.
                    when (it) {
                        // Discards by going back; the edits already written into the event object
                        // are not undone here.
                        DialogTap.Negative -> {
                            textChangedOnce = false
                            dateChangedOnce = false
                            recurrenceChangedOnce = false
                            sendCoordinatorEvent(EventRemindersDialogCoordinatorEvent.BackSelected)
                        }

                        DialogTap.Positive -> {
                            textChangedOnce = false
                            dateChangedOnce = false
                            recurrenceChangedOnce = false
                            // Saves with the current text, passing "" when it is null.
                            handleSaveSelected(existingEvent.eventText ?: "")
                        }

                        else -> {
                            //do nothing
                        }
                    }
                }
            )
        } else {
            sendCoordinatorEvent(EventRemindersDialogCoordinatorEvent.BackSelected)
        }
    }

    /**
     * The same title string is used whether the event is new or already exists.
     */
    private fun updateInitialState() {
        val addEventTitle = getStringResource(R.string.event_reminders_create_custom_event_title)
        val eventText = existingEvent.eventText
        val dateText = existingEvent.dateText
        val recurrence = getRecurrenceText(existingEvent.recurrence)
        val recurrenceEnum = existingEvent.recurrence
        val recurrenceSubtitle = getRecurrenceText(existingEvent.recurrence)
        updateViewState(
            EventRemindersCreateCustomEventViewState.InitialState(
                titleText = addEventTitle,
                dateText = dateText,
                eventText = eventText,
                recurrence = recurrenceEnum,
                recurrenceText = recurrenceSubtitle
            )
        )
    }

    /**
     * Stores the inputs and publishes the initial view state; call it once before posting any
     * action.
     */
    fun init(addressUi: Events.AddressUi?, existingEvent: Events.Event) {
        this.addressUi = addressUi
        this.existingEvent = existingEvent

        // An event that is not yet set gets a fresh random UUID as its id, while an existing event
        // keeps its id.
        if (!existingEvent.isSet()) {
            this.existingEvent.eventId = UUID.randomUUID().toString()
        }

        updateInitialState()
    }

    /**
     * Routes each action to its handler; the `when` has no `else` branch.
     */
    override fun postAction(action: EventRemindersCreateCustomEventViewAction) {
        when (action) {
            is EventRemindersCreateCustomEventViewAction.AddEventSelected -> {
                handleAddEventSelected()
            }

            is EventRemindersCreateCustomEventViewAction.BackSelected -> {
                handleBackSelected(action.eventText)
            }

            is EventRemindersCreateCustomEventViewAction.DateSelected -> {
                handleDateSelected(action.date, action.month, action.year)
            }

            is EventRemindersCreateCustomEventViewAction.DeleteSelected -> {
                handleDeleteSelected()
            }

            is EventRemindersCreateCustomEventViewAction.EventDeleted -> {
                handleEventDeleted()
            }

            is EventRemindersCreateCustomEventViewAction.EventNameChanged -> {
                handleEventNameChanged(action.text)
            }

            is EventRemindersCreateCustomEventViewAction.RecurrenceSelected -> {
                handleRecurrenceSelected(action.recurrence)
            }

            is EventRemindersCreateCustomEventViewAction.SaveSelected -> {
                handleSaveSelected(action.eventText)
            }
        }
    }
}
