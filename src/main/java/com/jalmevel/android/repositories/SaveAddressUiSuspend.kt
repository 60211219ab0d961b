/*
 * Maps one optional UI address back to an entity and inserts it through the repository's DAO.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import com.jalmevel.android.ui.address_book.AddressUi

class SaveAddressUiSuspend(
    private val address: AddressUi?,
    private val repository: AddressRepositoryRefactored
) {

    suspend operator fun invoke(): Long? {
        // A null address returns null without touching the DAO.
        return address?.let {
            repository.addressesDao.insert(AddressEntityToAddressUiMapper.mapReverse(it))
        }
    }
}
