/*
 * Turns activity and memory callbacks into session Start and Stop events sent to SessionManager,
 * and keeps the screens tracker in step with activities. The sessionPending flag links the two
 * sides: every stop sets it, and the next resumed activity emits one Start and clears it. A stop
 * is forced when no started activities remain, and unforced on any trim-memory callback.
 */
package com.instabug.library.sessionV3.manager

import android.app.Activity
import android.os.Bundle
import com.instabug.library.internal.lifecycle.ActivityLifecycleListener
import com.instabug.library.internal.lifecycle.ComponentCallbacksListener
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.model.v3Session.V3SessionEvents
import com.instabug.library.sessionV3.di.SessionServiceLocator

internal object SessionLifecycleObserver : ActivityLifecycleListener, ComponentCallbacksListener {
    // Set when a session ended, so the next resumed activity starts a new one
    var sessionPending = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        SessionServiceLocator.screensTracker.trackActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity){
        SessionServiceLocator.screensTracker.removeScreen(activity::class.simpleName)
        // Only the last started activity going away ends the session; with others still started
        // nothing is emitted.
        if (CoreServiceLocator.startedActivitiesCounter.count == 0)
            endSession(true)
    }


    override fun onActivityStopped(activity: Activity) {
        if (CoreServiceLocator.startedActivitiesCounter.count == 0)
            endSession(true)
    }

    /**
     * Every trim level ends the session, without forcing it.
     */
    override fun onTrimMemory(level: Int) {
        endSession(false)
    }

    @JvmStatic
    fun endSession(force: Boolean) {
        SessionManager.emit(V3SessionEvents.Stop(forceClose = force))
        sessionPending = true
    }

    override fun onActivityResumed(activity: Activity) {
        // Resumes while a session is already running emit no extra Start.
        if (sessionPending) {
            SessionManager.emit(
                V3SessionEvents.Start(setupSessionConfig = true)
            )
            sessionPending = false
        }

        SessionServiceLocator.screensTracker.addScreen(activity::class.simpleName)
    }
}
