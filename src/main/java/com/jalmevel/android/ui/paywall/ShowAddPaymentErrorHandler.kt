/*
 * Error callback that constructs a new RxV2ErrorHandler each time it receives an error.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.utils.rx.RxV2ErrorHandler

object ShowAddPaymentErrorHandler : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        RxV2ErrorHandler()
    }
}
