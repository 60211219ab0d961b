/*
 * Forwards SDK session start and finish events to one client-registered
 * IBGSessionLifecycleCallback, and lets the client start or end sessions itself, while manual
 * session control is enabled. Core events enter through onCoreEvent, which serializes them under a
 * lock and passes them to handleEvent. When v3 sessions are enabled, each lifecycle step is
 * reported once, only after both its legacy and its v3 event have arrived, in either order. A
 * pending flag and an arrived flag per step track this. Callbacks are posted to the main thread,
 * and exceptions they throw are logged rather than propagated.
 */
package com.instabug.library.sessioncontroller

import com.instabug.library.SessionHandler
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent.Session
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent.V3Session
import com.instabug.library.model.v3Session.V3SessionEvents
import com.instabug.library.sessionV3.manager.SessionManager
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * [SessionController] is responsible for telling the client app when the SDK has either started or finished
 * a session.
 */
object SessionController {
    /**
     * Fair lock, so waiting event threads acquire it longest-waiter first and paired events are
     * evaluated one at a time.
     */
    private val sessionLock: ReentrantLock = ReentrantLock(true)

    /**
     * Read when an event is handled, so replacing it does not affect calls already posted; while
     * it is null, events still update the pairing flags.
     */
    @Volatile
    private var lifecycleCallback: IBGSessionLifecycleCallback? = null

    /**
     * Set when the legacy start arrived first and is waiting for the v3 start, which then fires
     * the callback.
     */
    @Volatile
    private var v3SessionStartPending: Boolean = false

    /**
     * Set when the v3 start arrived first, so the following legacy start fires the callback at
     * once.
     */
    @Volatile
    private var v3SessionStarted: Boolean = false

    /**
     * Set when the legacy finish arrived first and is waiting for the v3 finish.
     */
    @Volatile
    private var v3SessionFinishPending: Boolean = false

    /**
     * Set when the v3 finish arrived first, so the following legacy finish fires the callback at
     * once.
     */
    @Volatile
    private var v3SessionFinished: Boolean = false

    @JvmStatic
    fun onCoreEvent(coreEvent: IBGSdkCoreEvent) {
        // Events are dropped while manual control is off, so the flags only change while it is on.
        if (isManualSessionControlEnabled) {
            sessionLock.withLock {
                SessionController.handleEvent(coreEvent)
            }
        }
    }

    private fun handleEvent(event: IBGSdkCoreEvent?) {
        // With v3 enabled, SessionStarted then V3SessionStarted sets the pending flag and fires on
        // the second event; the reverse order sets v3SessionStarted and fires on SessionStarted.
        // Either way onSessionStart runs once, and with v3 disabled SessionStarted fires
        // immediately.
        if (event == Session.SessionStarted) {
            if (InstabugCore.isV3SessionEnabled() && !this.v3SessionStarted) {
                v3SessionStartPending = true
            } else {
                // Both flags are cleared before firing so the next session pairs its events from a
                // clean state.
                v3SessionStartPending = false
                this.v3SessionStarted = false
                this.lifecycleCallback?.let { callback ->
                    PoolProvider.postMainThreadTask {
                        // Client exceptions are caught and logged so a failing callback does not
                        // break the posted main-thread task.
                        try {
                            callback.onSessionStart()
                        } catch (t: Throwable) {
                            InstabugSDKLogger.e("IBG-Core", "Exception occurred while running IBGSessionLifecycleCallback#onSessionStart().", t)
                        }
                    }
                }
            }
        } else if (event == V3Session.V3SessionStarted) {
            if (v3SessionStartPending) {
                v3SessionStartPending = false
                this.v3SessionStarted = false
                this.lifecycleCallback?.let { callback ->
                    PoolProvider.postMainThreadTask {
                        try {
                            callback.onSessionStart()
                        } catch (t: Throwable) {
                            InstabugSDKLogger.e("IBG-Core", "Exception occurred while running IBGSessionLifecycleCallback#onSessionStart().", t)
                        }
                    }
                }
            } else {
                this.v3SessionStarted = true
            }
        } else if (event == Session.SessionFinished) {
            // Mirrors the start pairing: with v3 enabled, onSessionStop fires on whichever of the
            // two finish events arrives second.
            if (InstabugCore.isV3SessionEnabled() && !this.v3SessionFinished) {
                v3SessionFinishPending = true
            } else {
                v3SessionFinishPending = false
                this.v3SessionFinished = false
                this.lifecycleCallback?.let { callback ->
                    PoolProvider.postMainThreadTask {
                        try {
                            callback.onSessionStop()
                        } catch (t: Throwable) {
                            InstabugSDKLogger.e("IBG-Core", "Exception occurred while running IBGSessionLifecycleCallback#onSessionStop().", t)
                        }
                    }
                }
            }
        } else if (event == V3Session.V3SessionFinished) {
            if (v3SessionFinishPending) {
                v3SessionFinishPending = false
                this.v3SessionFinished = false
                this.lifecycleCallback?.let { callback ->
                    PoolProvider.postMainThreadTask {
                        try {
                            callback.onSessionStop()
                        } catch (t: Throwable) {
                            InstabugSDKLogger.e("IBG-Core", "Exception occurred while running IBGSessionLifecycleCallback#onSessionStop().", t)
                        }
                    }
                }
            } else {
                this.v3SessionFinished = true
            }
        }
    }

    /**
     * Not taken under the lock; the volatile field makes the new value visible to the next handled
     * event, and null stops notifications.
     */
    @JvmStatic
    fun setLifecycleCallback(sessionLifecycleCallback: IBGSessionLifecycleCallback?) {
        this.lifecycleCallback = sessionLifecycleCallback
    }

    /**
     * @return `true` if the client explicitly chose to control the starting and ending of sessions,
     * otherwise `false`.
     */
    @JvmStatic
    internal val isManualSessionControlEnabled: Boolean
        get() = SessionControlSettings.getInstance().isEnabled()

    /**
     * Logs an error and ignores the call when manual control is off or a session is already
     * running; otherwise starts the legacy session and then sends the v3 start event.
     */
    @JvmStatic
    internal fun startSession() {
        if (!isManualSessionControlEnabled) {
            InstabugSDKLogger.e("IBG-Core", "Manual session control feature is disabled, start a new session call is ignored!")
            return
        }
        if (InstabugCore.getRunningSession() != null) {
            InstabugSDKLogger.e("IBG-Core",
                    "Current session must end before starting a new one, start a new session call is ignored!")
            return
        }
        SessionHandler.getInstance().startSession(true)
        SessionManager.handleSessionEvent(V3SessionEvents.StartSession(true))
    }

    /**
     * Requires manual control and a running session, then finishes the legacy session before
     * sending the v3 stop event.
     */
    @JvmStatic
    internal fun endSession() {
        if (!isManualSessionControlEnabled) {
            InstabugSDKLogger.e("IBG-Core", "Manual session control feature is disabled, end a session call is ignored!")
            return
        }
        if (InstabugCore.getRunningSession() == null) {
            InstabugSDKLogger.e("IBG-Core", "There is no running session to end, end a session call is ignored!")
            return
        }
        SessionHandler.getInstance().finishSession()
        SessionManager.handleSessionEvent(V3SessionEvents.StopSession())
    }
}
