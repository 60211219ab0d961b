/*
 * Keeps only PostcardEvent values whose event code equals 34 and drops every other event.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

internal object PostcardPresenterSubscribeToShowPostageScreenS1 : Predicate<PostcardEvent> {
    override fun test(it: PostcardEvent): Boolean {
        return it.event == 34
    }
}
