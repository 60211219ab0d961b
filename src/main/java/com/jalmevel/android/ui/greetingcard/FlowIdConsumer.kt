/*
 * Accepts any emitted value and does nothing with it, so subscribing with it has no side effect.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Consumer

object FlowIdConsumer : Consumer<Any> {
    override fun accept(t: Any) {
    }
}
