/*
 * Deletes an address on the IO dispatcher: it first clears the calendar-import ids of the
 * address's recipient events from reminder prefs, then marks the address deleted by server UUID
 * and runs an address sync, whose result is returned.
 */
package com.jalmevel.android.use_cases.address

import com.jalmevel.android.prefs.EventReminderPrefs
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddressDeleteUseCase @Inject constructor(
    val addressRepository : AddressRepositoryRefactored ,
    val syncAddressesUseCase : SyncAddressesUseCase ,
    private val eventReminderPrefs : EventReminderPrefs
) : CoroutineUseCase.UseCase<AddressDeleteUseCase.Params , Boolean> {
    override suspend fun getAction ( params : Params ) : Boolean = withContext(Dispatchers.IO){
        params.address.recipientEvents?.mapNotNull {
            it.eventId
        }?.forEach {
            eventReminderPrefs.removeCalendarImportEventId(it)
        }


        // An address with no server UUID returns false, yet its event ids have already been
        // removed above.
        val serverUUID = params.address.serverUuid?:return@withContext false

        addressRepository.setAddressDeletedByServerUuid(serverUUID)
        syncAddressesUseCase.getAction()
    }


    data class Params(val address : AddressUi)
}
