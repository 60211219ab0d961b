/*
 * Rx filter that passes a value only when dialogShown is false.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

internal object FreeTrialNotShownPredicate : Predicate<Boolean> {
    override fun test(dialogShown: Boolean): Boolean {
        return !dialogShown
    }
}
