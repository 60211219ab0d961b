/*
 * Observer that ignores the stream's result and logs any failure verbosely through Timber, so an
 * error is recorded but not propagated.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.utils.rx.AutoDisposalObserver

import timber.log.Timber

class GreetingCardInsidePresenterSaveHandwritingStyleForOrder2 : AutoDisposalObserver<Any>() {
    override fun onSuccessCall(ob: Any) {

    }

    override fun onErrorCall(throwable: Throwable) {
        Timber.v("TnError:  " + throwable)
    }
}
