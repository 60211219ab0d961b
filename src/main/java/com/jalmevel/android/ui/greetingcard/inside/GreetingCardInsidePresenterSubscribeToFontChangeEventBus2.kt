/*
 * Filter that passes only handwriting bus events with event code 0, the code that
 * GreetingCardInsidePresenterChangeToSmallerFontA1 posts.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingBusEvent

import io.reactivex.functions.Predicate

object GreetingCardInsidePresenterSubscribeToFontChangeEventBus2 : Predicate<HandwritingBusEvent> {
    override fun test(it: HandwritingBusEvent): Boolean {
        return it.event == 0
    }
}
