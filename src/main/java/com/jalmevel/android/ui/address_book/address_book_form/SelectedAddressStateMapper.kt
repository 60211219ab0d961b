/*
 * Turns an optional selected address into the initial county or state text, emitted as a Single.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.address.Address

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

object SelectedAddressStateMapper : Function<Optional<Address>, SingleSource<Optional<String>>> {
    override fun apply(selectedAddressOptional: Optional<Address>): SingleSource<Optional<String>> {
        // An absent address and a present one without countyState both give an empty string, so
        // the returned Optional is always present.
        return if (!selectedAddressOptional.isPresent) {
            Single.just(Optional.of(""))
        } else
            Single.just(Optional.of(if (selectedAddressOptional.get().countyState != null)
                selectedAddressOptional.get().countyState
            else
                ""))
    }
}
