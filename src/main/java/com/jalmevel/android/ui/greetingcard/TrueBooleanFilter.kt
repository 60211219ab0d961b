/*
 * Rx predicate that passes true values downstream and drops every false one.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object TrueBooleanFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
