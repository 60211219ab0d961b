package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Consumer

/**
 * Holds no state, so one shared instance can serve every delete-draft subscription.
 */
object DeleteDraftNoOpConsumer : Consumer<Any> {
    override fun accept(o: Any?) {
        // do nothing. no-op action
    }
}
