/*
 * Passes only POPEvent values whose event code equals 1, filtering out every other code.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.order_proposition.POPEvent

import io.reactivex.functions.Predicate

object ShowPopScreenPredicate : Predicate<POPEvent> {
    override fun test(it: POPEvent) = it.event == 1
}
