/*
 * Wraps each used country in a present storio3 Optional, behaving exactly like
 * SelectedCountryOptionalMapper.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.Country

import io.reactivex.functions.Function

internal object UsedCountryOptionalMapper : Function<Country, Optional<Country>> {
    @Throws(Exception::class)
    override fun apply(it: Country): Optional<Country> = Optional.of(it)
}
