/*
 * Negating Rx predicate: a false emission passes, a true one is dropped.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object AddImageNextNotFilterA : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return !it
    }
}
