/*
 * Rx filter that passes a value only when the incoming flag is false.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

internal object PremiumPaywallNotShownPredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return !it
    }
}
