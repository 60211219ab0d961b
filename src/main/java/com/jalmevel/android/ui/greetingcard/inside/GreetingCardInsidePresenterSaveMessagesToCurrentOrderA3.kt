/*
 * Success consumer that discards each emitted value without any side effect.
 */
package com.jalmevel.android.ui.greetingcard.inside

import io.reactivex.functions.Consumer

object GreetingCardInsidePresenterSaveMessagesToCurrentOrderA3 : Consumer<Any> {
    override fun accept(o: Any) {

    }
}
