/*
 * Predicate that passes only greeting-card events whose event code is 25 and drops the rest.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.ui.greetingcard.GreetingCardEvent
import io.reactivex.functions.Predicate

object TemplateChangeEventFilter : Predicate<GreetingCardEvent> {
    override fun test(it: GreetingCardEvent): Boolean {
        return it.event == 25
    }
}
