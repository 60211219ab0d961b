/*
 * Keeps a working array of event reminders for one address and turns list actions into coordinator
 * events, view state updates and saves. init must run before any action, because events is
 * lateinit and is assigned only on the first init call; later calls keep the current array but
 * replace addressUi and rebuild the initial state. Saves and deletes replace the whole array
 * through EventRemindersHelper, then show a sorted copy without the Christmas event and persist
 * the full array with SaveEventRemindersUseCase inside vmLaunch. Analytics calls are made on
 * creation, on tapping an unset custom event, and when the list is closed with no set events.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewmodel

import android.text.TextUtils

import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.Events.AddressUi
import com.jalmevel.android.ui.address_book.event_reminders.Events.Event
import com.jalmevel.android.ui.address_book.event_reminders.Events.EventType.Anniversary
import com.jalmevel.android.ui.address_book.event_reminders.Events.EventType.Birthday
import com.jalmevel.android.ui.address_book.event_reminders.Events.EventType.CustomEvent
import com.jalmevel.android.ui.address_book.event_reminders.navigation.EventRemindersDialogCoordinatorEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersListViewAction
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersListViewEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersListViewState
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.vmLaunch

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class EventRemindersListViewModel @Inject constructor(
    private val eventRemindersHelper: EventRemindersHelper,
    private val saveEventRemindersUseCase: SaveEventRemindersUseCase,
    private val analyticsInteractor: EventRemindersAnalyticsInteractor,
) : BaseViewModel<EventRemindersListViewState, EventRemindersListViewEvent, EventRemindersListViewAction>() {

    /**
     * Full list including the Christmas event; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var events: Array<Event>
    /**
     * With null, the save gets a null addressUuid and the title and subtitle use their nameless
     * strings.
     */
    private var addressUi: AddressUi? = null

    override var initViewState: EventRemindersListViewState? = null

    init {
        // Runs once per view model instance, not once per init call.
        analyticsInteractor.selectionScreenViewed()
    }

    /**
     * Tells coordinator that an anniversary event was selected
     */
    private fun handleAnniversaryEventSelected(event: Event) {
        sendCoordinatorEvent(EventRemindersDialogCoordinatorEvent.AnniversaryEventSelected(event, addressUi))
    }

    /**
     * Tells coordinator that a birthday event was selected
     */
    private fun handleBirthdayEventSelected(event: Event) {
        sendCoordinatorEvent(EventRemindersDialogCoordinatorEvent.BirthdayEventSelected(event, addressUi))
    }

    /**
     * Tells coordinator that a custom event was selected
     */
    private fun handleCustomEventSelected(event: Event) {
        sendCoordinatorEvent(EventRemindersDialogCoordinatorEvent.CustomEventSelected(event, addressUi))
        // Only tapping an unset custom event is reported as creating one; opening an existing one
        // reports nothing.
        if (!event.isSet()) analyticsInteractor.createCustomEventReminderTapped()
    }

    private fun handleEventDeleted(event: Event?) {
        // A null result from the dialog changes nothing.
        event ?: return

        // The array is replaced first, so both the view state and the save below see the deletion.
        events = eventRemindersHelper.updateEventsListWithDeletedEvent(event, events)

        updateViewState(EventRemindersListViewState.EventsUpdated(events = events.filterChristmas()))

        // The save receives the full array, including the Christmas event that the view does not
        // show.
        vmLaunch {
            saveEventRemindersUseCase.getAction(
                SaveEventRemindersUseCase.Params(
                    events = events,
                    addressUuid = addressUi?.addressUuid
                )
            )
        }
    }

    /**
     * coming back from dialog with event edited
     */
    private fun handleEventSaved(event: Event?) {
        event ?: return

        // An event counts as new unless a set event with the same eventId exists. For example, an
        // unset Birthday with id 5 in the list still leaves isEventNew true when event 5 is saved.
        var isEventNew = true
        for (ev in events) {
            if (ev.isSet() && ev.eventId == event.eventId) {
                isEventNew = false
                break
            }
        }

        // Newness is decided before this replacement, because afterwards the saved event would
        // always be found.
        events = eventRemindersHelper.updateEventsListWithUpdatedEvent(event, events)

        // In the add-reminder flow, a newly set event saves the list and closes it with
        // isNewEventAdded = true. The list view state is not refreshed in that case.
        if (addressUi?.isAddReminderFlow == true && isEventNew) {
            vmLaunch {
                saveEventRemindersUseCase.getAction(
                    SaveEventRemindersUseCase.Params(
                        events = events,
                        addressUuid = addressUi?.addressUuid
                    )
                )
                // Sent in the same launched block after getAction, so the coordinator is told to
                // close only after the save call has returned.
                sendCoordinatorEvent(
                    EventRemindersDialogCoordinatorEvent.EventListDoneClicked(
                        events = events,
                        isNewEventAdded = true
                    )
                )
            }
        } else {
            // indexOf relies on Event equality against a freshly filtered and sorted copy, and
            // gives -1 if the event is not in that copy.
            updateViewState(
                EventRemindersListViewState.EventsUpdated(
                    events = events.filterChristmas(),
                    indexOf = events.filterChristmas().indexOf(event)
                )
            )
            vmLaunch {
                saveEventRemindersUseCase.getAction(
                    SaveEventRemindersUseCase.Params(
                        events = events,
                        addressUuid = addressUi?.addressUuid
                    )
                )
            }
        }
    }

    private fun handleEventSelected(event: Event) {
        // Types other than these three are ignored.
        when (event.type) {
            Anniversary -> {
                handleAnniversaryEventSelected(event)
            }
            Birthday -> {
                handleBirthdayEventSelected(event)
            }
            CustomEvent -> {
                handleCustomEventSelected(event)
            }
            else -> {}
        }
    }

    private fun setInitialState() {
        // TextUtils.isEmpty is true for both null and an empty string, so a null addressUi gives
        // the nameless title.
        val displayName = if (!TextUtils.isEmpty(addressUi?.firstName)) {
            getStringResource(R.string.event_reminders_list_title_with_name, addressUi?.firstName.orEmpty())
        } else {
            getStringResource(R.string.event_reminders_list_title_without_name)
        }

        // In discovery mode the subtitle names the person when a first name exists and uses the
        // nameless discovery string otherwise; outside discovery mode, or with no address, the
        // plain subtitle is used.
        val subtitle = when {
            (addressUi?.isDiscoveryMode == true && TextUtils.isEmpty(addressUi?.firstName)) -> {
                getStringResource(R.string.event_reminders_list_feature_discovery_subtitle_without_name)
            }
            (addressUi?.isDiscoveryMode == true) -> {
                if (!TextUtils.isEmpty(addressUi?.firstName)) {
                    getStringResource(
                        R.string.event_reminders_list_feature_discovery_subtitle_with_name,
                        addressUi?.firstName.orEmpty()
                    )
                } else {
                    getStringResource(R.string.event_reminders_list_subtitle)
                }
            }
            else -> {
                getStringResource(R.string.event_reminders_list_subtitle)
            }
        }

        updateViewState(
            EventRemindersListViewState.InitialState(
                title = displayName,
                subtitle = subtitle,
                events = events.filterChristmas()
            )
        )
    }

    /**
     * Events without the Christmas one, sorted for display
     */
    private  fun Array<Event>.filterChristmas():Array<Event> {
        // filter builds a new list, so sorting the resulting array leaves the events field in its
        // own order.
        return this.filter { !it.isChristmas() }.toTypedArray().apply { sortWith(Events.eventComparator)}
    }
    fun init(addressUi: AddressUi?, events: Array<Event>) {
        // Only the first call adopts the passed array; later calls keep the copy already changed
        // by actions.
        if (!this::events.isInitialized) {
            this.events = events
        }
        this.addressUi = addressUi
        setInitialState()
    }

    /**
     * Every action is routed to one handler or, for CtaClicked, handled inline.
     */
    override fun postAction(action: EventRemindersListViewAction) {
        when (action) {
            is EventRemindersListViewAction.EventSelected -> {
                handleEventSelected(action.event)
            }
            is EventRemindersListViewAction.EventSaved -> {
                handleEventSaved(action.event)
            }
            is EventRemindersListViewAction.EventDeleted -> {
                handleEventDeleted(action.event)
            }
            EventRemindersListViewAction.CtaClicked -> {
                sendCoordinatorEvent(
                    EventRemindersDialogCoordinatorEvent.EventListDoneClicked(
                        events = events
                    )
                )
                // Counts set events across the full array, Christmas included; the dismissal is
                // reported only when the count is zero.
                var counter = 0
                events.forEach { event ->
                    if (event.isSet()) counter++
                }
                if (counter == 0) analyticsInteractor.selectionScreenDismissedNoEventsAdded()
            }
        }
    }

}
