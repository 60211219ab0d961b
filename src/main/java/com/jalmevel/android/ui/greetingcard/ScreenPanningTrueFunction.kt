/*
 * Maps each GreetingCardEvent to its isTrue flag, dropping the rest of the event.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Function

object ScreenPanningTrueFunction : Function<GreetingCardEvent, Boolean> {
    override fun apply(it: GreetingCardEvent) = it.isTrue
}
