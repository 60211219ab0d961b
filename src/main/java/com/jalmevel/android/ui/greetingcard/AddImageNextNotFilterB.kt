/*
 * Rx predicate that lets through false values only, filtering out true.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object AddImageNextNotFilterB : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return !it
    }
}
