/*
 * Passes every value except one equal to the string "error", which the filter drops.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

 object PostcardPresenterSubscribeToAddMessageNext9 : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return t != "error"
    }

}
