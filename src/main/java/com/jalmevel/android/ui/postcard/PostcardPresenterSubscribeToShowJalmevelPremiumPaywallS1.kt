/*
 * Keeps only PostcardEvent values whose event code equals 26; all others are filtered out.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Predicate

internal object PostcardPresenterSubscribeToShowJalmevelPremiumPaywallS1 :
    Predicate<PostcardEvent> {

    override fun test(e: PostcardEvent): Boolean {
        return e.event == 26
    }
}
