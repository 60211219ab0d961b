/*
 * Identity filter over Booleans that passes true values and drops false ones.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

object PostcardPresenterSubscribeToCardCompletedSurvey1 : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return t
    }

}
