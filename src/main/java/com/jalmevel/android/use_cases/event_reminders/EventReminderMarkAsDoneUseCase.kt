/*
 * Marks one recipient event of an address as done or not done, then returns the caller's event
 * list with that event's isDone flag updated. getAction passes its Params to
 * markEventAsDoneOrNotDone, which loads the address by uuid, sets the matching stored event's
 * status to "completed" or "incomplete", saves the address, and sends the status only when the
 * address has a serverUuid. The returned list is built after the save and send.
 */
package com.jalmevel.android.use_cases.event_reminders

import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class EventReminderMarkAsDoneUseCase @Inject constructor(
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
) : CoroutineUseCase.UseCase<EventReminderMarkAsDoneUseCase.Params, Array<Events.Event>> {

    private suspend fun markEventAsDoneOrNotDone(
        isDone: Boolean,
        selectedEvent: Events.Event?,
        addressUuid: String,
        eventsList: Array<Events.Event>,
    ): Array<Events.Event> {
        // With no selected event nothing is loaded or saved, and the list comes back unchanged.
        if (selectedEvent == null) {
            return eventsList
        }

        val address = addressRepositoryRefactored.getAddressByUuidOnceSuspend(addressUuid)
        val recipientEvents = address?.recipientEvents?.toMutableList()
        val status = if (isDone) "completed" else "incomplete"
        // Matching is by eventId, so only the first stored event with that id gets the new status;
        // if none matches, the address is saved with its events as they were.
        val updatedEvent = recipientEvents?.firstOrNull {
            it.eventId == selectedEvent.eventId
        }
        if (recipientEvents != null && updatedEvent != null) {
            recipientEvents[recipientEvents.indexOf(updatedEvent)] = updatedEvent.copy(status = status)
        }
        addressRepositoryRefactored.saveAddressUiSuspend(address?.copy(
            recipientEvents = recipientEvents
        ))
        address?.serverUuid?.let { serverUuid ->
            addressRepositoryRefactored.sendAddressEventUpdate(
                serverUuid,
                selectedEvent.eventId,
                status
            )
        }

        // indexOf compares with equals, not by eventId; on -1 the original array is returned,
        // otherwise a new array holds the copy with isDone set.
        val indexOfNewEvent = eventsList.indexOf(selectedEvent)
        return if (indexOfNewEvent >= 0) {
            return eventsList.toMutableList().apply {
                this[indexOfNewEvent] = selectedEvent.copy(isDone = isDone)
            }.toTypedArray()
        } else {
            eventsList
        }
    }

    override suspend fun getAction(params: Params): Array<Events.Event> {
        return markEventAsDoneOrNotDone(
            isDone = params.isDone,
            selectedEvent = params.selectedEvent,
            addressUuid = params.addressUuid,
            eventsList = params.eventsList,
        )
    }

    class Params(
        val isDone: Boolean,
        val selectedEvent: Events.Event?,
        val addressUuid: String,
        val eventsList: Array<Events.Event> = emptyArray(),
    )
}
