/*
 * Filters StorIO Optional countries down to present ones, so a following UserCountryExtractor step
 * only sees a filled Optional.
 */
package com.jalmevel.android.ui.postcard

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.Country

import io.reactivex.functions.Predicate

internal object UserCountryPresentPredicate : Predicate<Optional<Country>> {
    override fun test(userCountry: Optional<Country>): Boolean {
        return userCountry.isPresent
    }
}
