/*
 * Sorts countries so those whose ids appear in the given list come before all others and count as
 * equal among themselves, while the rest follow alphabetically by name.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import com.jalmevel.android.objecttypes.Country

import java.util.Comparator

class LeaveInPositionComparator(private val leaveInPosition: List<Int?>) : Comparator<Country> {
    override fun compare(o1: Country, o2: Country): Int {
        when {
            leaveInPosition.contains(o1.id) && leaveInPosition.contains(o2.id) -> return 0

            leaveInPosition.contains(o1.id) -> return -1

            leaveInPosition.contains(o2.id) -> return 1

            else -> return o1.countryName.compareTo(o2.countryName);
        }
    }
}
