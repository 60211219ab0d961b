/*
 * Returns true only when the Boolean is true and the Optional is empty. For example, (true, empty)
 * gives true, while (true, present) gives false.
 */
package com.jalmevel.android.ui.postcard

import com.pushtorefresh.storio3.Optional
import io.reactivex.functions.BiFunction

internal class PostcardPresenterSubscribeToFreeTrialExperimentsS2SpecialInlinedCombineLatest1 : BiFunction<Boolean, Optional<*>, Boolean> {
    override fun apply(o: Boolean, o1: Optional<*>): Boolean {
        val optional = o1
        val inFreeTrialAtAddressBook = o
        return !optional.isPresent && inFreeTrialAtAddressBook
    }
}
