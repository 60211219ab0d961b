/*
 * Fans out activity lifecycle events to a changing set of UiTraceActivityCallback listeners, so
 * one object can be registered as the callback while listeners come and go. Listeners join and
 * leave through addCallback and removeCallback. Each override walks the current set under the
 * set's own monitor and calls the same method, with the same arguments, on every member. Add,
 * remove and every dispatch share that monitor, so a registration from another thread waits until
 * any dispatch in progress has finished.
 */
package com.instabug.apm.uitrace.activitycallbacks

import android.app.Activity
import android.os.Bundle
import com.instabug.apm.model.EventTimeMetricCapture
import java.util.Collections
import java.util.WeakHashMap

/**
 * Forwards every lifecycle event to all registered callbacks.
 * Callbacks are held weakly, so unreferenced ones drop out on their own.
 */
class CompositeActivityCallbacks : UiTraceActivityCallback {

    /**
     * The WeakHashMap key gives set semantics by equals and hashCode, so adding an equal callback
     * twice keeps one entry. synchronizedSet guards single calls but not iteration, which is why
     * every dispatch below also locks the set itself.
     */
    private val callbacks = Collections.synchronizedSet(
        Collections.newSetFromMap(WeakHashMap<UiTraceActivityCallback, Boolean>())
    )

    /**
     * Returns true only when the callback was not already present, and false for a duplicate.
     */
    fun addCallback(callback: UiTraceActivityCallback) : Boolean{
        return callbacks.add(callback)
    }

    /**
     * Returns false when the callback was never added or has already been collected.
     */
    fun removeCallback(callback: UiTraceActivityCallback) : Boolean{
        return callbacks.remove(callback)
    }
    override fun onActivityPreCreated(activity: Activity, metric: EventTimeMetricCapture) {
        synchronized(callbacks) {
            // Listeners run while the lock is held, so a listener must not add or remove callbacks
            // on this same thread during dispatch, because the set's iterator fails on changes
            // made while it is in use. Listeners run in WeakHashMap iteration order, not
            // registration order.
            callbacks.forEach { it.onActivityPreCreated(activity, metric) }
        }
    }


    override fun onActivityCreated(activity: Activity, metric: EventTimeMetricCapture) {
        synchronized(callbacks) {
            callbacks.forEach { it.onActivityCreated(activity, metric) }
        }
    }

    override fun onActivityPostCreated(activity: Activity, metric: EventTimeMetricCapture) {
        synchronized(callbacks) {
            callbacks.forEach { it.onActivityPostCreated(activity, metric) }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        synchronized(callbacks) {
            callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
        }
    }

    override fun onActivityPreSaveState(activity: Activity, outState: Bundle?, metric: EventTimeMetricCapture) {
        synchronized(callbacks) {
            callbacks.forEach { it.onActivityPreSaveState(activity, outState, metric) }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(callbacks) {
            callbacks.forEach { it.onActivityDestroyed(activity) }
        }
    }

    override fun onActivityPreStarted(activity: Activity, metric: EventTimeMetricCapture) {
        synchronized(callbacks) {
            callbacks.forEach { it.onActivityPreStarted(activity, metric) }
        }
    }

    override fun onActivityStarted(activity: Activity, metric: EventTimeMetricCapture) {
        synchronized(callbacks) {
            callbacks.forEach { it.onActivityStarted(activity, metric) }
        }
    }

    override fun onActivityPostStarted(activity: Activity, metric: EventTimeMetricCapture) {
        synchronized(callbacks) {
            callbacks.forEach { it.onActivityPostStarted(activity, metric) }
        }
    }

    override fun onActivityResumed(activity: Activity, metric: EventTimeMetricCapture, timeMagnet: Long) {
        synchronized(callbacks) {
            callbacks.forEach { it.onActivityResumed(activity, metric, timeMagnet) }
        }
    }

    override fun onActivityPreDraw(activity: Activity, savedInstanceState: Bundle?, metric: EventTimeMetricCapture, timeMagnet: Long) {
        synchronized(callbacks) {
            callbacks.forEach { it.onActivityPreDraw(activity, savedInstanceState, metric, timeMagnet) }
        }
    }

    override fun onActivityPostDraw(activity: Activity, savedInstanceState: Bundle?, metric: EventTimeMetricCapture, timeMagnet: Long) {
        synchronized(callbacks) {
            callbacks.forEach { it.onActivityPostDraw(activity, savedInstanceState, metric, timeMagnet) }
        }
    }

    override fun onActivityFocusChanged(activity: Activity, hasFocus: Boolean) {
        synchronized(callbacks) {
            callbacks.forEach { it.onActivityFocusChanged(activity, hasFocus) }
        }
    }
}
