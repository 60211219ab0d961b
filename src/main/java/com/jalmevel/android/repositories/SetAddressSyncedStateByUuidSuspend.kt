/*
 * Sets the synced flag for one address UUID, running the DAO update on the IO dispatcher.
 */
package com.jalmevel.android.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetAddressSyncedStateByUuidSuspend(
    private val addressUuid: String?,
    private val repository: AddressRepositoryRefactored,
    private val isSynced: Boolean
) {

    suspend operator fun invoke(): Int {
        return withContext(Dispatchers.IO) {
            // A null UUID returns -1 without calling the DAO.
            if (addressUuid != null) {
                repository.addressesDao.updateIsSyncedForAddressNow(addressUuid, isSynced)
            } else {
                -1
            }
        }
    }
}
