/*
 * Error callback that sends each stream failure to Timber at verbose level and does not rethrow
 * it.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.utils.rx.RxErrorRunnable

import timber.log.Timber

object GreetingCardInsidePresenterSaveMessagesToCurrentCardA5 : RxErrorRunnable {
    override fun run(throwable: Throwable) {
        Timber.v("TnError:  " + throwable)
    }
}
