/*
 * Merges a reminder event saved in the dialog into an address's event list, reports analytics, and
 * stores the result. postAction passes EventSaved to handleEventSaved. That method either replaces
 * a matching event or appends the new one, sorts the list with Events.eventComparator, and hands
 * it to persistEvents. persistEvents keeps only set events and writes them onto the address loaded
 * by UUID inside vmLaunch. It then marks that address unsynced, starts an app-wide address sync,
 * and finally sends SaveEvent to the coordinator.
 */
package com.jalmevel.android.ui.address_book.event_reminders.viewmodel

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.Events.Event
import com.jalmevel.android.ui.address_book.event_reminders.Events.EventType
import com.jalmevel.android.ui.address_book.event_reminders.navigation.EventRemindersDialogCoordinatorEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersDialogViewAction
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersDialogViewEvent
import com.jalmevel.android.ui.address_book.event_reminders.viewstate.EventRemindersDialogViewState
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EventRemindersDialogViewModel @Inject constructor(
    val analyticsInteractor: EventRemindersAnalyticsInteractor,
    val addressRepository: AddressRepository,
    val addressRepositoryRefactored: AddressRepositoryRefactored
) :
    BaseViewModel<EventRemindersDialogViewState, EventRemindersDialogViewEvent, EventRemindersDialogViewAction>() {

    override var initViewState: EventRemindersDialogViewState? = null

    private fun handleEventSaved(
        newEvent: Event?,
        initialEvents: MutableList<Event>?,
        addressUuid: String?
    ) {
        // A null list is treated as empty; a null newEvent makes the whole call a no-op.
        var events = initialEvents ?: mutableListOf()
        newEvent?.let { event ->
            val position: Int =
                when (event.type) {
                    // Birthday, Anniversary and Christmas replace the first event of the same kind
                    // whatever its eventId; other types match on eventId, and indexOfFirst gives
                    // -1 when nothing matches.
                    EventType.Birthday -> events.indexOfFirst { e -> e.isBirthday() }
                    EventType.Anniversary -> events.indexOfFirst { e -> e.isAnniversary() }
                    EventType.Christmas -> events.indexOfFirst { e -> e.isChristmas() }
                    else -> events.indexOfFirst { e -> e.eventId == event.eventId }
                }

            if (position >= 0) { //existing event was edited
                // Replacing an event that was not yet set counts as an addition for analytics, not
                // an edit.
                val isEdited = events[position].isSet()
                sendAddedOrUpdatedAnalyticsEvent(isEdited, event)
                event.setStatusToSet()
                events[position] = event
            } else {
                // Appends to a new copy, so the caller's list is not grown, whereas the branch
                // above changes the caller's list in place.
                events = events.toMutableList()
                event.setStatusToSet()
                events.add(event)
                val isEdited = false
                sendAddedOrUpdatedAnalyticsEvent(isEdited, event)
            }
            events.sortWith(Events.eventComparator)
            persistEvents(events, addressUuid)
        }
    }

    private fun persistEvents(events: MutableList<Event>, addressUuid: String?) {
        // Unset events are dropped, and this is computed before the coroutine starts.
        val recipientEvents = events.filter { it.isSet() }.map { it.toRecipientAddress() }

        vmLaunch {
            val address =
                addressUuid?.let { addressRepositoryRefactored.getAddressByUuidOnceSuspend(it) }
            val addressUpdated = address?.copy(recipientEvents = recipientEvents)
            addressRepositoryRefactored.saveAddressUiSuspend(addressUpdated)
            addressRepositoryRefactored.setAddressSyncedStateSuspend(addressUpdated?.uuid, false)

            // Runs after the address is marked unsynced, so the sync picks up this change.
            ApplicationController.getInstance().syncAddresses()

            // Sent only after the writes and the sync call above.
            sendCoordinatorEvent(EventRemindersDialogCoordinatorEvent.SaveEvent)
        }

    }

    private fun sendAddedOrUpdatedAnalyticsEvent(isEdited: Boolean, event: Event) {
        // Christmas events never produce analytics.
        if (!event.isChristmas()) {
            if (isEdited) {
                // The label falls back to title when eventText is null.
                analyticsInteractor.reminderEdited(
                    event.eventText ?: event.title,
                    event.type
                )
            } else {
                // Birthday and anniversary additions send an extra prompt event besides
                // reminderAdded.
                when {
                    event.isBirthday() -> {
                        analyticsInteractor.birthdayPromptReminderAdded()
                    }
                    event.isAnniversary() -> {
                        analyticsInteractor.anniversaryPromptReminderAdded()
                    }
                }
                analyticsInteractor.reminderAdded(
                    event.eventText ?: event.title,
                    event.type
                )
            }
        }
    }

    override fun postAction(action: EventRemindersDialogViewAction) {
        when (action) {
            is EventRemindersDialogViewAction.EventSaved -> {
                handleEventSaved(action.event, action.events, action.addressUuid)
            }
        }
    }

}
