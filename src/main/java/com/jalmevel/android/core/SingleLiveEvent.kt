package com.jalmevel.android.core

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that delivers each [call] to its observers at most once.
 *
 *
 * Like [LiveData], it calls observers only when there is an active observer.
 *
 *
 * Limitations (they are features):
 *
 *  *  Only calls the observer if there is an active observer.
 *  *  At most, one observer is notified per [.call].
 *
 */
class SingleLiveEvent<T> : MutableLiveData<T> {
    private val mPending = AtomicBoolean(false)

    constructor() : super()

    constructor(value: T) : this() {
        setValue(value)
    }

    @MainThread
    fun call(t: T? = null) {
        // With no argument Unit is sent, for events that carry no payload.
        setValue(t ?: Unit as T)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()

        // Only forward the value if it has not been consumed yet
        super.observe(owner, { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before super.setValue because that call delivers straight to active
        // observers, which check the flag.
        mPending.set(true)
        super.setValue(t)
    }

    companion object {
        const val TAG = "SingleLiveEvent"
    }
}
