/*
 * Error callback that logs each failure of the font-change stream verbosely through Timber and
 * does not rethrow it.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.utils.rx.RxErrorRunnable

import timber.log.Timber

object GreetingCardInsidePresenterSubscribeToFontChangeEventBus4 : RxErrorRunnable {
    override fun run(throwable: Throwable) {
        Timber.v("TnError:  " + throwable)
    }
}
