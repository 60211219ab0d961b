/*
 * Records one UI trace per traced activity instance from its lifecycle callbacks. Traces are keyed
 * by screen name plus the activity's hash code, so two live instances of one screen keep separate
 * traces. Pre-create and create store the trace id under that key. Resume starts the trace with
 * device state and timings, and pause ends it with a screen trace taken at the pause time. Each
 * callback queues its work on the injected executor, and failures inside the task are caught and
 * logged rather than thrown. A new session clears the repository's active traces.
 */
package com.instabug.apm.uitrace.handler

import android.app.Activity
import android.os.Bundle
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.handler.session.SessionObservers
import com.instabug.apm.handler.session.SessionStartListener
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
import com.instabug.library.model.common.Session
import java.util.concurrent.Executor

internal class NativeUiTraceHandler(
    private val executor: Executor,
    private val repo: UiTraceRepository,
    private val configurationProvider: ApmConfiguration,
    private val logger: InternalLogger,
    private val deviceStateProvider: DeviceStateProvider,
) : UiTraceActivityCallback,
    SessionStartListener {
    /**
     * Runs on the executor, so it is ordered after callbacks already queued and before ones queued
     * later.
     */
    override fun onNewSessionStarted(runningSession: Session, oldSession: Session?) {
        executor.execute {
            repo.clearActiveTraces()
        }
    }

    /**
     * Any failure from SessionObservers.register is logged, not rethrown.
     */
    override fun registerSessionObserver() {
        runCatching {
            SessionObservers.register(this)
        }.onFailure {
            ApmLogUtils.logError(
                logger,
                "error while registering native ui trace handler as SessionObserver",
                it
            )
        }
    }

    override fun unregisterSessionObserver() {
        runCatching {
            SessionObservers.unregister(this)
        }.onFailure {
            ApmLogUtils.logError(
                logger,
                "error while unregistering native ui trace handler as SessionObserver",
                it
            )
        }
    }

    override fun onActivityCreated(
        activity: Activity,
        bundle: Bundle?,
        createdTimeMetric: EventTimeMetricCapture,
        traceId: Long,
    ) {
        executor.execute {
            try {
                // Traceability is checked when the task runs, so whether collection is on is read
                // at that moment, not at callback time.
                if (!isTraceable(activity)) return@execute
                // Only the key and traceId are handed to the repository here; this callback passes
                // no time value.
                repo.setCreatedTime(buildScreenKey(activity), traceId)
            } catch (t: Throwable) {
                ApmLogUtils.logError(
                    logger,
                    "error while handling ui trace for ${ScreenNameUtils.getScreenName(activity)} at onActivityCreated",
                    t
                )
            }
        }
    }

    override fun onActivityPreCreated(
        activity: Activity,
        bundle: Bundle?,
        preCreatedTimeMetric: EventTimeMetricCapture,
        traceId: Long,
    ) {
        executor.execute {
            try {
                if (!isTraceable(activity)) return@execute
                // Same key as the create and resume callbacks, so the repository can match these
                // ids to the trace started on resume.
                repo.setPreCreatedTime(buildScreenKey(activity), traceId)
            } catch (t: Throwable) {
                ApmLogUtils.logError(
                    logger,
                    "error while handling ui trace for ${ScreenNameUtils.getScreenName(activity)} at onActivityPreCreated",
                    t
                )
            }
        }
    }

    override fun onActivityResumed(
        activity: Activity,
        resumeInfo: EventTimeMetricCapture,
        traceId: Long,
    ) {
        executor.execute {
            try {
                if (!isTraceable(activity)) return@execute
                // The trace starts under the instance key, while the log uses the plain screen
                // name.
                repo.startTrace(buildScreenKey(activity), buildCaptureModel(traceId, resumeInfo, activity))
                UiTraceHelper.logTraceStarted(logger, ScreenNameUtils.getScreenName(activity))
            } catch (t: Throwable) {
                ApmLogUtils.logError(
                    logger,
                    "error while handling ui trace for ${ScreenNameUtils.getScreenName(activity)} at onActivityResumed",
                    t
                )
            }
        }
    }

    override fun onActivityPaused(activity: Activity, captureTime: EventTimeMetricCapture) {
        executor.execute {
            try {
                if (!isTraceable(activity)) return@execute
                // The end time is the pause capture's microTime.
                val trace = UiTraceHelper.createScreenTrace(activity, deviceStateProvider, captureTime.microTime)
                // endTrace uses the same instance key as resume, so it closes only that activity
                // instance's trace. A null return just skips the log.
                val endedTraceModel = repo.endTrace(buildScreenKey(activity), trace)
                if (endedTraceModel != null)
                    UiTraceHelper.logTraceEnded(logger, ScreenNameUtils.getScreenName(activity), endedTraceModel)
            } catch (t: Throwable) {
                ApmLogUtils.logError(
                    logger,
                    "error while handling ui trace for ${ScreenNameUtils.getScreenName(activity)} at onActivityPaused",
                    t
                )
            }
        }
    }

    /**
     * Both conditions must hold: the activity is not ignored and configuration reports collection
     * on.
     */
    private fun isTraceable(activity: Activity): Boolean {
        return !ViewUtils.isIgnoredActivity(activity) &&
            configurationProvider.isCollecting()
    }

    /**
     * For example, a screen named "MainActivity" whose instance hash code is 12345 gets the key
     * "MainActivity-12345".
     */
    private fun buildScreenKey(activity: Activity): String {
        return ScreenNameUtils.getScreenName(activity) + "-" + activity.hashCode()
    }

    /**
     * Builds start parameters from the resume capture. timeStampMicro becomes preCreatedTime and
     * microTime becomes createTime. A null activity title becomes an empty screenTitle.
     */
    private fun buildCaptureModel(
        traceId: Long,
        resumedInfo: EventTimeMetricCapture,
        activity: Activity,
    ): UiTraceInitParams {
        return with(resumedInfo) {
            val battery = deviceStateProvider.getBatteryLevel(activity)
            val isPowerSaveMode = deviceStateProvider.isPowerSaveModeEnabled(activity)
            val screenOrientation = deviceStateProvider.getScreenOrientation(activity)
            val screenTitle = activity.title
            val screenName = ScreenNameUtils.getScreenName(activity)
            UiTraceInitParams(
                traceId = traceId,
                preCreatedTime = timeStampMicro,
                createTime = microTime,
                battery = battery,
                isPowerSaveModeEnabled = isPowerSaveMode,
                screenOrientation = screenOrientation,
                screenName = screenName,
                screenTitle = screenTitle?.toString() ?: "",
                isCustomTitle = false
            )
        }
    }
}
