/*
 * Error handler that logs the throwable through Timber and then runs the given callback.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import com.jalmevel.android.utils.rx.RxErrorRunnable

import timber.log.Timber

class CallbackErrorHandler(
        private val callback: () -> Unit
) : RxErrorRunnable {
    override fun run(e: Throwable) {
        Timber.e(e)
        callback()
    }
}
