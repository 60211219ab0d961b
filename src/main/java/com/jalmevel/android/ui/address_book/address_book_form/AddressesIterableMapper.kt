/*
 * Returns the given address list unchanged, only retyped as an Iterable, the form that
 * iterable-flattening RxJava operators take.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import com.jalmevel.android.network.entities.server_objects.address.Address

import io.reactivex.functions.Function

import java.util.ArrayList

internal object AddressesIterableMapper : Function<ArrayList<Address>, Iterable<Address>> {
    @Throws(Exception::class)
    override fun apply(t: ArrayList<Address>): Iterable<Address> = t
}
