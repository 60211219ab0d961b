/*
 * Error handler that logs each stream failure at verbose level through Timber and does not rethrow
 * it.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.utils.rx.RxErrorRunnable

import timber.log.Timber

object GreetingCardInsidePresenterSubscribeToEditMessageS7 : RxErrorRunnable {
    override fun run(throwable: Throwable) {
        Timber.v("TnError:  " + throwable)
    }
}
