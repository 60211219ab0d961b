/*
 * Decides whether the form should treat the address book as empty: false when the experiment is
 * off, otherwise true only if no saved or home address exists and the form is adding.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class AddressBookEmptyExperimentMapper(private val viewModel: AddressBookFormViewModel) : Function<Boolean, SingleSource<Boolean>> {
    @Throws(Exception::class)
    override fun apply(experimentEnabled: Boolean): SingleSource<Boolean> {
        return if (experimentEnabled)
            // Only the first emission is read; if the stream completes without emitting,
            // singleOrError fails the Single instead.
            viewModel.addressRepository.allAddressesStream.take(1).singleOrError()
                    .flatMap { addresses ->
                        viewModel.addressRepository.homeAddressSingle
                                .map { address ->
                                    address.orNull()?.let {
                                        // A present home address is appended to the list, so it
                                        // keeps the count above zero.
                                        addresses.add(it)
                                    }
                                    addresses.size == 0
                                }
                    }
                    .map {
                        it && viewModel.saveAddressState.value == AddressBookFormViewModel.SaveAddressState.Add }
        else
            Single.just(false)
    }
}
