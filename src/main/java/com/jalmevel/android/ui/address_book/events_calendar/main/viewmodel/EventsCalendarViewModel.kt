/*
 * Turns a stream of address records into a calendar of recipient events grouped by month, and
 * tracks which month and event the user has chosen. initMonthsAndEvents collects the address
 * stream and builds one event list per emission, leaving out Christmas events. createMonthsMap
 * groups that list into monthsMap, the shared state that every handler reads. postAction routes UI
 * actions to handlers that update selectedMonth or selectedEventId and push Months, Events or Cta
 * view states. monthsMap is assigned only once the first address list has been processed, so
 * handlers that read it depend on init having run and delivered data.
 */
package com.jalmevel.android.ui.address_book.events_calendar.main.viewmodel

import android.text.TextUtils
import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarAnalyticsInteractor
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarStringFormatter
import com.jalmevel.android.ui.address_book.events_calendar.main.viewstate.EventsCalendarViewAction
import com.jalmevel.android.ui.address_book.events_calendar.main.viewstate.EventsCalendarViewEvent
import com.jalmevel.android.ui.address_book.events_calendar.main.viewstate.EventsCalendarViewState
import com.jalmevel.android.ui.address_book.events_calendar.navigation.EventsCalendarCoordinatorEvent
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase
import com.jalmevel.android.use_cases.event_reminders.EventReminderMarkAsDoneUseCase
import com.jalmevel.android.utils.CarouselDatePicker
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.ifTrue
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

@HiltViewModel
class EventsCalendarViewModel @Inject constructor(
    private val formatter: EventsCalendarStringFormatter,
    private val addressRepository: AddressRepositoryRefactored,
    private val eventMarkAsDoneUseCase: EventReminderMarkAsDoneUseCase,
    private val getContentTagsUseCase: GetContentTagsUseCase,
    private val analyticsInteractor: EventsCalendarAnalyticsInteractor,
) : BaseViewModel<
    EventsCalendarViewState,
    EventsCalendarViewEvent,
    EventsCalendarViewAction,
