package com.jalmevel.android.ui.common

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 *
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
@Deprecated("Use the one in the core module")
class SingleLiveEvent<T> : MutableLiveData<T> {

    companion object {
        const val TAG = "SingleLiveEvent"
    }

    private val mPending = AtomicBoolean(false)

    constructor() : super()

    /**
     * The initial value goes through setValue, so it is marked pending and the first observer
     * receives it once.
     */
    constructor(value: T) : super() {
        setValue(value)
    }

    /**
     * compareAndSet clears the flag on first delivery, so a redelivery after rotation or a second
     * observer gets nothing.
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    @Suppress("MemberVisibilityCanBePrivate")
    fun call(value: T? = null) {
        setValue(value ?: (Unit as T))
    }

    @MainThread
    override fun setValue(value: T?) {
        // Must run before super.setValue, which notifies active observers at once, and they check
        // this flag.
        mPending.set(true)
        super.setValue(value)
    }
}
