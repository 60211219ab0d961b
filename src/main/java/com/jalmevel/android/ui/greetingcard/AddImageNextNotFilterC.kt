/*
 * Passes each false value downstream and drops every true value from the stream.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object AddImageNextNotFilterC : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return !it
    }
}
