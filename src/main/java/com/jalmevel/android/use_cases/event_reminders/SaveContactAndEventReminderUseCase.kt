/*
 * Saves a contact together with its event reminders, marks it unsynced and then asks the
 * application to sync addresses. All three steps run in that order on the IO dispatcher.
 */
package com.jalmevel.android.use_cases.event_reminders

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class SaveContactAndEventReminderUseCase @Inject constructor(
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
) : CoroutineUseCase.UseCase<SaveContactAndEventReminderUseCase.Params, Unit> {

    @StabilityInferred(parameters = 0)
    class Params(val addressWithRecipientEvents: AddressUi)

    override suspend fun getAction(params: Params): Unit = withContext(Dispatchers.IO) {
        addressRepositoryRefactored.saveAddressUiSuspend(params.addressWithRecipientEvents)
        // Mark the address as unsynced so the following sync uploads it
        addressRepositoryRefactored.setAddressSyncedStateSuspend(
            params.addressWithRecipientEvents,
            false
        )
        /**
         * The sync is started through the application singleton only after both repository writes
         * have returned.
         */
        ApplicationController.getInstance().syncAddresses()
    }

}
