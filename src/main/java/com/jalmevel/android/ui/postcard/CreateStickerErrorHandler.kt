/*
 * Rx error handler that prints each throwable's stack trace and does nothing more.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.utils.rx.RxErrorRunnable

internal object CreateStickerErrorHandler : RxErrorRunnable {
    override fun run(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
