/*
 * Lets through only GreetingCardEvent values whose event code is exactly 16, for RxJava filtering.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object ViewingBackOfCardEventPredicate : Predicate<GreetingCardEvent> {

    override fun test(it: GreetingCardEvent): Boolean =
        it.event == 16
}
