/*
 * Drives the screen that creates or edits an anniversary reminder for an address-book contact.
 * init stores the contact and the event and then builds the first InitialState. After that,
 * postAction routes each UI action to a handler. The handlers change the shared existingEvent and
 * send view events such as the date picker, the result and the delete prompt to the screen, and
 * coordinator events such as back, save, delete and dialogs to navigation. Two dirty flags gather
 * text and date edits across actions, so that leaving with unsaved changes asks for confirmation
 * first.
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
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.Events.EventRecurrence
import com.jalmevel.android.ui.address_book.event_reminders.navigation.EventRemindersDialogCoordinatorEvent
import com.jalmevel.android.ui.address_book.event_reminders.navigation.EventRemindersDialogCoordinatorEvent.BackSelected
import com.jalmevel.android.ui.address_book.event_reminders.navigation.EventRemindersDialogCoordinatorEvent.DeleteEvent
import com.jalmevel.android.ui.address_book.event_reminders.navigation.EventRemindersDialogCoordinatorEvent.SaveEvent
import com.jalmevel.android.ui.address_book.event_reminders.navigation.EventRemindersDialogCoordinatorEvent.ShowDialog
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewAction
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewEvent.SetResult
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewEvent.ShowDatePicker
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewEvent.ShowExitDialog
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewState
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewState.DateText
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersCreateAnniversaryViewState.InitialState
import com.jalmevel.android.utils.OrdinalNumberString
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.isSameDate
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class EventRemindersCreateAnniversaryViewModel @Inject constructor(
    val formatter: EventRemindersStringFormatter,
    val addressRepositoryRefactored: AddressRepositoryRefactored
) : BaseViewModel<
        EventRemindersCreateAnniversaryViewState,
        EventRemindersCreateAnniversaryViewEvent,
        EventRemindersCreateAnniversaryViewAction>() {

    /**
     * Resolved once, when the view model is built, and used by handleSaveSelected whenever the
     * saved text is empty.
     */
    private val defaultEventText = R.string.special_anniversary.getStringResource()
    /**
     * Set only by init, so init must run before any postAction. Every handler reads or changes
     * this same object, and it is the object handed back in SetResult.
     */
    private lateinit var existingEvent: Events.Event
    private var addressUi: Events.AddressUi? = null

    /**
     * Once set, these flags stay true until a choice is made in the exit dialog. Later edits that
     * restore the original values do not clear them.
     */
    private var textChangedOnce = false // dirty check text entered changed
    private var dateChangedOnce = false // dirty check date picked changed

    /**
     * Initialisation
     */
    fun init(addressUi: Events.AddressUi?, existingEvent: Events.Event, isAnniversaryPopup: Boolean = false) {
        // These fields are assigned before the coroutine starts, so updateInitialState sees both
        // of them.
        this.existingEvent = existingEvent
        this.addressUi = addressUi
        vmLaunch {
            updateInitialState(isAnniversaryPopup)
        }
    }

    private suspend fun updateInitialState(isAnniversaryPopup: Boolean){
        val screenTitle = formatter.getAnniversaryTitle(addressUi?.firstName, isAnniversaryPopup)
        // With no address, the handle is null and the lookup runs with an empty string.
        val relationshipData = getRelationshipData(addressUi?.relationshipHandle)
        val localTextFinal = existingEvent.eventText
        val localDateBtn = existingEvent.dateText
        // Null unless the stored date includes a year. See getNextEventText.
        val localDateText =  getNextEventText(existingEvent.selectedDate, existingEvent.recurrence)
        val exitEventProfileImage = addressUi?.imageUrl

        updateViewState(
            InitialState(
            titleText = screenTitle,
            dateText = localDateBtn,
            eventText = localTextFinal,
            nextEventText = localDateText,
            relationshipUiData = relationshipData,
            profilePictureImageUrl = exitEventProfileImage
        ))
    }

    /**
     * Runs the repository lookup on the IO dispatcher, so the caller's coroutine is suspended
     * rather than blocked.
     */
    private suspend fun getRelationshipData(relationHandle: String?): RelationshipUiData?
        = withContext(Dispatchers.IO) { addressRepositoryRefactored.getRelationshipByHandleSuspend(relationHandle ?: "") }


    override fun postAction(action: EventRemindersCreateAnniversaryViewAction) {
        when(action) {
            is EventRemindersCreateAnniversaryViewAction.DateSelected -> handleDateSelected(date = action.date, month = action.month, year = action.year)
            is EventRemindersCreateAnniversaryViewAction.SaveSelected -> handleSaveSelected(eventText = action.eventText)
            is EventRemindersCreateAnniversaryViewAction.BackSelected -> handleBackSelected(currentEventText = action.eventText)
            is EventRemindersCreateAnniversaryViewAction.DeleteSelected -> handleDeleteSelected()
            is EventRemindersCreateAnniversaryViewAction.EventDeleted -> handleEventDeleted()
            // These two actions are compared as single values rather than matched by type. The
            // popup back action skips the dirty check in handleBackSelected.
            EventRemindersCreateAnniversaryViewAction.AddEventSelected -> handleAddEventSelected()
            EventRemindersCreateAnniversaryViewAction.AnniversaryPopupBackSelected -> sendCoordinatorEvent(EventRemindersDialogCoordinatorEvent.BackSelected)
        }
    }
    /**
     * Preloads the picker with the current date parts. If no date has been chosen yet, all three
     * are null.
     */
    private fun handleAddEventSelected(){
        val day = existingEvent.selectedDate?.first
        val month = existingEvent.selectedDate?.second
        val year = existingEvent.selectedDate?.third
        updateViewEvent( ShowDatePicker(day, month, year))
    }
    /**
     * Stores the current text before deciding, so a later save from the dialog uses the text on
     * screen.
     */
    private fun handleBackSelected(currentEventText: String?) {
        // update with latest text in case it has changed.
        checkIfTextChanged(currentEventText, existingEvent.eventText)
        existingEvent.eventText = currentEventText
        // if text or date is missing, or nothing has changed, go back straight away
        val dataChanged = textChangedOnce || dateChangedOnce
        // Leaves without a prompt when there is nothing valid to save or nothing was edited. For
        // example, empty text with a changed date still goes straight back.
        if (TextUtils.isEmpty(existingEvent.eventText) || (existingEvent.selectedDate == null) || !dataChanged) {
            sendCoordinatorEvent(BackSelected)
            return
        }
        // text and date are set and something changed, show exit dialog
        val dialogData = DialogData(
            icon = existingEvent.startIcon,
            title = R.string.event_reminders_exit_alert_title.getStringResource(),
            positiveCta = R.string.event_reminders_exit_alert_positive_cta.getStringResource(),
            negativeCta = R.string.event_reminders_exit_alert_negative_cta.getStringResource()
        )
        // The callback runs when the dialog is tapped. Both buttons clear the dirty flags first,
        // so a later back press is not stopped by edits that were already resolved. Any other tap
        // does nothing.
        sendCoordinatorEvent(ShowDialog(dialogData) {
            when(it) {
                DialogTap.Positive -> {
                    textChangedOnce = false
                    dateChangedOnce = false
                    handleSaveSelected(eventText = existingEvent.eventText ?: "")
                }
                DialogTap.Negative -> {
                    textChangedOnce = false
                    dateChangedOnce = false
                    sendCoordinatorEvent(BackSelected)
                }
                else -> { }
            }
        })
    }

    /**
     * Only asks for confirmation. The event is removed when the screen later posts EventDeleted.
     */
    private fun handleDeleteSelected() {
        updateViewEvent(ShowExitDialog(addressUi?.firstName))
    }

    private fun handleSaveSelected(eventText: String) {
        // Empty or blank-free empty text falls back to the default anniversary label, so the
        // result never has an empty name. The view receives the result before the coordinator
        // closes the screen.
        existingEvent.eventText = if (TextUtils.isEmpty(eventText)) defaultEventText else eventText
        updateViewEvent(SetResult(existingEvent))
        sendCoordinatorEvent(SaveEvent)
    }

    private fun handleEventDeleted() {
        // The second argument marks this result as a deletion of the same event object.
        updateViewEvent(SetResult(existingEvent, true))
        sendCoordinatorEvent(DeleteEvent)
    }

    /**
     * The year may be null, for an anniversary with no known year. In that case the next-event
     * subtitle comes out null.
     */
    private fun handleDateSelected(date: Int, month: Int, year: Int?) {
        // The change check has to run before selectedDate is overwritten, because it compares
        // against the old value.
        checkIfDateChanged(Triple(date, month, year), existingEvent.selectedDate)
        existingEvent.selectedDate = Triple(date, month, year)
        // dateText is read only after selectedDate is stored and calculateNextEventDate has run.
        existingEvent.calculateNextEventDate()
        val localDateBtn = existingEvent.dateText
        val localDateText =  getNextEventText(existingEvent.selectedDate, existingEvent.recurrence)
        updateViewState(DateText(
            dateText = localDateBtn,
            nextEventText = localDateText
        ))
    }


    /**
     * Helper Methods
     */

    private fun getNextEventText(selectedDate: Triple<Int?, Int?, Int?>?, recurrence: EventRecurrence): String? {
        // only shown when a year is known, so the anniversary number can be computed
        return if (selectedDate != null && selectedDate.third != null) {
            // Chooses the subtitle that includes the contact's first name when one exists. Both
            // versions include the ordinal count of years.
            if(!TextUtils.isEmpty(addressUi?.firstName)) {
                R.string.event_reminders_create_anniversary_date_subtitle_with_name.getStringResource(addressUi?.firstName.orEmpty(), calculateYears(selectedDate, recurrence))
            } else {
                R.string.event_reminders_create_anniversary_date_subtitle_without_name.getStringResource(calculateYears(selectedDate, recurrence))
            }
        } else {
            null
        }
    }

    /**
     * Gives the ordinal of the years between the chosen year and the next occurrence. For example,
     * if today is 10 June 2024 and the date is 10 June 2020, the next occurrence is in 2025, so 5
     * is passed to OrdinalNumberString.get.
     */
    private fun calculateYears(
        selectedDate: Triple<Int?, Int?, Int?>
        , recurrence: EventRecurrence
    ): String {
        val eventDate = getNextEventDate(selectedDate, recurrence)
        val eventYear = eventDate.get(Calendar.YEAR)
        // getNextEventText calls this only when a year is set. The current-year fallback applies
        // only to other callers.
        val selectedYear = selectedDate.third ?: Calendar.getInstance().get(Calendar.YEAR)
        val numOfYears = eventYear - selectedYear
        return OrdinalNumberString.get(numOfYears)
    }

    /**
     * Finds the next occurrence strictly after today: the event date in this year, or the same
     * date next year if that has passed or is today.
     */
    private fun getNextEventDate(date: Triple<Int?, Int?, Int?>, recurrence: EventRecurrence): Calendar {
        val calendar = Calendar.getInstance()
        val thisYear = calendar.get(Calendar.YEAR)

        return if(recurrence == EventRecurrence.Yearly) {
            val eventDay = date.first!!
            val eventMonth = date.second!!

            // Day, month and year are set on a calendar that holds the current time of day, so the
            // result keeps that time.
            val eventDateThisYear = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, eventDay)
                set(Calendar.MONTH, eventMonth)
                set(Calendar.YEAR, thisYear)
            }

            when {
                // A date earlier in this year rolls over to next year.
                eventDateThisYear.before(calendar) -> {
                    eventDateThisYear.apply {
                        set(Calendar.YEAR, thisYear + 1)
                    }
                }
                // Today's date is checked on its own because of the time of day: that calendar was
                // made after calendar, so before() would not catch it. It is rolled to next year
                // like a past date, so the anniversary shown on its day is the next one.
                eventDateThisYear.isSameDate(calendar) -> {
                    eventDateThisYear.apply {
                        set(Calendar.YEAR, thisYear + 1)
                    }
                }
                else -> eventDateThisYear
            }
        } else if (recurrence == EventRecurrence.Monthly) {
            throw NotImplementedError()
        } else if (recurrence == EventRecurrence.Weekly) {
            throw NotImplementedError()
        } else {
            throw NoWhenBranchMatchedException()
        }
    }


    /**
     * Each flag here is true when that part matches the old date. A null old date makes the day
     * and month flags false, so the first pick always counts as a change.
     */
    private fun checkIfDateChanged(newDate: Triple<Int?, Int?, Int?>, existingDate: Triple<Int?, Int?, Int?>?) {
        val dateDayChanged: Boolean = existingDate != null && newDate.first == existingDate.first
        val dateMonthChanged: Boolean = existingDate != null && newDate.second == existingDate.second
        val dateYearChanged: Boolean = newDate.third == existingDate?.third

        // if any part is different, assume a change has been made to the date
        dateChangedOnce = dateChangedOnce || dateDayChanged.not() || dateMonthChanged.not() || dateYearChanged.not()
    }

    /**
     * Compares by value, so null and empty strings count as different texts.
     */
    private fun checkIfTextChanged(newText: String?, oldText: String?) {
        textChangedOnce = textChangedOnce || newText != oldText
    }

    /**
     * Null here. The first state comes from updateInitialState once init has run.
     */
    override var initViewState: EventRemindersCreateAnniversaryViewState? = null

}
