/*
 * Accepts each Throwable and does nothing with it, so errors routed here go unreported.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Consumer

object ToolTipErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
