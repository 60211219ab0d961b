/*
 * Passes only GreetingCardEvent values whose event code equals 11, filtering out every other code.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object PreviewNextEventPredicate : Predicate<GreetingCardEvent> {
    override fun test(it: GreetingCardEvent) = it.event == 11
}
