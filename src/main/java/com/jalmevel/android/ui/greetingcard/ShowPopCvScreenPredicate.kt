/*
 * Passes only POPEvent values whose event code equals 2, leaving other POPEvent values out.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.order_proposition.POPEvent

import io.reactivex.functions.Predicate

object ShowPopCvScreenPredicate : Predicate<POPEvent> {
    override fun test(it: POPEvent) = it.event == 2
}
