/*
 * Filter that lets only false values through and drops each true emission.
 */
package com.jalmevel.android.ui.greetingcard.inside

import io.reactivex.functions.Predicate

object GreetingCardInsidePresenterSubscribeToDoneVisibilityS1 : Predicate<Boolean> {
    override fun test(toEnable: Boolean): Boolean = !toEnable
}
