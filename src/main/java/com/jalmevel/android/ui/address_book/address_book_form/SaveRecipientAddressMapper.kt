/*
 * Decides inside an RxJava flatMap whether to store an address locally, ignoring the incoming
 * Boolean.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import com.jalmevel.android.network.entities.server_objects.address.Address

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class SaveRecipientAddressMapper(
        private val viewModel: AddressBookFormViewModel,
        private val address: Address
) : Function<Boolean, SingleSource<*>> {
    @Throws(Exception::class)
    override fun apply(it: Boolean): SingleSource<*> {
        // With no shipment uuid the address is saved and then marked as not synced; with a uuid
        // nothing is saved and a plain 1 is emitted.
        return if (address.shipmentUuid.isNullOrEmpty())
            viewModel.addressRepository.saveAddress(address)
                    .flatMap {
                        viewModel.addressRepository
                                .setAddressSyncedState(address, false)
                    }
        else
            Single.just(1)
    }
}
