/*
 * Pairs one fixed optional address, given at construction, with each country passing through an
 * RxJava map, so later steps receive both together.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.Country

import io.reactivex.functions.Function

import kotlin.Pair

internal class ExistingAddressCountryPairMapper(private val address: Optional<Address>) :
    Function<Country, Pair<Optional<Address>, Country>> {
    @Throws(Exception::class)
    override fun apply(country: Country): Pair<Optional<Address>, Country> {
        return Pair(address, country)
    }
}
