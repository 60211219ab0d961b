/*
 * RxJava filter that keeps only postcard events with event code 1 and drops all others.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

 object PostcardPresenterSubscribeToAddress1 : Predicate<PostcardEvent> {
    override fun test(t: PostcardEvent): Boolean {
        return t.event == 1
    }

}
