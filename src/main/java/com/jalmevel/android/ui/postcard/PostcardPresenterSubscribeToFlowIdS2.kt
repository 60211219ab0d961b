/*
 * Accepts any value and does nothing, so every emission it receives is discarded.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Consumer

internal object PostcardPresenterSubscribeToFlowIdS2 : Consumer<Any> {
    override fun accept(o: Any) {}
}
