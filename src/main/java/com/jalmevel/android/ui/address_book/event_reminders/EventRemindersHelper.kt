/*
 * Decides when the event-reminders popup may appear, and keeps a recipient's event array in step
 * after an event is added, edited or deleted. The popup checks combine three things: free-trial
 * eligibility from the subscription repository, a cool-off window measured from the last-shown
 * time in preferences, and per-contact or address-screen flags. setIsEventRemindersPopupShown
 * writes the timestamp and contact flag that later checks read, so it must be called when the
 * popup is shown. For orders, the single address is reloaded through the address repository so the
 * caller can see whether the requested event type is missing. The list-update methods replace,
 * insert or remove an event, report analytics for non-Christmas changes, and re-sort with
 * Events.eventComparator.
 */
package com.jalmevel.android.ui.address_book.event_reminders

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.prefs.EventReminderPrefs
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor
import io.reactivex.Flowable
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.await

class EventRemindersHelper @Inject constructor(
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val christmasListAnalyticsInteractor: ChristmasListAnalyticsInteractor,
    val eventReminderPrefs: EventReminderPrefs,
    val subscriptionRepository: SubscriptionRepository,
    val analyticsInteractor: EventRemindersAnalyticsInteractor
) {

    /**
     * Moves now back by the cool-off days and returns true only when the stored last-shown time is
     * strictly after that cutoff. For example, a popup shown 10 days ago falls inside the 30-day
     * window, so this returns true. A time exactly at the cutoff or earlier returns false.
     */
    private fun isWithinCoolOffPeriod(): Boolean {
        val cal = Calendar.getInstance()
        val lastShownDtm = Calendar.getInstance()
        lastShownDtm.timeInMillis = eventReminderPrefs.lastShownDtm
        cal.add(Calendar.DATE, -VALUE_REMINDER_COOL_OFF_DAYS)
        return cal.before(lastShownDtm)
    }

    /**
     * Christmas events are never reported. The label falls back to the title when eventText is
     * null.
     */
    private fun sendAddedOrUpdatedAnalyticsEvent(isEdited: Boolean, event: Events.Event) {
        if (!event.isChristmas()) {
            if (isEdited) {
                analyticsInteractor.reminderEdited(event.eventText ?: event.title, event.type)
            } else {
                analyticsInteractor.reminderAdded(event.eventText ?: event.title, event.type)
            }
        }
    }

    /**
     * Uses only the first emission of the address stream. Each address contributes at most one
     * Christmas event because of take(1). Addresses with null recipientEvents contribute nothing.
     */
    suspend fun checkIfChristmasEventsDone() {
        val addressList = addressRepositoryRefactored.getAllAddressesStream().awaitFirst()
        val christmasEvents = mutableListOf<Events.Event>()
        addressList.forEach {
            christmasEvents.addAll(
                it.recipientEvents
                    ?.map { recipientEventEntity ->
                        Events.Event.fromRecipientEventNetworkEntity(
                            recipientEventEntity
                        )
                    }
                    ?.filter { event -> event.isChristmas() }
                    ?.take(1) ?: emptyList()
            )
        }
        // The completion event fires only when at least one Christmas event is counted and every
        // one is done.
        if (christmasEvents.isEmpty() || christmasEvents.any { !it.isDone }) {
            return
        }
        christmasListAnalyticsInteractor.christmasListComplete()
    }

    /**
     * Loads the addresses by uuid, then reloads each one by its server uuid without shipment data;
     * a null serverUuid is sent as an empty string. Lookups that yield null are dropped. Because
     * RxJava flatMap can interleave results, the output order may differ from the input order.
     */
    suspend fun getAddresses(orderAddressUuids: List<String>): List<AddressEntity> {
        return addressRepositoryRefactored.getAddressesByUuids(orderAddressUuids)
            .flatMap {
                Flowable.fromIterable(it)
                    .flatMap { address ->
                        addressRepositoryRefactored.getAddressByServerUuidWithoutShipment(address.serverUuid.orEmpty()).toFlowable()
                    }
                    .toList()
                    .map { addressList ->
                        addressList.filterNotNull()
                    }
            }.await()
    }

    fun setIsAddressScreenShown(isShown: Boolean = true) {
        eventReminderPrefs.isAddressScreenShown = isShown
    }

    /**
     * Stamping the current time starts a new cool-off window. The contact is marked as shown only
     * when a uuid is given.
     */
    fun setIsEventRemindersPopupShown(currentAddressUuid: String?) {
        eventReminderPrefs.lastShownDtm = System.currentTimeMillis()
        currentAddressUuid?.let { eventReminderPrefs.setShownToContact(it) }
    }

    /**
     * The result is true only when the user is not free-trial eligible and is outside the cool-off
     * window. One more case must then hold. For a new address, the address screen must already
     * have been shown and no birthday added. For an existing address, this contact must not have
     * seen the popup yet.
     */
    suspend fun shouldShowEventRemindersPopup(
        isNewAddress: Boolean = false,
        isBirthdayAdded: Boolean = false,
        addressUuid: String
    ): Boolean {
        val isFreeTrialEligible = subscriptionRepository.checkIfUserIsEligibleForFreeTrial().await()
        val isWithinCoolOffPeriod = isWithinCoolOffPeriod()
        val reminderShownForNewAddress =
            isNewAddress && eventReminderPrefs.isAddressScreenShown && !isBirthdayAdded
        val reminderNotShownForExistingAddress =
            !isNewAddress && !eventReminderPrefs.isShownToContact(addressUuid)
        return !isFreeTrialEligible && !isWithinCoolOffPeriod && (reminderShownForNewAddress || reminderNotShownForExistingAddress)
    }

    /**
     * Returns, in order: whether to show the popup, the resolved address, and its mapped events.
     * Only orders with exactly one address and a non-null eventType go past the guard.
     */
    suspend fun shouldShowEventRemindersPopupForOrder(
        orderEntity: OrderEntity,
        eventType: Events.EventType? = null
    ): Triple<Boolean, AddressEntity?, List<Events.Event>?> {
        val orderAddressUuids = orderEntity.orderAddressUuids
        if (orderAddressUuids.size != 1 || eventType == null) {
            return Triple(
                first = false,
                second = null,
                third = null
            )
        }

        val addresses = getAddresses(orderAddressUuids)
        // An empty lookup result also means the popup is not shown.
        val address = addresses.firstOrNull() ?: return Triple(
            first = false,
            second = null,
            third = null
        )
        val recipientEvents = address.recipientEvents?.map {
            Events.Event.fromRecipientEventDatabaseEntity(
                it
            )
        }
        // Null recipientEvents gives false, so a missing events list never triggers the popup. It
        // is true only when events exist and none has the requested type.
        return Triple(
            first = recipientEvents?.none { it.type == eventType } ?: false,
            second = address,
            third = recipientEvents
        )
    }

    fun updateEventsListWithDeletedEvent(
        event: Events.Event?,
        eventsList: Array<Events.Event>
    ): Array<Events.Event> {
        // This starts as the caller's own array. The in-place writes for birthday and anniversary,
        // and the final sort, therefore change the caller's array; the removal branches build a
        // new array instead.
        var updatedEventsList = eventsList
        event?.let {
            when (it.type) {
                Events.EventType.Birthday -> {
                    val birthDayEvent =
                        updatedEventsList.firstOrNull { it.isBirthday() }
                    val birthDayEventIdx = updatedEventsList.indexOf(birthDayEvent)
                    // Birthday and anniversary slots are reset to default placeholders rather than
                    // removed, so the array keeps its size.
                    updatedEventsList[birthDayEventIdx] = Events.defaultBirthdayEvent
                }

                Events.EventType.Anniversary -> {
                    val anniversaryEvent =
                        updatedEventsList.firstOrNull { it.isAnniversary() }
                    val annyEventIdx = updatedEventsList.indexOf(anniversaryEvent)
                    updatedEventsList[annyEventIdx] = Events.defaultAnniversaryEvent
                }

                Events.EventType.Christmas -> {
                    val christmasEvent = updatedEventsList.firstOrNull {
                        it.isChristmas()
                    }
                    val christmasEventIdx = updatedEventsList.indexOf(christmasEvent)
                    val temp = updatedEventsList.toMutableList()
                    temp.removeAt(christmasEventIdx)
                    updatedEventsList = temp.toTypedArray()
                }

                else -> {
                    // Custom events are matched by eventId. If none matches, nothing is removed.
                    val customEventIdx =
                        updatedEventsList.indexOfFirst { customEvent -> customEvent.eventId == it.eventId }
                    if (customEventIdx >= 0) {
                        val temp = updatedEventsList.toMutableList()
                        temp.removeAt(customEventIdx)
                        updatedEventsList = temp.toTypedArray()
                    }
                }
            }

            // sortWith sorts in place and runs whenever an event was passed, even if nothing
            // changed.
            updatedEventsList.sortWith(Events.eventComparator)
        }

        return updatedEventsList
    }

    fun updateEventsListWithUpdatedEvent(
        event: Events.Event?, eventsList: Array<Events.Event>
    ): Array<Events.Event> {
        var updatedEventsList = eventsList
        event?.let {
            // Fixed types take the first entry of that type. Custom events are matched by eventId,
            // and -1 means no match.
            val index = when (it.type) {
                Events.EventType.Birthday -> {
                    val birthday = updatedEventsList.firstOrNull { customEvent ->
                        customEvent.isBirthday()
                    }
                    updatedEventsList.indexOf(birthday)
                }

                Events.EventType.Anniversary -> {
                    val anniversary = updatedEventsList.firstOrNull { customEvent ->
                        customEvent.isAnniversary()
                    }
                    updatedEventsList.indexOf(anniversary)
                }

                Events.EventType.Christmas -> {
                    val christmas = updatedEventsList.firstOrNull { customEvent ->
                        customEvent.isChristmas()
                    }
                    updatedEventsList.indexOf(christmas)
                }

                else -> {
                    updatedEventsList.indexOfFirst { customEvent -> customEvent.eventId == it.eventId }
                }
            }

            if (index >= 0) {
                val oldEvent = updatedEventsList[index]
                // Dates are compared in milliseconds. Both null counts as unchanged, while one
                // null and one set counts as a change. A change in date or recurrence clears the
                // dismissed time stored under the old event's localUniqueId.
                val dateHasUpdated =
                    oldEvent.nextEventDate?.timeInMillis != it.nextEventDate?.timeInMillis
                val recurrenceHasUpdated = oldEvent.recurrence != it.recurrence
                if (dateHasUpdated || recurrenceHasUpdated) {
                    eventReminderPrefs.resetEventDismissedDtm(oldEvent.localUniqueId)
                }

                // The edit flag comes from the old entry's status. Filling a default birthday
                // placeholder is therefore reported as an add, while replacing a set birthday is
                // reported as an edit.
                sendAddedOrUpdatedAnalyticsEvent(oldEvent.isSet(), it)
                it.setStatusToSet()
                updatedEventsList[index] = it
            } else {
                // When no entry matches, the event is marked set, appended, and always reported as
                // added.
                val tempList = updatedEventsList.toMutableList()
                it.setStatusToSet()
                tempList.add(it)
                updatedEventsList = tempList.toTypedArray()
                sendAddedOrUpdatedAnalyticsEvent(isEdited = false, it)
            }
            updatedEventsList.sortWith(Events.eventComparator)
        }

        return updatedEventsList
    }

    companion object {
        /**
         * The number of days after a popup is shown during which isWithinCoolOffPeriod suppresses
         * it.
         */
        private const val VALUE_REMINDER_COOL_OFF_DAYS = 30
    }
}
