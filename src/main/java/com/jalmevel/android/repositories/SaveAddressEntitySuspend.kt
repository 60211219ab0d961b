/*
 * Inserts one optional address entity through the repository's DAO.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.AddressEntity

class SaveAddressEntitySuspend(
    private val address: AddressEntity?,
    private val repository: AddressRepositoryRefactored
) {

    suspend operator fun invoke(): Long? {
        // A null address skips the insert and returns null.
        return address?.let { repository.addressesDao.insert(it) }
    }
}
