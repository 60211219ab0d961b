/*
 * Passes only PostcardEvent values with event code 8, using a constant-first comparison.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

internal object PostcardPresenterSubscribeToSuccessAgainS1 : Predicate<PostcardEvent> {
    override fun test(it: PostcardEvent): Boolean {
        return 8 == it.event
    }
}
