/*
 * Marks Christmas reminders as done for every contact on an order. It loads the order's addresses
 * through EventRemindersHelper and takes the first Christmas recipient event of each address. It
 * passes that event to EventReminderMarkAsDoneUseCase with isDone set to true. Once every address
 * is handled, it asks the helper to re-check Christmas completion.
 */
package com.jalmevel.android.use_cases.event_reminders

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class ChristmasEventMarkAsDoneForOrderUseCase @Inject constructor(
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val eventMarkAsDoneUseCase: EventReminderMarkAsDoneUseCase,
    private val eventRemindersHelper: EventRemindersHelper
) : CoroutineUseCase.UseCase<ChristmasEventMarkAsDoneForOrderUseCase.Params, Unit> {

    data class Params(val orderEntity: OrderEntity)

    override suspend fun getAction(params: Params) {
        markChristmasEventAsDoneForOrder(params.orderEntity)
    }

    private suspend fun markChristmasEventAsDoneForOrder(orderEntity: OrderEntity) {
        val addresses = eventRemindersHelper.getAddresses(orderEntity.orderAddressUuids)

        addresses.forEach { addressEntity ->
            val contactUuid = addressEntity.uuid

            // This is null when the address has no events or no Christmas event, and the null is
            // still passed as selectedEvent.
            val christmasEvent = addressEntity.recipientEvents
                ?.map { Events.Event.run { fromRecipientEventDatabaseEntity(it) } }
                ?.firstOrNull { it.isChristmas() }

            val params = EventReminderMarkAsDoneUseCase.Params(
                isDone = true,
                selectedEvent = christmasEvent,
                addressUuid = contactUuid
            )
            // Calling getAction directly runs each mark inside this coroutine, one address after
            // another.
            eventMarkAsDoneUseCase.getAction(params)
        }

        // This runs once, after the loop, so it sees every mark made above.
        eventRemindersHelper.checkIfChristmasEventsDone()
    }
}
