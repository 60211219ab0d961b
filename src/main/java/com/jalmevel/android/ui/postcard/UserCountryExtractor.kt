/*
 * Unwraps a StorIO Optional into its Country, which assumes a value is present when it is called.
 */
package com.jalmevel.android.ui.postcard

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.Country

import io.reactivex.functions.Function

internal object UserCountryExtractor : Function<Optional<Country>, Country> {
    override fun apply(countryOpt: Optional<Country>): Country {
        return countryOpt.get()
    }
}
