/*
 * Accepts each Unit emission and does nothing with it, so subscribing has no side effect.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Consumer

object ToolTipShownConsumer : Consumer<Unit> {
    override fun accept(t: Unit) {
    }
}
