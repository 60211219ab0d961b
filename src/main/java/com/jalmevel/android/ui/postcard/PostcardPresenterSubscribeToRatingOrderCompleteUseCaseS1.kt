/*
 * Identity filter that lets true values pass and drops every false value.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

internal object PostcardPresenterSubscribeToRatingOrderCompleteUseCaseS1 : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
