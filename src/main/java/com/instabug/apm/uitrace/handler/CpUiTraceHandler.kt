/*
 * Turns screen-change events that callers post by name into UI traces. Each new screen name ends
 * the trace kept under the previous name and starts one under the new name. An activity pause ends
 * the trace for the last recorded name without starting another. Every handler posts its work to
 * the injected executor, and lastScreenName is read and written only inside those tasks, including
 * the reset when a new session starts. A trace is skipped when there is no current activity or it
 * is ignored, and a screen change is skipped when collection is off or the name is blank.
 */
package com.instabug.apm.uitrace.handler

import android.app.Activity
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.handler.session.SessionObservers
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.uitrace.activitycallbacks.UiTraceActivityCallback
import com.instabug.apm.uitrace.model.UiTraceInitParams
import com.instabug.apm.uitrace.repo.UiTraceRepository
import com.instabug.apm.uitrace.util.ScreenNameUtils
import com.instabug.apm.uitrace.util.UiTraceHelper
import com.instabug.apm.util.ApmLogUtils
import com.instabug.apm.util.device.DeviceStateProvider
import com.instabug.apm.util.view.ViewUtils
import com.instabug.apm.handler.session.SessionStartListener
import com.instabug.library.model.common.Session
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import java.util.concurrent.Executor

/**
 * Uses the tracking delegate only to find the activity in front, and uses its device state as the
 * context for each trace.
 */
internal class CpUiTraceHandler(
    private val trackingDelegate: InstabugInternalTrackingDelegate,
    private val executor: Executor,
    private val configurationProvider: ApmConfiguration,
    private val repo: UiTraceRepository,
    private val logger: InternalLogger,
    private val deviceStateProvider: DeviceStateProvider,
) : UiTraceActivityCallback,
    SessionStartListener {
    /**
     * runCatching keeps a failed registration from throwing to the caller; the error is only
     * logged.
     */
    override fun registerSessionObserver() {
        runCatching {
            SessionObservers.register(this)
        }.onFailure {
            ApmLogUtils.logError(
                logger,
                "error while registering cp ui trace handler as SessionObserver",
                it
            )
        }
    }

    /**
     * Blanking the name makes the next screen change start a fresh trace instead of ending one
     * under a name from the old session. It runs on the executor so it is ordered with
     * screen-change and pause tasks.
     */
    override fun onNewSessionStarted(runningSession: Session, oldSession: Session?) {
        executor.execute {
            lastScreenName = ""
        }
    }

    /**
     * Blank means no trace is known to be active. It is updated after every accepted screen
     * change.
     */
    private var lastScreenName: String = ""

    /**
     * There are no separate creation callbacks here, so activityTime fills both preCreatedTime and
     * createTime. The screen name doubles as the title, with isCustomTitle false.
     */
    private fun startUiTrace(activityTime: Long, traceId: Long, screenName: String) {
        val currentActivity: Activity? = trackingDelegate.getCurrentActivity()

        // A null activity is logged and then returns on the next check; an ignored activity
        // returns without a log.
        if (currentActivity == null) logger.log("Can not trace the current screen because Activity is null")
        if (currentActivity == null || ViewUtils.isIgnoredActivity(currentActivity)) {
            return
        }
        with(deviceStateProvider) {
            val battery = getBatteryLevel(currentActivity)
            val isPowerSaveMode = isPowerSaveModeEnabled(currentActivity)
            val screenOrientation = getScreenOrientation(currentActivity)

            repo.startTrace(
                screenName,
                UiTraceInitParams(
                    traceId = traceId,
                    preCreatedTime = activityTime,
                    createTime = activityTime,
                    battery = battery,
                    isPowerSaveModeEnabled = isPowerSaveMode,
                    screenOrientation = screenOrientation,
                    screenName = screenName,
                    screenTitle = screenName,
                    isCustomTitle = false
                )
            )
            UiTraceHelper.logTraceStarted(logger, screenName)
        }
    }

    override fun unregisterSessionObserver() {
        runCatching {
            SessionObservers.unregister(this)
        }.onFailure {
            ApmLogUtils.logError(
                logger,
                "error while unregistering cp ui trace handler as SessionObserver",
                it
            )
        }
    }

    /**
     * The first accepted name only starts a trace. Any later name ends the trace under the stored
     * name at activityTime, then starts a new one with the same time and traceId.
     */
    private fun onCpScreenChanged(activityName: String?, activityTime: Long, traceId: Long) {
        try {
            // to ensure that we will handle only the activities that have activity name
            if (activityName.isNullOrBlank() || !configurationProvider.isCollecting()) return

            if (lastScreenName.isBlank()) {
                // there are no ui traces, so we start trace here
                this.startUiTrace(activityTime, traceId, activityName);
            } else {
                // first we end the trace for the active screen
                val currentActivity = trackingDelegate.getCurrentActivity()
                // When the activity is null or ignored, the old trace is not ended here, but the
                // new trace is still attempted below.
                if (currentActivity == null) logger.log("Can not stop tracing the current screen because Activity is null")
                if (currentActivity != null && !ViewUtils.isIgnoredActivity(currentActivity)) {
                    // finish the current trace
                    val capturePausedTime = activityTime
                    // The trace being ended is keyed by the previous name, not by the incoming
                    // one.
                    val screenName = lastScreenName
                    val trace = UiTraceHelper.createScreenTrace(currentActivity, deviceStateProvider, capturePausedTime)
                    val endedTraceModel = repo.endTrace(screenName, trace)
                    // A null result from endTrace only skips the log line.
                    if (endedTraceModel != null)
                        UiTraceHelper.logTraceEnded(logger, screenName, endedTraceModel); //  trace is ended successfully
                }
                // now we start a new trace for the new activity name
                startUiTrace(activityTime, traceId, activityName)
            }
            // This is set even when startUiTrace returned early. For example, after "A" with no
            // activity, the next change to "B" still tries to end a trace under "A".
            lastScreenName = activityName
        } catch (t: Throwable) {
            ApmLogUtils.logError(
                logger,
                "Error while handling cp screen changed while starting ui trace for $activityName",
                t
            );
        }
    }

    /**
     * Entry point for callers. The work is queued on the executor, so changes are handled in the
     * order the executor runs them.
     */
    fun postCpScreenChanged(activityName: String?, activityTime: Long, traceId: Long) {
        executor.execute { onCpScreenChanged(activityName, activityTime, traceId) }
    }

    /**
     * lastScreenName is not cleared on pause, so a later screen change tries to end a trace under
     * the same name again.
     */
    override fun onActivityPaused(activity: Activity, captureTime: EventTimeMetricCapture) {
        executor.execute {
            // The name is read once so the ended trace and the log refer to the same screen.
            val screenName = lastScreenName
            try {
                val trace = UiTraceHelper.createScreenTrace(activity, deviceStateProvider, captureTime.microTime)
                val endedTraceModel = repo.endTrace(screenName, trace)
                if (endedTraceModel != null)
                    UiTraceHelper.logTraceEnded(logger, lastScreenName, endedTraceModel)
            } catch (t: Throwable) {
                ApmLogUtils.logError(logger, "error while handling ui trace for ${ScreenNameUtils.getScreenName(activity)} at onActivityPaused", t)
            }
        }
    }
}
