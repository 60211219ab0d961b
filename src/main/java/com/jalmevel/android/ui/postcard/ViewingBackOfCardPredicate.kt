package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

/**
 * Passes the postcard event for viewing the back of the card.
 */
object ViewingBackOfCardPredicate : Predicate<PostcardEvent> {

    /**
     * Matches event code 25 only; every other code fails the test.
     */
    override fun test(e: PostcardEvent) = e.event == 25

}
