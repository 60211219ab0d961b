package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Consumer

/**
 * Consumer<Any> takes whatever the set-postage-date stream emits, without reading it.
 */
object SetPostageDateNoOpConsumer : Consumer<Any> {
    override fun accept(o: Any?) {
        // do nothing. no-op action.
    }
}
