/*
 * Sets a UI address's synced flag through its UUID, on the IO dispatcher.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.ui.address_book.AddressUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetAddressSyncedStateSuspend(
    private val address: AddressUi?,
    private val repository: AddressRepositoryRefactored,
    private val isSynced: Boolean
) {

    suspend operator fun invoke(): Int {
        return withContext(Dispatchers.IO) {
            // A null address or a null UUID both yield -1, and the DAO is not called.
            address?.uuid?.let {
                repository.addressesDao.updateIsSyncedForAddressNow(it, isSynced)
            } ?: -1
        }
    }
}
