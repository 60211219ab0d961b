/*
 * Filter that passes only greeting card events whose event code equals 28 and drops every other
 * event.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.ui.greetingcard.GreetingCardEvent

import io.reactivex.functions.Predicate

object GreetingCardInsidePresenterSubscribeToConfirmMsgTemplateSelectionS1 : Predicate<GreetingCardEvent> {
    override fun test(t: GreetingCardEvent): Boolean = t.event == 28
}
