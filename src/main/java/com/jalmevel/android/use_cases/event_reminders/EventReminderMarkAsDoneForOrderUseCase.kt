package com.jalmevel.android.use_cases.event_reminders

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

/**
 * Looks up the event with the given id among the order's recipient addresses and marks it done on
 * the address that holds it.
 */
class EventReminderMarkAsDoneForOrderUseCase @Inject constructor(
    private val markAsDoneUseCase: EventReminderMarkAsDoneUseCase,
    private val eventRemindersHelper: EventRemindersHelper,
) : CoroutineUseCase.UseCase<EventReminderMarkAsDoneForOrderUseCase.Params, Unit> {

    private suspend fun markEventAsDoneForOrder(eventId: String?, orderEntity: OrderEntity) {
        // Without an id there is nothing to match, so the order is left untouched.
        if (eventId == null) {
            return
        }
        // If event id is provided, then we should try to find the event in order list of addresses and send this event as a parameter to markEventAsDone
        val addresses = eventRemindersHelper.getAddresses(orderEntity.orderAddressUuids)
        var selectedAddressEvent: AddressEntity? = null
        var selectedEvent: Events.Event? = null
        // The labelled run lets the return below stop the whole forEach, so the first address in
        // order that holds the event wins.
        run lastEventFromAddress@{
            addresses.forEach { address ->
                @Suppress("LoopWithTooManyJumpStatements")
                selectedEvent = address.recipientEvents?.firstOrNull { recipientEvent ->
                    if (recipientEvent.eventId == eventId) {
                        selectedAddressEvent = address
                        return@firstOrNull true
                    } else {
                        return@firstOrNull false
                    }
                }?.let {
                    return@let Events.Event.fromRecipientEventDatabaseEntity(it)
                }
                if (selectedEvent != null) {
                    // The event is already found so we can safely exit the whole loop
                    return@lastEventFromAddress
                }
            }
        }
        if (selectedEvent == null) {
            // The event hasn't been found in any of the order's addresses
            return
        }
        // The returned events array is ignored and eventsList keeps its empty default, so only the
        // stored address and server status change.
        markAsDoneUseCase.getAction(
            EventReminderMarkAsDoneUseCase.Params(
                isDone = true,
                selectedEvent = selectedEvent!!,
                addressUuid = selectedAddressEvent?.uuid.orEmpty(),
            )
        )
    }

    override suspend fun getAction(params: Params) {
        markEventAsDoneForOrder(params.eventId, params.orderEntity)
    }

    class Params(
        val eventId: String?,
        val orderEntity: OrderEntity
    )
}
