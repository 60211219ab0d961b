/*
 * Keeps at most one pending launch trace together with its UI trace id. It saves that trace
 * through the cache handler when a new trace replaces it, when an activity pauses, or when caching
 * or cancelling is asked for. reportScreenLoading starts the trace, reportEndScreenLoading may
 * rewrite its end time and attributes for the same UI trace id, and the remaining calls persist
 * and drop it. All calls except cancelTrace post their work on the executor and catch and log
 * failures there.
 */
package com.instabug.apm.screenloading.handler

import android.app.Activity
import com.instabug.apm.cache.handler.uitrace.UiLoadingCacheHandler
import com.instabug.apm.cache.model.LaunchData
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.uitrace.activitycallbacks.UiTraceActivityCallback
import com.instabug.apm.util.logError
import java.util.concurrent.Executor

internal class ScreenLoadingHandler(
    private val configurationProvider: ApmConfiguration,
    private val cacheHandler: UiLoadingCacheHandler,
    private val executor: Executor,
    private val logger: InternalLogger
) : UiTraceActivityCallback {

    private var pendingTrace: LaunchData? = null
    private var uiTraceId: Long? = null

    /**
     * caches current trace and clears UI Trace ID
     */
    private fun clearPendingTrace() {
        // Copied into locals so both can be smart-cast to non-null. The trace is saved only when
        // both are set, but the fields are cleared in either case.
        val trace = pendingTrace
        val uiTraceId = uiTraceId
        if (trace != null && uiTraceId != null) {
            cacheHandler.saveTrace(trace, uiTraceId)
        }
        this.pendingTrace = null
        this.uiTraceId = null
    }

    override fun onActivityPaused(activity: Activity, timeMetric: EventTimeMetricCapture) {
        executor.execute {
            runCatching {
                if (configurationProvider.isColdLaunchEnabled) {
                    clearPendingTrace()
                } else {
                    logger.warn("CPScreenLoadingHandler.onActivityPaused was not called because feature is disabled")
                }
            }.onFailure {
                logError(logger, "error while reporting ScreenLoading", it)
            }
        }
    }

    /**
     * Runs on the calling thread rather than the executor and ignores the cold-launch flag, so any
     * held trace is still saved before being dropped.
     */
    internal fun cancelTrace() {
        clearPendingTrace()
    }


    fun reportScreenLoading(uiTraceStart: Long, startupTime: Long, uiTraceId: Long) {
        executor.execute {
            runCatching {
                if (configurationProvider.isColdLaunchEnabled) {
                    // A trace still held from an earlier call is saved first so it is not
                    // overwritten.
                    clearPendingTrace()

                    // endTime here holds startupTime as given; reportEndScreenLoading later adds
                    // it to startTime to get the launch time.
                    pendingTrace = LaunchData().apply {
                        startTime = uiTraceStart
                        endTime = startupTime
                    }
                    this@ScreenLoadingHandler.uiTraceId = uiTraceId
                } else {
                    logger.warn("CPScreenLoadingHandler.reportScreenLoading was not called because feature is disabled")
                }
            }.onFailure {
                logError(logger, "error while reporting ScreenLoading", it)
            }
        }
    }

    fun reportEndScreenLoading(micro: Long, uiTraceId: Long) {
        // Runs on the executor, like the other calls that change the pending trace.
        executor.execute {
            runCatching {
                // Does nothing without a pending trace. Unlike the other calls, this one is not
                // gated by the cold-launch flag.
                pendingTrace?.let { trace ->
                    // report end ScreenLoading
                    if (this.uiTraceId == null || uiTraceId != this.uiTraceId) {
                        logger.warn("endScreenLoading not reported because of invalid uiTraceId")
                        return@let
                    }

                    // A zero or negative end time keeps endTime and replaces any attributes with
                    // only esl_mus set to 0.
                    if (micro <= 0L) {
                        trace.attributes = mapOf(
                            "esl_mus" to 0L,
                        )
                        return@let
                    }

                    // Example: startTime 1000 and endTime 300 give launchTime 1300. With micro
                    // 2000, endTime becomes 1000, esl_mus_st becomes 1300 and esl_mus becomes 700.
                    val launchTime = trace.endTime + trace.startTime

                    trace.endTime = micro - trace.startTime // to report end loading automatically in cacheCurrentTrace()
                    trace.attributes = mapOf(
                        "esl_mus_st" to launchTime,
                        "esl_mus" to micro - launchTime
                    )
                }
            }.onFailure {
                logError(logger, "error while reporting endScreenLoading", it)
            }
        }
    }

    /**
     * ends ongoing pendingTrace and reports if both **pendingTrace** and **uiTraceId** are not null
     */
    fun cacheCurrentTrace() {
        executor.execute {
            runCatching {
                if (configurationProvider.isColdLaunchEnabled) {
                    clearPendingTrace()
                } else {
                    logger.warn("CPScreenLoadingHandler.cacheCurrentTrace was not called because feature is disabled")
                }
            }.onFailure {
                logError(logger, "Failed to cache current screenLoading trace", it)
            }
        }
    }

}
