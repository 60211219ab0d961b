/*
 * Orders countries by countryName using case-sensitive String.compareTo, so "Zambia" sorts before
 * "algeria".
 */
package com.jalmevel.android.ui.address_book.address_form.main.viewmodel

import com.jalmevel.android.objecttypes.Country

internal object MergeCountriesNameOrder : Function2<Country, Country, Int> {
    override fun invoke(hs: Country, ls: Country): Int {
        return hs.countryName.compareTo(ls.countryName)
    }
}
