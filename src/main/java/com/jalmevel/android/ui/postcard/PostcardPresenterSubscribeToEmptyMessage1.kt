/*
 * RxJava filter that keeps only postcard events with event code 2 and drops all others.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

 object PostcardPresenterSubscribeToEmptyMessage1 : Predicate<PostcardEvent> {
    override fun test(t: PostcardEvent): Boolean {
        return t.event == 2
    }

}
