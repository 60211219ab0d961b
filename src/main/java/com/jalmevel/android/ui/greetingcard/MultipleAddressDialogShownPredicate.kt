/*
 * Passes only GreetingCardEvent values whose event code equals 36, filtering out every other code.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object MultipleAddressDialogShownPredicate : Predicate<GreetingCardEvent> {
    override fun test(it: GreetingCardEvent) = it.event == 36
}
