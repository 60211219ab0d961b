/*
 * RxJava filter that passes a Boolean only when it is false.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Predicate

object AddImageNextNotValue : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return !it
    }
}
