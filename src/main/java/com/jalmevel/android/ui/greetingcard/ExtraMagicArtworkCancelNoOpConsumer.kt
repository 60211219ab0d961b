package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Consumer

/**
 * Consumer<Any> fits whatever type the cancel stream emits; values go unread.
 */
object ExtraMagicArtworkCancelNoOpConsumer : Consumer<Any> {
    override fun accept(o: Any?) {
        // do nothing. no op accept action
    }
}
