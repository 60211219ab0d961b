/*
 * Loads every address from the repository and converts its database recipient events. It keeps
 * only the Christmas events that are done, each tagged with its address uuid. For each event whose
 * next date is in the current year, it calls EventReminderMarkAsDoneUseCase with false.
 */
package com.jalmevel.android.use_cases.event_reminders

import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.use_cases.CoroutineUseCase

import java.util.Calendar

import javax.inject.Inject

/**
 * Marks done Christmas events whose next date falls in the current year as not done.
 */
class ChristmasEventMarkAsNotDoneUseCase @Inject constructor(
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val eventReminderMarkAsDoneUseCase: EventReminderMarkAsDoneUseCase
) : CoroutineUseCase.NoParamUseCase<Unit> {

    override suspend fun getAction() {
        // flatMap merges all addresses' events into one list, and an address with null
        // recipientEvents adds nothing.
        val databaseEntities = addressRepositoryRefactored.getAllAddresses()
            .flatMap {
                it.recipientEvents?.map { event ->
                    Events.Event.fromRecipientEventDatabaseEntity(
                        event
                    )
                }?.filter { event -> event.isChristmas() }
                    ?.filter { christmasEvent -> christmasEvent.isDone }
                    ?.map { christmasEvent ->
                        christmasEvent.copy(recipientAddressUuid = it.uuid)
                    } ?: listOf()
            }

        // The year is read once from the default calendar and is shared by every event.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        databaseEntities.forEach {
            val nextEventDate: Calendar? = it.nextEventDate
            // A null nextEventDate never equals the year, so that event is skipped; a date in a
            // later year also leaves the event done.
            if (nextEventDate?.get(Calendar.YEAR) == currentYear) {
                eventReminderMarkAsDoneUseCase.getAction(
                    EventReminderMarkAsDoneUseCase.Params(
                        false,
                        it,
                        it.recipientAddressUuid
                    )
                )
            }
        }
    }
}
