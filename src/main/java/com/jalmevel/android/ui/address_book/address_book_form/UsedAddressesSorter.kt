/*
 * Copies the address list and sorts the copy ascending by each address's component13 value,
 * leaving the input list as it was.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import com.jalmevel.android.network.entities.server_objects.address.Address

import io.reactivex.functions.Function

import java.util.ArrayList
import java.util.Collections

internal object UsedAddressesSorter : Function<List<Address>, ArrayList<Address>> {
    @Throws(Exception::class)
    override fun apply(addressesList: List<Address>): ArrayList<Address> {
        val addresses = ArrayList<Address>(addressesList)

        Collections.sort(addresses
        ) { a1, a2 -> a1.component13() - a2.component13() }
        return addresses
    }
}
