/*
 * Passes each stream error to a new RxV2ErrorHandler instance.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.utils.rx.RxV2ErrorHandler

object ComponentClickedErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        RxV2ErrorHandler().accept(e)
    }
}
