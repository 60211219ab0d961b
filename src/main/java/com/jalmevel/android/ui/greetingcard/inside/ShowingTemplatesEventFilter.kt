/*
 * Predicate that passes only greeting-card events whose event code is 23 or 24; it drops all other
 * events.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.ui.greetingcard.GreetingCardEvent
import io.reactivex.functions.Predicate

object ShowingTemplatesEventFilter : Predicate<GreetingCardEvent> {
    override fun test(e: GreetingCardEvent): Boolean {
        return e.event == 23 || e.event == 24
    }
}
