/*
 * Passes only true values and drops every false value from the stream.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object RatingOrderCompletePredicate : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}
