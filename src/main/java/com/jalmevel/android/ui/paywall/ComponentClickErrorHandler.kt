package com.jalmevel.android.ui.paywall

import com.jalmevel.android.utils.rx.RxV2ErrorHandler

/**
 * Passes the throwable to the shared handler without rethrowing.
 */
object ComponentClickErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        RxV2ErrorHandler().accept(e)
    }
}
