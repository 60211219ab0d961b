/*
 * For each address given, picks the first Christmas event among its recipient events and sends it,
 * with the done flag and the address uuid, to EventReminderMarkAsDoneUseCase. The calls run one
 * after another, and EventRemindersHelper's check runs only after every address has been handled.
 */
package com.jalmevel.android.use_cases.event_reminders

import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.use_cases.CoroutineUseCase

import javax.inject.Inject

class ChristmasEventMarkAsDoneUseCase @Inject constructor(
    private val eventMarkAsDoneUseCase: EventReminderMarkAsDoneUseCase,
    private val eventRemindersHelper: EventRemindersHelper
) : CoroutineUseCase.UseCase<ChristmasEventMarkAsDoneUseCase.Params, Unit> {

    override suspend fun getAction(params: ChristmasEventMarkAsDoneUseCase.Params) {
        markChristmasEventAsDoneOrNotDone(
            params.addresses, params.isDone
        )
    }

    private suspend fun markChristmasEventAsDoneOrNotDone(
        addresses: List<AddressUi>,
        isDone: Boolean
    ) {
        addresses.forEach {
            // A null uuid is replaced rather than skipped, so the address is still sent on.
            val addressUuid = it.uuid ?: ""
            // If recipientEvents is null or holds no Christmas event, christmasEvent is null and
            // is still passed on.
            val christmasEvent = it.recipientEvents?.map { networkEntity ->
                Events.Event.fromRecipientEventNetworkEntity(
                    networkEntity
                )
            }?.find { event -> event.isChristmas() }
            eventMarkAsDoneUseCase.getAction(
                EventReminderMarkAsDoneUseCase.Params(
                    isDone,
                    christmasEvent,
                    addressUuid
                )
            )
        }
        // Runs once after the loop, not once per address.
        eventRemindersHelper.checkIfChristmasEventsDone()
    }

    data class Params(val addresses: List<AddressUi>, val isDone: Boolean)
}
