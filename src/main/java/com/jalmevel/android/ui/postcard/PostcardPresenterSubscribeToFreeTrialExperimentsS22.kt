/*
 * Passes each Boolean through the outer function's presenter to preAddressBookFreeTrialPaywall
 * unchanged, forwarding both true and false.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Consumer

internal class PostcardPresenterSubscribeToFreeTrialExperimentsS22 (val outer: PostcardPresenterSubscribeToFreeTrialExperimentsS2):Consumer<Boolean> {
    override fun accept(isFreeTrialEnabled: Boolean) {
        outer.`presenter`.preAddressBookFreeTrialPaywall.accept(isFreeTrialEnabled)
    }
}
