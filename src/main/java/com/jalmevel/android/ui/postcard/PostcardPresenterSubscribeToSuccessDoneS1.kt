/*
 * Passes only PostcardEvent values with event code 7, while code 8 has its own filter.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

internal object PostcardPresenterSubscribeToSuccessDoneS1 : Predicate<PostcardEvent> {
    override fun test(it: PostcardEvent): Boolean {
        return it.event ==
                7
    }
}
