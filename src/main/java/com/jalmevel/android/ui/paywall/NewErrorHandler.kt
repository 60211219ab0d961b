/*
 * Function object that passes any Throwable to a newly created RxV2ErrorHandler on each call.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.utils.rx.RxV2ErrorHandler

internal object NewErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        RxV2ErrorHandler().accept(error)
    }
}
