/*
 * Maps an optional list of UI addresses back to entities and inserts them together through the
 * repository's DAO.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import com.jalmevel.android.ui.address_book.AddressUi

class SaveAddressUiListSuspend(
    private val addresses: List<AddressUi>?,
    private val repository: AddressRepositoryRefactored
) {

    suspend operator fun invoke(): List<Long>? {
        return addresses?.let {
            // A null list skips both mapping and insert, returning null.
            repository.addressesDao.insertList(AddressEntityToAddressUiMapper.mapReverseList(it))
        }
    }
}
