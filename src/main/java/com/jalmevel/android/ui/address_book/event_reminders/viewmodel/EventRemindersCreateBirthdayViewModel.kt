/*
 * Drives the screen for creating or editing a birthday reminder: init stores the contact and
 * event, then loads the title, relationship data and date texts into an initial view state. User
 * actions arrive through postAction and change the shared existingEvent in place. The view is
 * updated through view states and events, and navigation goes out as coordinator events. Two flags
 * record whether the text or date was ever changed, so going back can ask before unsaved edits are
 * lost.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewmodel

import android.text.TextUtils
import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersStringFormatter
import com.jalmevel.android.ui.address_book.event_reminders.Events.AddressUi
import com.jalmevel.android.ui.address_book.event_reminders.Events.Event
import com.jalmevel.android.ui.address_book.event_reminders.Events.EventRecurrence
import com.jalmevel.android.ui.address_book.event_reminders.navigation.EventRemindersDialogCoordinatorEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateBirthdayViewAction
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateBirthdayViewEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateBirthdayViewState
import com.jalmevel.android.utils.kotlin.getQuantityString
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.isSameDate
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gets the formatter and repository from Hilt; init must run before any action is posted.
 */
@HiltViewModel
class EventRemindersCreateBirthdayViewModel @Inject constructor(
    val formatter: EventRemindersStringFormatter,
    val addressRepositoryRefactored: AddressRepositoryRefactored
) : BaseViewModel<EventRemindersCreateBirthdayViewState, EventRemindersCreateBirthdayViewEvent, EventRemindersCreateBirthdayViewAction>() {

    // Fields assigned in init()
    private var addressUi: AddressUi? = null
    /**
     * Lateinit, so any action handled before init throws UninitializedPropertyAccessException;
     * date and text edits are written straight into this object.
     */
    private lateinit var existingEvent: Event
    /**
     * Resolved once at construction and used as the event text whenever Save comes with empty
     * text.
     */
    private var defaultEventText = getStringResource(R.string.birthday)

    // Track changes in TextField
    private var textChangedOnce = false
    /**
     * Sticky flags: once true they stay true until a choice in the exit dialog resets them.
     */
    private var dateChangedOnce = false

    /**
     * Starts as null; the real state is pushed by updateInitialState once the relationship lookup
     * finishes.
     */
    override var initViewState: EventRemindersCreateBirthdayViewState? = null

    /**
     * isBirthdayPopup only changes the title chosen by the formatter.
     */
    fun init(addressUi: AddressUi?, existingEvent: Event, isBirthdayPopup: Boolean = false) {
        this.existingEvent = existingEvent
        this.addressUi = addressUi
        // The initial state is built in a coroutine because the relationship lookup suspends on
        // the IO dispatcher.
        vmLaunch {
            updateInitialState(isBirthdayPopup)
        }
    }

    /**
     * Each view action goes to one handler; BirthdayPopupBackSelected leaves at once, with no
     * check for unsaved changes.
     */
    override fun postAction(action: EventRemindersCreateBirthdayViewAction) {
        when (action) {
            is EventRemindersCreateBirthdayViewAction.DateSelected -> handleDateSelected(action.date, action.month, action.year)
            is EventRemindersCreateBirthdayViewAction.SaveSelected -> handleSaveSelected(action.eventText)
            is EventRemindersCreateBirthdayViewAction.BackSelected -> handleBackSelected(action.eventText)
            is EventRemindersCreateBirthdayViewAction.DeleteSelected -> handleDeleteSelected()
            is EventRemindersCreateBirthdayViewAction.EventDeleted -> handleEventDeleted()
            EventRemindersCreateBirthdayViewAction.AddEventSelected -> handleAddEventSelected()
            EventRemindersCreateBirthdayViewAction.BirthdayPopupBackSelected -> sendCoordinatorEvent(EventRemindersDialogCoordinatorEvent.BackSelected)
        }
    }

    /**
     * Compares against the stored text before overwriting it, so the change flag shows the user's
     * edit and not a self-comparison.
     */
    private fun handleBackSelected(currentEventText: String?) {
        checkIfTextChanged(currentEventText, existingEvent.eventText)
        existingEvent.eventText = currentEventText
        val dataChanged = textChangedOnce || dateChangedOnce

        // If the user had entered text, the date and if data has changed, then show warning popup
        if (!existingEvent.eventText.isNullOrEmpty() && existingEvent.selectedDate != null && dataChanged) {
            val dialogData = DialogData(
                icon = existingEvent.startIcon,
                title = getStringResource(R.string.event_reminders_exit_alert_title),
                positiveCta = getStringResource(R.string.event_reminders_exit_alert_positive_cta),
                negativeCta = getStringResource(R.string.event_reminders_exit_alert_negative_cta),
            )
            // The callback runs later, when the dialog is tapped; both answers clear the flags so
            // a later back press does not warn again.
            sendCoordinatorEvent(EventRemindersDialogCoordinatorEvent.ShowDialog(dialogData) { dialogTap ->
                when (dialogTap) {
                    DialogTap.Negative -> {
                        textChangedOnce = false
                        dateChangedOnce = false
                        sendCoordinatorEvent(EventRemindersDialogCoordinatorEvent.BackSelected)
                    }
                    DialogTap.Positive -> {
                        textChangedOnce = false
                        dateChangedOnce = false
                        // Saves with the text captured above, which is non-empty here, so the
                        // default text is not used.
                        handleSaveSelected(existingEvent.eventText)
                    }
                    else -> { }
                }
            })
        } else {
            sendCoordinatorEvent(EventRemindersDialogCoordinatorEvent.BackSelected)
        }
    }

    /**
     * year may be null when the picker gives no year; the change check must run before
     * selectedDate is replaced.
     */
    private fun handleDateSelected(date: Int, month: Int, year: Int?) {
        val dateTriple = Triple(date, month, year)

        // If the date selected has changed, set the flag to show alert when user navigates back
        checkIfDateChanged(dateTriple, existingEvent.selectedDate)
        existingEvent.selectedDate = Triple(date, month, year)
        // Recomputes the event's own next date before dateText is read, so the shown text matches
        // the new selection.
        existingEvent.calculateNextEventDate()
        val dateText = existingEvent.dateText
        val nextEventText = getNextEventText(existingEvent.selectedDate, existingEvent.recurrence)

        updateViewState(EventRemindersCreateBirthdayViewState.DateText(dateText, nextEventText))
    }

    private fun handleEventDeleted() {
        // The result, flagged true, is set before the coordinator is told to delete, so the result
        // is in place when deletion is handled.
        updateViewEvent(EventRemindersCreateBirthdayViewEvent.SetResult(existingEvent, true))
        sendCoordinatorEvent(EventRemindersDialogCoordinatorEvent.DeleteEvent)
    }

    private fun handleSaveSelected(eventText: String?) {
        // Empty or null text falls back to the default birthday string.
        existingEvent.eventText = if (eventText.isNullOrEmpty()) defaultEventText else eventText
        updateViewEvent(EventRemindersCreateBirthdayViewEvent.SetResult(existingEvent))
        sendCoordinatorEvent(EventRemindersDialogCoordinatorEvent.SaveEvent)
    }

    private fun handleDeleteSelected() {
        updateViewEvent(EventRemindersCreateBirthdayViewEvent.ShowExitDialog(addressUi?.firstName))
    }

    private fun handleAddEventSelected() {
        // With no date chosen yet, all three picker arguments are null.
        existingEvent.selectedDate.let {
            updateViewEvent(EventRemindersCreateBirthdayViewEvent.ShowDatePicker(it?.first, it?.second, it?.third))
        }
    }

    /**
     * Reads everything from existingEvent and addressUi as they were set in init, then emits one
     * InitialState.
     */
    private suspend fun updateInitialState(isBirthdayPopup: Boolean) {
        val title = formatter.getBirthdayTitle(addressUi?.firstName, isBirthdayPopup)
        val relationhipHandle = addressUi?.relationshipHandle
        val relationshipUiData = getRelationshipData(relationhipHandle)
        val eventText = existingEvent.eventText
        val eventDateText = existingEvent.dateText
        val nextEventText = getNextEventText(existingEvent.selectedDate, existingEvent.recurrence)
        val imageUrl = addressUi?.imageUrl

        updateViewState(
            EventRemindersCreateBirthdayViewState.InitialState(
                titleText = title,
                dateText = eventDateText,
                eventText = eventText,
                nextEventText = nextEventText,
                relationshipUiData = relationshipUiData,
                profilePictureImageUrl = imageUrl)
        )
    }

    private suspend fun getRelationshipData(relationHandle: String?): RelationshipUiData? {
        return withContext(Dispatchers.IO) {
            // A null handle is passed on as an empty string.
            addressRepositoryRefactored.getRelationshipByHandleSuspend(relationHandle.orEmpty())
        }
    }

    /**
     * Returns null when no date is set or the date has no year, since an age can't be worked out
     * without a birth year.
     */
    private fun getNextEventText(selectedDate: Triple<Int, Int, Int?>?, recurrence: EventRecurrence): String? {
        var nextEventText: String? = null
        selectedDate?.let {
            if (selectedDate.third != null) {
                // Uses the with-name string only when the contact has a non-empty first name.
                nextEventText = if (!TextUtils.isEmpty(addressUi?.firstName)) {
                    getStringResource(
                        R.string.event_reminders_create_birthday_date_subtitle_with_name,
                        addressUi?.firstName.orEmpty(),
                        calculateYears(selectedDate, recurrence)
                    )
                } else {
                    getStringResource(
                        R.string.event_reminders_create_birthday_date_subtitle_without_name,
                        calculateYears(selectedDate, recurrence)
                    )
                }
            }
        }
        return nextEventText
    }

    /**
     * Age is the next birthday's year minus the birth year. Example: birth date 15 May 1990, today
     * 10 March 2024: next birthday is 15 May 2024, giving 34.
     */
    private fun calculateYears(selectedDate: Triple<Int, Int, Int?>, recurrence: EventRecurrence): String {
        val nextEventDate: Calendar = getNextEventDate(selectedDate, recurrence)
        val nextEventYear: Int = nextEventDate.get(Calendar.YEAR)
        // The current-year fallback gives an age of 0 or 1; getNextEventText never reaches it
        // because it checks for a year first.
        val selectedDateYear: Int = selectedDate.third ?: Calendar.getInstance().get(Calendar.YEAR)
        val age = nextEventYear - selectedDateYear
        return getQuantityString(R.plurals.age_string, age, age)
    }

    /**
     * month is set as Calendar.MONTH, which counts from 0 for January.
     */
    private fun getNextEventDate(date: Triple<Int, Int, Int?>, recurrence: EventRecurrence): Calendar {
        val now = Calendar.getInstance()
        val year = now[Calendar.YEAR]
        val day = date.first
        val month = date.second

        when (recurrence) {
            EventRecurrence.Yearly -> {
                // Starts from the current moment and moves only day, month and year onto this
                // year.
                val yearlyEventDate = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, day)
                    set(Calendar.MONTH, month)
                    set(Calendar.YEAR, year)
                }

                // A birthday that is today or already past counts as next year. Example: born 10
                // March 1990, today 10 March 2024, gives 2025, so age 35.
                if (yearlyEventDate.before(now) || yearlyEventDate.isSameDate(now)) {
                    yearlyEventDate.set(Calendar.YEAR, year + 1)
                }

                return yearlyEventDate
            }
            EventRecurrence.Monthly -> {
                TODO()
            }
            EventRecurrence.Weekly -> {
                TODO()
            }
        }
    }

    // Check if the user has changed the date entry in the picker
    private fun checkIfDateChanged(newDate: Triple<Int, Int, Int?>, existingDate: Triple<Int, Int, Int?>?) {
        // Despite their names, these three values are true when that part is unchanged; day and
        // month count as changed when there was no earlier date.
        val dayChanged = existingDate != null && newDate.first == existingDate.first
        val monthChanged = existingDate != null && newDate.second == existingDate.second
        val yearChanged = newDate.third == existingDate?.third
        // True if any part differs or no date existed before. Example: a year of null versus 1990
        // counts as a change.
        val dateChanged = !dayChanged || !monthChanged || !yearChanged
        dateChangedOnce = dateChangedOnce || dateChanged
    }

    // Check if the user has changed the text entry in the TextField
    private fun checkIfTextChanged(newText: String?, oldText: String?) {
        // Null and empty text count as different, so clearing a null text still marks a change.
        val textChanged = newText != oldText
        textChangedOnce = textChangedOnce || textChanged
    }
}
