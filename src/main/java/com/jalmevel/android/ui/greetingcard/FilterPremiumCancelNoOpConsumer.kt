/*
 * Consumer that accepts any value, including null, and deliberately ignores it.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Consumer

object FilterPremiumCancelNoOpConsumer : Consumer<Any> {
    override fun accept(o: Any?) {
        // do nothing. no-op action.
    }
}
