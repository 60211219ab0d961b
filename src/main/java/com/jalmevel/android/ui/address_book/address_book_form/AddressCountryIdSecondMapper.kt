/*
 * Extracts an address's country id for an RxJava mapping step, behaving exactly like
 * AddressCountryIdMapper.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import com.jalmevel.android.network.entities.server_objects.address.Address

import io.reactivex.functions.Function

internal object AddressCountryIdSecondMapper : Function<Address, Int> {
    @Throws(Exception::class)
    override fun apply(t: Address): Int = t.countryId
}
