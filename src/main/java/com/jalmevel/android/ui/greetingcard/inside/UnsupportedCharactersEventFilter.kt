/*
 * Predicate that passes only greeting-card events whose event code is 35 and drops the rest.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.ui.greetingcard.GreetingCardEvent
import io.reactivex.functions.Predicate

object UnsupportedCharactersEventFilter : Predicate<GreetingCardEvent> {
    override fun test(e: GreetingCardEvent): Boolean {
        return e.event == 35
    }
}
