/*
 * Accepts each emitted Boolean and does nothing with it, whether true or false.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Consumer

object FreeTrialExperimentsConsumer : Consumer<Boolean> {
    override fun accept(t: Boolean) {
    }
}
