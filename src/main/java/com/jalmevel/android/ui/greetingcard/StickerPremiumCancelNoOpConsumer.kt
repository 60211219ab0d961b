/*
 * Consumer that takes any value, null included, and does nothing with it.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Consumer

object StickerPremiumCancelNoOpConsumer : Consumer<Any> {
    override fun accept(o: Any?) {
        // do nothing. no-op action.
    }
}
