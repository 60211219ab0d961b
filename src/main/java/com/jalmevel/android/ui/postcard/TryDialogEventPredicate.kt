package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

/**
 * Passes the postcard events that open a try dialog.
 */
object TryDialogEventPredicate : Predicate<PostcardEvent> {
    /**
     * True only for event codes 24 and 27; every other event is filtered out.
     */
    override fun test(e: PostcardEvent) = e.event == 24 || e.event ==
            27
}
