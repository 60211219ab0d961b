/*
 * Consumer that accepts any value, including null, and ignores it entirely.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Consumer

object TemplatePremiumCancelNoOpConsumer : Consumer<Any> {
    override fun accept(o: Any?) {
        // do nothing. no-op action.
    }
}
