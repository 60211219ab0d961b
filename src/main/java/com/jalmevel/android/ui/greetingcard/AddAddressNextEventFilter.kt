package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

/**
 * Compares the raw code only; a renumbered event would no longer match.
 */
object AddAddressNextEventFilter : Predicate<GreetingCardEvent> {
    override fun test(it: GreetingCardEvent): Boolean {
        // 7 is the add-address "next" greeting card event
        return it.event == 7
    }
}
