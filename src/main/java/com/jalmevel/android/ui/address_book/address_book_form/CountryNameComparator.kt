/*
 * Orders countries by name using String's natural, case-sensitive ordering.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import com.jalmevel.android.objecttypes.Country

import java.util.Comparator

object CountryNameComparator : Comparator<Country> {
    override fun compare(o1: Country, o2: Country): Int {
        return o1.countryName.compareTo(o2.countryName)
    }
}
