/*
 * Passes only false values, the inverse of PreviewNextTruePredicate.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object PreviewNextFalsePredicate : Predicate<Boolean> {
    override fun test(it: Boolean) = !it
}
