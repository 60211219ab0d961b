/*
 * RxJava filter that inverts the flag, passing only when showBuyMembership is false.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object AddImageNextNotBuyMembership : Predicate<Boolean> {
    override fun test(showBuyMembership: Boolean): Boolean {
        return !showBuyMembership
    }
}
