/*
 * Rx predicate that passes only false values and drops every true emission.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object AddAddressNextBooleanFalseFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return !it
    }
}