>() {
    /**
     * "All" sits at index 0, so a 0-based Calendar.MONTH value m maps to index m + 1, e.g. MONTH 0
     * gives index 1, the first short month name.
     */
    private val monthsList = listOf(VALUE_CATEGORY_ALL, *CarouselDatePicker.MONTHS_SHORT)
    /**
     * Key into monthsMap that picks which list updateEventsData shows; starting at "All" shows
     * every event first.
     */
    private var selectedMonth = VALUE_CATEGORY_ALL
    /**
     * localUniqueId of the selected event; an empty string means nothing is selected.
     */
    private var selectedEventId = ""

    /**
     * Month keys exist only for months that have at least one event, while the "All" key always
     * exists once the map is built.
     */
    private lateinit var monthsMap: Map<String, @JvmSuppressWildcards List<Events.Event>>
    override var initViewState: EventsCalendarViewState? = null

    /**
     * Works in place: it computes each event's next date, then sorts and rotates the lists; the
     * "All" entry is the very list passed in.
     */
    private fun createMonthsMap(events: MutableList<Events.Event>): Map<String, List<Events.Event>> {
        val map = mutableMapOf(
            VALUE_CATEGORY_ALL to events,
        )
        // Events whose next date stays null are listed only under "All".
        events.forEach { event ->
            event.calculateNextEventDate()
            val nextEventDate: Calendar? = event.nextEventDate
            val nextEventMonth: Int? = nextEventDate?.get(Calendar.MONTH)
            if (nextEventMonth != null) {
                // An event whose next date falls in March has MONTH 2, so it goes under
                // monthsList[3].
                map.getOrPut(monthsList[nextEventMonth + 1]) { mutableListOf<Events.Event>() }
                    .add(event)
            }
        }
        map.forEach { entry ->
            if (entry.value.size > 1) {
                // Zero-padded month and day, then the title, make string order match calendar
                // order, e.g. "0305Anna" sorts before "0312Bob"; the year is not part of the key,
                // and events with no date get a null key, which sorts first.
                entry.value.sortBy { event ->
                    event.nextEventDate?.let { date ->
                        "%02d%02d%s".format(date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH], event.eventTitleText)
                    }
                }
            }

            // The full list is rotated back by the index of the first upcoming event, bringing it
            // to the front (not rotated if none)
            (entry.key == VALUE_CATEGORY_ALL).ifTrue {
                // Example: today is 10 May and the sorted list is Jan, Mar, 12 May, Jul; index 2
                // is the first upcoming event, so rotating by -2 gives 12 May, Jul, Jan, Mar.
                with(Calendar.getInstance()) {
                    Collections.rotate(
                        entry.value,
                        -entry.value.indexOfFirst { event ->
                            event.nextEventDate?.let { date ->
                                date[Calendar.YEAR] >= this[Calendar.YEAR] &&
                                    (date[Calendar.MONTH] > this[Calendar.MONTH] ||
                                        date[Calendar.MONTH] == this[Calendar.MONTH] &&
                                        date[Calendar.DAY_OF_MONTH] >= this[Calendar.DAY_OF_MONTH])
                            } ?: false
                        }.coerceAtLeast(0),
                    )
                }
            }
        }

        return map
    }

    /**
     * Only button text equal to the mark-as-sent string marks the event done; any other text marks
     * it not done.
     */
    private fun handleEventMarkedDoneOrNotDone(buttonText: String) {
        val doneDeterminant = buttonText == R.string.mark_as_sent.getStringResource()
        doneDeterminant.ifTrue {
            analyticsInteractor.remindersCalendarMarkAsSent()
        }

        // Looks up the current selection in the full list; with no selection or no match, nothing
        // below runs.
        val selectedEvent =
            monthsMap[VALUE_CATEGORY_ALL]?.find { it.localUniqueId == selectedEventId }

        selectedEvent?.let { event: Events.Event ->
            vmLaunch {
                // The use case gets every event from the "All" list, and its result replaces
                // monthsMap entirely, so the grouping, sorting and rotation are redone.
                monthsMap =
                    createMonthsMap(
                        eventMarkAsDoneUseCase.getAction(
                            EventReminderMarkAsDoneUseCase.Params(
                                doneDeterminant,
                                event,
                                event.recipientAddressUuid,
                                monthsMap[VALUE_CATEGORY_ALL]?.toTypedArray() ?: arrayOf(),
                            ),
                        ).toMutableList(),
                    )

                // The selection is cleared before the event list is re-sent, so the refreshed list
                // shows nothing selected.
                selectedEventId = ""
                updateEventsData()
            }

            // Puts the CTA back in its initial state: disabled, with the mark-as-sent label.
            updateViewState(
                EventsCalendarViewState.Cta(
                    shouldEnable = false,
                    secondaryCtaText = R.string.mark_as_sent.getStringResource(),
                ),
            )
        }
    }

    /**
     * An empty uuid deselects and disables the CTA; the label changes to mark-as-not-sent only for
     * a selected event that is already done.
     */
    private fun handleEventSelected(selectedUuid: String) {
        selectedEventId = selectedUuid

        val selectedEvent =
            monthsMap[VALUE_CATEGORY_ALL]?.find { it.localUniqueId == selectedEventId }

        updateViewState(
            EventsCalendarViewState.Cta(
                shouldEnable = !TextUtils.isEmpty(selectedUuid),
                secondaryCtaText = if (!TextUtils.isEmpty(selectedUuid) && selectedEvent?.isDone == true) {
                    R.string.mark_as_not_sent.getStringResource()
                } else {
                    R.string.mark_as_sent.getStringResource()
                },
            ),
        )
    }

    /**
     * If the month string is not a key in monthsMap, updateEventsData shows an empty list for it.
     */
    private fun handleMonthSelected(month: String) {
        analyticsInteractor.remindersCalendarMonthViewed()

        selectedMonth = month
        updateEventsData()
    }

    /**
     * With no event selected, no tags match, and the recipient and event lists each hold a single
     * empty string.
     */
    private fun handleSendCard() {
        vmLaunch {
            analyticsInteractor.remindersCalendarSendCardTapped()

            val selectedEvent =
                monthsMap[VALUE_CATEGORY_ALL]?.find { it.localUniqueId == selectedEventId }

            val contentTags = getContentTagsUseCase.getAction()
                .filter { tag -> selectedEvent?.tagIds?.contains(tag.id) == true }

            sendCoordinatorEvent(
                EventsCalendarCoordinatorEvent.SendCardSelected(
                    contentTags,
                    listOf(selectedEvent?.recipientAddressUuid ?: ""),
                    listOf(selectedEvent?.eventId ?: ""),
                ),
            )
        }
    }

    private fun initCta() {
        updateViewState(
            EventsCalendarViewState.Cta(
                shouldEnable = false,
                secondaryCtaText = R.string.mark_as_sent.getStringResource(),
            ),
        )
    }

    private fun initMonthsAndEvents() {
        vmLaunch {
            // collectLatest cancels unfinished work when a newer list arrives, so with the 200 ms
            // delay only a list that stays current for 200 ms is processed.
            addressRepository.getAllAddressesStream().asFlow().conflate().collectLatest { addressList ->
                delay(200)
                val eventsList = mutableListOf<Events.Event>()

                // Addresses without recipient events add nothing; each event gets the recipient
                // details of its address.
                addressList!!.forEach { address ->
                    eventsList.addAll(address.recipientEvents?.map { networkEntity ->
                        Events.Event.fromRecipientEventNetworkEntity(networkEntity).apply {
                            recipientName = "${address.firstName} ${address.lastName}"
                            recipientAddressUuid = address.uuid ?: ""
                            profileImageUrl = address.imageUrl ?: ""
                            relationship = address.relationship
                        }
                    }?.filterNot { event -> event.isChristmas() } ?: listOf())
                }

                // The map is rebuilt on every emission, while selectedMonth and selectedEventId
                // keep their values.
                monthsMap = createMonthsMap(eventsList.toMutableList())

                updateMonthsData()
                updateEventsData()
            }
        }
    }

    /**
     * Starts loading events, then sets the CTA to its disabled state.
     */
    fun init() {
        initMonthsAndEvents()
        initCta()
    }

    private fun updateEventsData() {
        // Months with no events have no key, so an empty list is shown and the formatter receives
        // a count of 0.
        with(monthsMap[selectedMonth] ?: mutableListOf()) {
            updateViewState(
                EventsCalendarViewState.Events(
                    events = this,
                    selectedEvent = selectedEventId,
                    titleText = formatter.getTitle(this.size, selectedMonth),
                    emptyText = formatter.getEmptyText(selectedMonth),
                ),
            )
        }
    }

    private fun updateMonthsData() {
        // Sends the fixed month list with the current selection.
        updateViewState(
            EventsCalendarViewState.Months(monthsData = monthsList, selectedMonth = selectedMonth),
        )
    }

    /**
     * Single entry point for UI actions; NewReminderAdded is only logged.
     */
    override fun postAction(action: EventsCalendarViewAction) {
        when (action) {
            is EventsCalendarViewAction.MonthSelected -> handleMonthSelected(action.uuid)
            EventsCalendarViewAction.Back -> sendCoordinatorEvent(GlobalCoordinatorEvent.OnBackClicked)
            is EventsCalendarViewAction.EventSelected -> handleEventSelected(action.selectedUuid)
            is EventsCalendarViewAction.MarkAsDoneOrNotDone -> handleEventMarkedDoneOrNotDone(
                action.buttonText,
            )
            is EventsCalendarViewAction.NewReminderAdded -> Timber.d("New reminder added")
            EventsCalendarViewAction.SendCard -> handleSendCard()
            EventsCalendarViewAction.AddReminder -> {
                sendCoordinatorEvent(EventsCalendarCoordinatorEvent.AddNewReminder)
                analyticsInteractor.remindersCalendarAddReminderTapped()
            }
        }
    }

    companion object {
        /**
         * Used both as the first label in monthsList and as the map key that holds every event.
         */
        const val VALUE_CATEGORY_ALL = "All"
    }
}
