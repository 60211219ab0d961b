/*
 * Replaces the recipient events stored on one address with the set events from the given array,
 * then marks that address unsynced and starts an address sync. getAction only hands its params to
 * persistEvents, which does all repository work on the IO dispatcher in a fixed order: load, copy
 * with the new events, save, clear the synced flag, sync. A null or empty uuid returns before
 * anything is read or written.
 */
package com.jalmevel.android.use_cases.event_reminders

import android.text.TextUtils
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveEventRemindersUseCase @Inject constructor(private val addressRepositoryRefactored: AddressRepositoryRefactored) :
    CoroutineUseCase.UseCase<SaveEventRemindersUseCase.Params, Unit> {
    class Params(val events: Array<Events.Event>, val addressUuid: String?)

    private suspend fun persistEvents(events: Array<Events.Event>, addressUuid: String?) {
        withContext(Dispatchers.IO) {
            // TextUtils.isEmpty is true for both null and "", so this one check covers both.
            if (TextUtils.isEmpty(addressUuid)) {
                return@withContext
            }
            // Only events that have been set are stored on the address
            val addressRecipientEvents = events.toMutableList().filter { it.isSet() }.map { it.toRecipientAddress() }
            var addressUi: AddressUi? = null
            // TextUtils.isEmpty does not let Kotlin smart-cast addressUuid to non-null, so this
            // explicit check is what allows the call.
            if (addressUuid != null) {
                addressUi = addressRepositoryRefactored.getAddressByUuidOnceSuspend(addressUuid)
            }
            // If the lookup returned null, the safe call skips the copy and addressUi stays null.
            addressUi = addressUi?.copy(recipientEvents = addressRecipientEvents)
            addressRepositoryRefactored.saveAddressUiSuspend(addressUi)
            // The synced flag is cleared only after the save has finished, and before
            // syncAddresses is called.
            addressRepositoryRefactored.setAddressSyncedStateSuspend(addressUuid, false)
            ApplicationController.getInstance().syncAddresses()
        }
    }

    override suspend fun getAction(params: Params) {
        persistEvents(params.events, params.addressUuid)
    }
}
