/*
 * Passes only POPEvent values whose event code equals 9, filtering out every other code.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.order_proposition.POPEvent

import io.reactivex.functions.Predicate

object ShareRafEventPredicate : Predicate<POPEvent> {
    override fun test(e: POPEvent) = e.event == 9
}
