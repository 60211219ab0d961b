package com.jalmevel.android.ui.paywall

import com.jalmevel.android.utils.rx.RxV2ErrorHandler

/**
 * The throwable is neither rethrown nor passed on, so it goes no further.
 */
object ComponentClickErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Only creates a handler; the error itself is not passed to it.
        RxV2ErrorHandler()
    }
}
