/*
 * RxJava mapping function that returns its Boolean input unchanged.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Function

object AddImageNextIdentity : Function<Boolean, Boolean> {
    override fun apply(it: Boolean): Boolean {
        return it
    }
}
