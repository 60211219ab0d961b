/*
 * Rx consumer that discards every value it receives, doing nothing.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Consumer

internal object TemplatePremiumCancelConsumer : Consumer<Any> {
    override fun accept(o: Any) {}
}
