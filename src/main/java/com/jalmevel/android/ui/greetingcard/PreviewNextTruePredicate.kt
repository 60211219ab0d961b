/*
 * Passes only true values, the inverse of PreviewNextFalsePredicate.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object PreviewNextTruePredicate : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}
