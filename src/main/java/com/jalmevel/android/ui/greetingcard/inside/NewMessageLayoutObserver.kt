/*
 * Observer that ignores any successful result and only logs errors at verbose level through Timber
 * with a "TnError" prefix.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.utils.rx.AutoDisposalObserver
import timber.log.Timber

class NewMessageLayoutObserver : AutoDisposalObserver<Any>() {
    override fun onSuccessCall(t: Any) {
    }

    override fun onErrorCall(e: Throwable) {
        Timber.v("TnError:  " + e)
    }

}
