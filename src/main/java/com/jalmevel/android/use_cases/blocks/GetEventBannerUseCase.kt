/*
 * Collects the events shown in the event banner. It loads every address, converts each address's
 * recipient events to Events.Event, and stamps the recipient name and address uuid on each one. It
 * then keeps only the events that pass the banner filters. EventBannerDismissUseCase writes the
 * dismissal values in EventReminderPrefs that the filter reads here.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.prefs.EventReminderPrefs
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class GetEventBannerUseCase @Inject constructor(
    val addressRepository: AddressRepositoryRefactored,
    val eventReminderPrefs: EventReminderPrefs
) : CoroutineUseCase.NoParamUseCase<List<Events.Event>> {

    /**
     * Prefers the nickname. A null or empty nickname falls back to firstName, which may itself be
     * null.
     */
    private fun getName(address: AddressEntity) =
        if (address.nickName.isNullOrEmpty()) {
            address.firstName
        } else {
            address.nickName
        }

    /**
     * An event is kept only if it is not Christmas, does not recur weekly, has a card due soon and
     * was not dismissed recently. Addresses with null recipientEvents add nothing.
     */
    override suspend fun getAction(): List<Events.Event> {
        val addresses = addressRepository.getAllAddresses()
        val events = mutableListOf<Events.Event>()

        // Get all events for all addresses
        addresses.forEach { address ->
            address.recipientEvents
                ?.map { Events.Event.fromRecipientEventDatabaseEntity(it) }
                ?.map {
                    // apply changes each converted event in place. orEmpty turns a null name into
                    // an empty string.
                    it.apply {
                        recipientName = getName(address).orEmpty()
                        recipientAddressUuid = address.uuid
                    }
                }
                ?.filter {
                    (!it.isChristmas()) &&
                    (it.recurrence != Events.EventRecurrence.Weekly) &&
                    (it.isCardDueSoon()) &&
                    (!it.isDismissedRecently(eventReminderPrefs.getEventDismissedDtm(it.localUniqueId)))
                }
                ?.let { events.addAll(it) }
        }

        // Events are ordered by address first, then by each address's event order.
        return events
    }
}
