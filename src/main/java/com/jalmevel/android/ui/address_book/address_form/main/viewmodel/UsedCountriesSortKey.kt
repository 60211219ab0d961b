/*
 * Orders addresses ascending by their thirteenth data-class component, so a value of 2 sorts
 * before 5.
 */
package com.jalmevel.android.ui.address_book.address_form.main.viewmodel

import com.jalmevel.android.network.entities.server_objects.address.Address

internal object UsedCountriesSortKey : Function2<Address, Address, Int> {
    override fun invoke(o1: Address, o2: Address): Int {
        return o1.component13() - o2.component13()
    }
}
