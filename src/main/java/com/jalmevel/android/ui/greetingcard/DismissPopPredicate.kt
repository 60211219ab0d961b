/*
 * Passes only POPEvent values whose event code is 4 or 7, so either code lets the event through.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.order_proposition.POPEvent

import io.reactivex.functions.Predicate

object DismissPopPredicate : Predicate<POPEvent> {
    override fun test(it: POPEvent) = it.event == 4 || it.event == 7
}
