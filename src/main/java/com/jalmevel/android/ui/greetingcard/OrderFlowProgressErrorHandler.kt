/*
 * Forwards each Throwable to a new RxV2ErrorHandler, created per call rather than shared between
 * calls.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.functions.Consumer

object OrderFlowProgressErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        RxV2ErrorHandler().accept(t)
    }
}
