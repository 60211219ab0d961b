/*
 * Turns UI trace capture on and off according to APM configuration and the app's platform, wiring
 * handlers into a composite set of activity callbacks. start, stop and endAllUiTraces post their
 * work to the executor. initialize and the refresh in stop create at most one native activity
 * callback and one cross-platform handler, kept in two fields so a later refresh can stop and
 * remove them. A custom callback is added only on the cross-platform path with strict validation
 * and is removed in stop otherwise. Cross-platform screen events go to the stored cross-platform
 * handler and are dropped while none exists.
 */
package com.instabug.apm.uitrace.manager

import android.content.Context
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.di.DependencyProvider
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.uitrace.activitycallbacks.CompositeActivityCallbacks
import com.instabug.apm.uitrace.activitycallbacks.UiTraceActivityCallback
import com.instabug.apm.uitrace.handler.CpUiTraceHandler
import com.instabug.apm.uitrace.repo.UiTraceRepository
import com.instabug.apm.uitrace.util.UiTraceHelper
import com.instabug.apm.util.ApmLogUtils
import com.instabug.apm.util.device.DeviceStateProvider2
import com.instabug.library.settings.SettingsManager
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import java.util.concurrent.Executor

internal class UiTraceManagerImpl(
    private val compositeApmUiTraceActivityCallbacks: CompositeActivityCallbacks,
    private val nativeAutomaticUiTraceHandlerProvider: DependencyProvider,
    private val cpAutomaticUiTraceHandlerProvider: DependencyProvider,
    private val customUiTracesHandlerActivityCallbacksProvider: DependencyProvider,
    private val configurationProvider: ApmConfiguration,
    private val executor: Executor,
    private val repo: UiTraceRepository,
    private val internalTrackingDelegate: InstabugInternalTrackingDelegate,
    private val deviceStateProvider: DeviceStateProvider2,
    private val settingsManager: SettingsManager,
    private val logger: InternalLogger,
    private val contextProvider: DependencyProvider
) : UiTraceManager {

    /**
     * Native handler currently registered with the composite callbacks, or null; set by
     * ensureActiveTraceHandler and cleared when collection is off.
     */
    private var activityCallbacks: UiTraceActivityCallback? = null
    /**
     * Cross-platform handler that also receives screen events from onUiTraceStart and
     * onUiTraceEnd; while null, those events are ignored.
     */
    private var activeUiTraceHandler: CpUiTraceHandler? = null

    override fun start() {
        // initialize runs on the executor, so its provider calls and registrations happen off the
        // calling thread.
        executor.execute {
            initialize()
        }
    }

    /**
     * Stop uiTrace feature:
     *      Refresh uiTraces based on new feature state.
     */
    override fun stop() {
        executor.execute {
            try {
                // Refresh runs first, so the automatic handlers match isCollecting before the
                // custom callback is toggled; the custom step runs whether or not collecting is
                // on.
                refreshUiTraces()

                val customUiTraceCallbacks =
                    customUiTracesHandlerActivityCallbacksProvider.invoke() as UiTraceActivityCallback?
                if (customUiTraceCallbacks != null) {
                    // Same condition initialize uses, so a stop after a platform or validation
                    // change moves the custom callback into or out of the composite set.
                    val isCrossPlatform =
                        isCrossPlatform() && configurationProvider.isStrictValidation()
                    if (isCrossPlatform) {
                        customUiTraceCallbacks.start()
                        compositeApmUiTraceActivityCallbacks.addCallback(customUiTraceCallbacks)
                    } else {
                        customUiTraceCallbacks.stop()
                        compositeApmUiTraceActivityCallbacks.removeCallback(customUiTraceCallbacks)
                    }
                }
            } catch (e: Throwable) {
                ApmLogUtils.logError(logger, "Error while handling UiTrace feature state changed", e)
            }
        }
    }

    /**
     * End all active uiTraces.
     */
    override fun endAllUiTraces() {
        // The time is taken on the calling thread before the executor hop, so queued work does not
        // shift the recorded end; cross-platform uses getMicroTime, native uses the micro
        // timestamp.
        val eventTimeMetricCapture = EventTimeMetricCapture()
        val duration = if (isCrossPlatform()) {
            eventTimeMetricCapture.getMicroTime()
        } else {
            eventTimeMetricCapture.getTimeStampMicro()
        }
        executor.execute {
            try {
                // Only the current activity is saved as a screen trace; with no current activity
                // nothing is saved.
                val currentActivity = internalTrackingDelegate.getCurrentActivity()
                currentActivity?.let { activity ->
                    repo.save(UiTraceHelper.createScreenTrace(activity, deviceStateProvider, duration))
                }
            } catch (e: Throwable) {
                ApmLogUtils.logError(logger, "An error occurred while ending all UiTraces", e)
            }
        }
    }

    override fun initialize() {
        try {
            // Start the UI Trace custom callbacks
            if (isCrossPlatform() && configurationProvider.isStrictValidation()) {
                val customCallback = customUiTracesHandlerActivityCallbacksProvider.invoke() as UiTraceActivityCallback?
                if (customCallback != null) {
                    customCallback.start()
                    compositeApmUiTraceActivityCallbacks.addCallback(customCallback)
                }
            }

            // if feature is enabled explicitly
            // register activity callbacks for uiTraces
            if (configurationProvider.isCollecting()) {
                // Called only when collecting; the handler is created lazily, and a second call
                // finds the field set and does nothing.
                ensureActiveTraceHandler()
            }
        } catch (e: Throwable) {
            ApmLogUtils.logError(logger, "Error while initializing Ui traces feature", e)
        }
    }

    private fun isCrossPlatform(): Boolean {
        val context = contextProvider.invoke() as Context
        val platform = settingsManager.getEarlyCurrentPlatform(context)
        // Cross-platform means the early platform value equals 2; every other value takes the
        // native path.
        return platform == 2
    }

    /**
     * Refreshes current uiTrace policy.
     * Supports native and cross platforms implementations.
     */
    private fun refreshUiTraces() {
        if (configurationProvider.isCollecting()) {
            ensureActiveTraceHandler()
            // Collection stays on here; when data is not persisted the repository is reset rather
            // than cleared.
            if (!configurationProvider.isPersisted()) {
                repo.reset()
            }
        } else {
            // if activityCallbacks was set, then it was already started and it should be unsubscribed
            activityCallbacks?.let {
                it.stop()
                compositeApmUiTraceActivityCallbacks.removeCallback(it)
            }
            activityCallbacks = null

            // if uiTraceHandler is registered, then it was already started and it should be unsubscribed
            activeUiTraceHandler?.let {
                it.stop()
                compositeApmUiTraceActivityCallbacks.removeCallback(it)
            }
            activeUiTraceHandler = null

            // With collection off, the repository is cleared after both handlers are gone.
            repo.clear()
        }
    }

    private fun ensureActiveTraceHandler() {
        // Updates UI trace handler.
        if (!isCrossPlatform()) {
            if (activityCallbacks == null) {
                // Non-null cast: the provider must return a handler here, unlike the nullable
                // custom callback lookup.
                val callbacks = nativeAutomaticUiTraceHandlerProvider.invoke() as UiTraceActivityCallback
                callbacks.start()
                compositeApmUiTraceActivityCallbacks.addCallback(callbacks)
                activityCallbacks = callbacks
            }
        } else {
            if (activeUiTraceHandler == null) {
                val handler: CpUiTraceHandler = cpAutomaticUiTraceHandlerProvider.invoke() as CpUiTraceHandler
                handler.start()
                compositeApmUiTraceActivityCallbacks.addCallback(handler)
                activeUiTraceHandler = handler
            }
        }
    }

    /**
     * Forwards cross-platform screen events to the active cross-platform UiTrace handler.
     */
    override fun onUiTraceStart(name: String, startMicros: Long, endMicros: Long) {
        // Starts go to onCpScreenChanged and ends to postCpScreenChanged with the same name and
        // bounds; both do nothing on the native path.
        activeUiTraceHandler?.onCpScreenChanged(name, startMicros, endMicros)
    }

    override fun onUiTraceEnd(name: String, startMicros: Long, endMicros: Long) {
        activeUiTraceHandler?.postCpScreenChanged(name, startMicros, endMicros)
    }
}
