/*
 * Keeps the recipient events stored on addresses in step with the UI: it marks events done or not
 * done, replaces an address's event list, and decides when to offer the event-reminder popup.
 * Every stored write follows the same order: load the address by uuid, replace its
 * recipientEvents, save it, flag it unsynced, then start ApplicationController's address sync. The
 * Christmas marking methods finish by checking whether every Christmas event is done. Popup
 * decisions share state in eventReminderPrefs: setIsEventRemindersPopupShown records the time and
 * the contact, and shouldShowEventRemindersPopup reads both back.
 */
package com.jalmevel.android.use_cases.address

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.prefs.EventReminderPrefs
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase
import io.reactivex.Flowable
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class EventRemindersUseCase @Inject constructor(
    val addressRepository: AddressRepository,
    val addressRepositoryRefactored: AddressRepositoryRefactored,
    val eventReminderPrefs: EventReminderPrefs,
    val syncAddressesUseCase: SyncAddressesUseCase,
    val subscriptionRepository: SubscriptionRepository,
    val analyticsInteractor: EventRemindersAnalyticsInteractor,
    val christmasListAnalyticsInteractor: ChristmasListAnalyticsInteractor,
) {

    data class Params(val address: AddressUi)

    suspend fun checkIfChristmasEventsDone() {
        /**
         * awaitFirst takes only the first emission of the address stream, so the check works on
         * one snapshot of all addresses.
         */
        val addressList = addressRepositoryRefactored.getAllAddressesStream().awaitFirst()
        val christmasEvents: MutableList<Events.Event> = mutableListOf()
        for (address in addressList) {
            // take(1) keeps each address to at most one Christmas event, even if its list holds
            // several.
            val christmasEvent = address.recipientEvents
                ?.map { Events.Event.fromRecipientEventNetworkEntity(it) }
                ?.filter { it.isChristmas() }
                ?.take(1) ?: emptyList()
            christmasEvents.addAll(christmasEvent)
        }
        /**
         * This fires only when at least one address has a Christmas event and all of them are
         * done. Each address contributes at most one Christmas event.
         */
        if (christmasEvents.isNotEmpty() && christmasEvents.all { it.isDone }) {
            christmasListAnalyticsInteractor.christmasListComplete()
        }
    }

    suspend fun markChristmasEventAsDoneForOrder(orderEntity: OrderEntity) {
        // The order's address uuids are turned into address entities by getAddresses.
        val addresses = getAddresses(orderEntity.orderAddressUuids)
        for (address in addresses) {
            val recipientUuid = address.uuid
            val relevantEvents = address.recipientEvents
                ?.map { Events.Event.fromRecipientEventDatabaseEntity(it) }
                ?.firstOrNull { it.isChristmas() }
            // When an address has no Christmas event, relevantEvents is null and
            // markEventAsDoneOrNotDone returns without writing. The returned array is ignored
            // here, since eventsList keeps its empty default.
            markEventAsDoneOrNotDone(true, relevantEvents, recipientUuid)
        }
        // The check runs after the loop, so every address of the order has been written first.
        checkIfChristmasEventsDone()
    }

    suspend fun markChristmasEventAsDoneOrNotDone(addresses: List<com.jalmevel.android.ui.address_book.AddressUi>, isDone: Boolean) {
        // Only for the Christmas list
        for (addressUi in addresses) {
            // A null uuid is passed on as an empty string because the parameter is non-null.
            val recipientUuid = addressUi.uuid ?: ""
            val relevantEvents = addressUi.recipientEvents
                ?.map { Events.Event.fromRecipientEventNetworkEntity(it) }
                ?.firstOrNull { it.isChristmas() }
            markEventAsDoneOrNotDone(isDone, relevantEvents, recipientUuid)
        }
        checkIfChristmasEventsDone()
    }

    suspend fun markEventAsDoneForOrder(
        eventId: String?,
        orderEntity: OrderEntity,
    ) {
        // Without an eventId there is nothing to match, so no address is touched.
        if (eventId == null) return

        val addresses = getAddresses(orderEntity.orderAddressUuids)
        for (address in addresses) {
            val recipientUuid = address.uuid
            val relevantEvent = address.recipientEvents
                ?.firstOrNull { it.eventId == eventId } ?: continue
            val relevantEvents = Events.Event.fromRecipientEventDatabaseEntity(relevantEvent)
            // Only the first order address holding an event with this eventId is updated.
            // Addresses without it are skipped by the continue above.
            markEventAsDoneOrNotDone(true, relevantEvents, recipientUuid)
            // stop after finding the correct event
            return
        }
    }

    /**
     * Writes the new status to the stored address, then mirrors isDone into a copy of eventsList
     * for the caller. For example, with eventsList [A, B], selectedEvent B and isDone true, the
     * stored B gets status "completed" and the result is [A, B'] with B'.isDone true. If
     * selectedEvent is not in eventsList, the stored write still happens and eventsList comes back
     * unchanged.
     */
    suspend fun markEventAsDoneOrNotDone(
        isDone: Boolean,
        selectedEvent: Events.Event?,
        addressUuid: String,
        eventsList: Array<Events.Event> = arrayOf(),
    ): Array<Events.Event> {
        // A null selectedEvent means no write and no sync.
        return if (selectedEvent == null) eventsList else {
            // Toggle between completed and incomplete
            val addressUi = addressRepositoryRefactored.getAddressByUuidOnceSuspend(addressUuid)
            val events = addressUi?.recipientEvents?.toMutableList()
            // The stored event is matched by eventId, not by equality with selectedEvent.
            val event = events?.firstOrNull { it.eventId == selectedEvent.eventId }
            if (events != null && event != null) {
                events.set(events.indexOf(event), event.copy(
                    status = if (isDone) "completed"
                    else "incomplete"
                ))
            }
            // If the address was not found, addressUiNew is null and is still passed to the save
            // call.
            val addressUiNew = addressUi?.copy(recipientEvents = events)
            addressRepositoryRefactored.saveAddressUiSuspend(addressUiNew)
            // The address is flagged unsynced and then a sync is started, the same sequence
            // persistEvents uses.
            addressRepositoryRefactored.setAddressSyncedStateSuspend(addressUuid, false)
            ApplicationController.getInstance().syncAddresses()

            val events2 = eventsList.toMutableList()
            // indexOf compares with equals, so selectedEvent must equal an element of eventsList
            // for the result to change.
            val relevantIndex = eventsList.indexOf(selectedEvent)
            if (relevantIndex >= 0) {
                // Only the copy events2 is changed; the caller's eventsList array is left as it
                // was.
                events2[relevantIndex] = selectedEvent.copy(isDone = isDone)
                events2.toTypedArray()
            } else eventsList
        }
    }

    /**
     * Replaces the address's whole stored event list with the events from list that are set, on
     * the IO dispatcher.
     */
    suspend fun persistEvents(list: Array<Events.Event>, addressUuid: String?) {
        withContext(Dispatchers.IO) {
            // A null or empty uuid returns without writing anything.
            if (addressUuid.isNullOrEmpty()) return@withContext
            // Events whose isSet() is false are dropped, so the stored list holds only set events.
            val eventEntities = list.filter { it.isSet() }
                .map { it.toRecipientAddress() }
            val addressEntity = addressRepositoryRefactored.getAddressByUuidOnceSuspend(addressUuid)
            val newAddressUi = addressEntity?.copy(recipientEvents = eventEntities)
            addressRepositoryRefactored.saveAddressUiSuspend(newAddressUi)
            addressRepositoryRefactored.setAddressSyncedStateSuspend(addressUuid, false)
            ApplicationController.getInstance().syncAddresses()
        }
    }

    fun setIsAddressScreenShown(isShown: Boolean = true) {
        eventReminderPrefs.isAddressScreenShown = isShown
    }

    fun setIsEventRemindersPopupShown(currentAddressUuid: String?) {
        // isWithinCoolOffPeriod reads this timestamp to start the cool-off window.
        eventReminderPrefs.lastShownDtm = System.currentTimeMillis()
        if (currentAddressUuid != null) {
            // This per-contact flag is what shouldShowEventRemindersPopup checks for an existing
            // address.
            eventReminderPrefs.setShownToContact(currentAddressUuid)
        }
    }

    // Ask the user for recipient events if they add a new address UI,
    // or if they edit an address UI
    suspend fun shouldShowEventRemindersPopup(
        isNewAddress: Boolean = false,
        isBirthdayAdded: Boolean = false,
        addressUuid: String,
    ): Boolean {
        // The popup is only offered when the user is not eligible for a free trial.
        val noRecentSubscription = !subscriptionRepository.checkIfUserIsEligibleForFreeTrial().await()
        // Check if they were asked in the last 30 days
        val isNotWithinCoolOfPeriod = !isWithinCoolOffPeriod()
        // A new address qualifies only when isAddressScreenShown is true and no birthday was
        // added. An existing address qualifies only if the popup was never shown for its uuid.
        val show =
            (isNewAddress && eventReminderPrefs.isAddressScreenShown && !isBirthdayAdded) ||
                    (!isNewAddress && !eventReminderPrefs.isShownToContact(addressUuid))
        // All three conditions must hold.
        return noRecentSubscription && isNotWithinCoolOfPeriod && show
    }

    /**
     * Show the popup if there is only one address for an order
     * and it does not have an event of the given type set on it
     */
    suspend fun shouldShowEventRemindersPopupForOrder(
        orderEntity: OrderEntity,
        eventType: Events.EventType? = null,
    ): Triple<Boolean, AddressEntity?, List<Events.Event>?> {
        val orderAddressUuids = orderEntity.orderAddressUuids
        // Orders with zero or several addresses, or with no eventType, never show the popup.
        if (orderAddressUuids.size != 1 || eventType == null) {
            return Triple(false, null, null)
        }

        val addresses = getAddresses(orderAddressUuids)
        val address = addresses[0]
        val events = address.recipientEvents?.map {
            Events.Event.fromRecipientEventDatabaseEntity(it)
        }

        // Check whether the event in the order exists in this address or not.
        val shouldShowEventRemindersPopup = events?.none { it.type == eventType } ?: false
        return Triple(shouldShowEventRemindersPopup, address, events)
    }

    /**
     * Moves the current time back 30 days and reports whether the last showing came after that
     * point. For example, a popup shown 10 days ago gives true, and one shown 40 days ago gives
     * false.
     */
    private fun isWithinCoolOffPeriod(): Boolean {
        val now = Calendar.getInstance()
        val lastShown = Calendar.getInstance().apply {
            timeInMillis = eventReminderPrefs.lastShownDtm
        }
        // apply changes now itself; now is not used again afterwards.
        val oldestDateToCheck = now.apply { add(Calendar.DAY_OF_MONTH, -VALUE_REMINDER_COOL_OFF_DAYS) }
        return oldestDateToCheck.before(lastShown)
    }

    /**
     * Loads the addresses for the uuids, then reloads each one by its serverUuid without shipment
     * and gathers the results, dropping nulls. RxJava's flatMap does not guarantee that results
     * keep the input order.
     */
    private suspend fun getAddresses(orderAddressUuids: List<String>): List<AddressEntity> {
        return addressRepositoryRefactored.getAddressesByUuids(orderAddressUuids)
            .flatMap { addresses ->
                Flowable.fromIterable(addresses)
                    .flatMap { address ->
                        addressRepositoryRefactored.getAddressByServerUuidWithoutShipment(address.serverUuid ?: "")
                            .toFlowable()
                    }
                    .toList()
                    .map { addressList -> addressList.filterNotNull() }
            }
            .await()
    }

    companion object {
        /**
         * The length of the popup cool-off window, in days, used by isWithinCoolOffPeriod.
         */
        private const val VALUE_REMINDER_COOL_OFF_DAYS = 30
    }

    /**
     * Christmas events send no add or edit analytics. The label uses eventText and falls back to
     * title.
     */
    private fun sendAddedOrUpdatedAnalyticsEvent(isEdited: Boolean, event: Events.Event) {
        if (!event.isChristmas()) {
            val eventType = event.eventText ?: event.title
            if (isEdited) analyticsInteractor.reminderEdited(eventType, event.type)
            else analyticsInteractor.reminderAdded(eventType, event.type)
        }
    }

    /**
     * A deleted birthday or anniversary is replaced by its default event in the same array, so the
     * caller's array changes. A deleted Christmas event, or another event matched by eventId, is
     * removed into a new array. The result is sorted in place with eventComparator.
     */
    fun updateEventsListWithDeletedEvent(event: Events.Event?, eventsList: Array<Events.Event>): Array<Events.Event> {
        var events = eventsList

        if (event != null) {
            when (event.type) {
                Events.EventType.Birthday -> {
                    val birthday = events.firstOrNull { it.isBirthday() }
                    events[events.indexOf(birthday)] = Events.defaultBirthdayEvent
                }

                Events.EventType.Anniversary -> {
                    val anniversary = events.firstOrNull { it.isAnniversary() }
                    events[events.indexOf(anniversary)] = Events.defaultAnniversaryEvent
                }

                Events.EventType.Christmas -> {
                    val christmas = events.firstOrNull { it.isChristmas() }
                    val eventIndex = events.indexOf(christmas)
                    // removeAt builds a new array, so the caller's array keeps its length.
                    events = events.toMutableList().also { it.removeAt(eventIndex) }.toTypedArray()
                }

                else -> {
                    val index = events.indexOfFirst { it.eventId == event.eventId }
                    if (index >= 0) {
                        events = events.toMutableList().also { it.removeAt(index) }.toTypedArray()
                    }
                }
            }
            events.sortWith(Events.eventComparator)

        }
        return events
    }

    /**
     * Finds the slot to update by type for birthday, anniversary and Christmas, and by eventId for
     * other types. It replaces that slot, or appends the event if none is found, then sorts in
     * place.
     */
    fun updateEventsListWithUpdatedEvent(event: Events.Event?, eventsList: Array<Events.Event>): Array<Events.Event> {
        var events = eventsList

        if (event != null) {
            val existingEventIndex = when (event.type) {
                Events.EventType.Birthday -> {
                    val birthday = events.firstOrNull { it.isBirthday() }
                    events.indexOf(birthday)
                }

                Events.EventType.Anniversary -> {
                    val anniversary = events.firstOrNull { it.isAnniversary() }
                    events.indexOf(anniversary)
                }

                Events.EventType.Christmas -> {
                    val christmas = events.firstOrNull { it.isChristmas() }
                    events.indexOf(christmas)
                }

                else -> {
                    events.indexOfFirst { it.eventId == event.eventId }
                }
            }

            if (existingEventIndex >= 0) {
                val existingEvent = events[existingEventIndex]
                // Dates are compared in milliseconds, and two null dates count as equal. A changed
                // date or recurrence clears the stored dismissed timestamp for the old event's
                // localUniqueId.
                if (existingEvent.nextEventDate?.timeInMillis != event.nextEventDate?.timeInMillis ||
                    existingEvent.recurrence != event.recurrence
                ) {
                    eventReminderPrefs.resetEventDismissedDtm(existingEvent.localUniqueId)
                }
                // An existing slot that was already set counts as an edit, and an unset slot
                // counts as an add.
                sendAddedOrUpdatedAnalyticsEvent(existingEvent.isSet(), event)
                event.setStatusToSet()
                events[existingEventIndex] = event
            } else {
                // A new event is appended into a new array and picks up the sort below.
                events = events.toMutableList().also {
                    event.setStatusToSet()
                    it.add(event)
                }.toTypedArray()

                sendAddedOrUpdatedAnalyticsEvent(false, event)
            }
            // Re-sort, as date could have changed
            events.sortWith(Events.eventComparator)
        }
        return events
    }
}
