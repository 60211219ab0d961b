package com.instabug.library.sessioncontroller

import androidx.annotation.MainThread

/**
 * An interface contains lifecycle events for SDK sessions
 */
interface IBGSessionLifecycleCallback {
    /**
     * Called on main thread when a new session starts.
     */
    @MainThread
    fun onSessionStart()

    /**
     * Called on the main thread when the current session finishes.
     */
    @MainThread
    fun onSessionStop()
}
