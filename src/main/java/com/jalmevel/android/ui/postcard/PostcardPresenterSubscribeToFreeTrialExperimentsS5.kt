/*
 * Ignores every Boolean it receives, including null, and does nothing with it.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Consumer

internal object PostcardPresenterSubscribeToFreeTrialExperimentsS5 : Consumer<Boolean> {
    override fun accept(t: Boolean?) {}
}
