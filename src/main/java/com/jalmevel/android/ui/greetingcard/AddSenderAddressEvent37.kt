/*
 * RxJava filter that passes only greeting card events with code 37.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object AddSenderAddressEvent37 : Predicate<GreetingCardEvent> {
    override fun test(it: GreetingCardEvent): Boolean {
        return it.getEvent() == 37
    }
}
