/*
 * Negates the input, so an RxJava filter using it keeps only false values.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

 object PostcardPresenterSubscribeToAddImageNext7 : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return !t
    }

}
