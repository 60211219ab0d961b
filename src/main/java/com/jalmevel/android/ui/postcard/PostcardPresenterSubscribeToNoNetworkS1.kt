/*
 * Keeps only PostcardEvent values whose event code equals 10 and drops all others.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

internal object PostcardPresenterSubscribeToNoNetworkS1 : Predicate<PostcardEvent> {
    override fun test(e: PostcardEvent): Boolean {
        return e.event == 10
    }
}
