/*
 * Error callback that constructs a new RxV2ErrorHandler on every call; the throwable it receives
 * may be null.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.utils.rx.RxV2ErrorHandler

private object ErrorLoggingHandler : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        RxV2ErrorHandler()
    }
}
