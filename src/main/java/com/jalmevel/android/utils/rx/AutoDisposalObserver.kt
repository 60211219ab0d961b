/*
 * Wraps a one-shot Single observer so subclasses handle results through onSuccessCall and
 * onErrorCall, and the observer disposes itself after either one.
 */
package com.jalmevel.android.utils.rx

import io.reactivex.observers.DisposableSingleObserver

import timber.log.Timber

abstract class AutoDisposalObserver<T : Any> : DisposableSingleObserver<T>() {

    public abstract fun onErrorCall(e: Throwable)
    public abstract fun onSuccessCall(t: T)

    override fun onSuccess(t: T) {
        // The finally block disposes and logs even when the subclass callback throws.
        try {
            onSuccessCall(t)
        } finally {
            dispose()
            Timber.v("Disposed: " + this.isDisposed + ", objectHash: " + this.hashCode())
        }
    }

    private fun notifyBugsNag(e: Throwable) {
        exclusions.any { it == e::class.java }
    }

    override fun onError(e: Throwable) {
        try {
            onErrorCall(e)
            notifyBugsNag(e)
        } finally {
            dispose()
            Timber.v("Disposed: " + this.isDisposed + ", objectHash: " + this.hashCode())
            Timber.v("TnError:  $e")
        }
    }
}
