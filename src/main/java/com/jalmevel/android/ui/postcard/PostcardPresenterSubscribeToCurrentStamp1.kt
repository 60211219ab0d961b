/*
 * RxJava filter that keeps only postcard events with event code 21 and drops all others.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

 object PostcardPresenterSubscribeToCurrentStamp1 : Predicate<PostcardEvent> {
    override fun test(t: PostcardEvent): Boolean {
        return t.event == 21
    }

}
