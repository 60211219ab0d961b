/*
 * Measures how long an Activity takes to load and forwards each step to the screen loading
 * repository. Each lifecycle callback wraps its arguments in a small Runnable and hands it to the
 * executor, so the calling thread only enqueues work. Each runnable checks the exclusion and cold
 * launch gate when it runs, then records a numbered phase under the activity's screen name. Phases
 * run from 0 for pre-created to 8 for post-resumed; a pause calls onPaused, and endScreenLoading
 * closes a screen directly. Before API 29, the post-resumed phase is produced by posting to the
 * main thread from onActivityResumed.
 */
package com.instabug.apm.screenloading.handler

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.di.DependencyProvider
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.screenloading.repo.ScreenLoadingRepository
import com.instabug.apm.uitrace.activitycallbacks.UiTraceActivityCallback
import com.instabug.apm.uitrace.util.screenName
import com.instabug.apm.util.logError
import com.instabug.apm.util.view.ViewUtils
import com.instabug.library.BuildFieldsProvider
import java.util.concurrent.Executor

/**
 * The repository is shared by every runnable through the handler reference. The main thread
 * Handler is only requested on devices below API 29, when onActivityResumed needs it.
 */
class ActivityScreenLoadingHandler(
    private val executor: Executor,
    private val mainThreadHandlerProvider: DependencyProvider<Handler>,
    private val configurationProvider: ApmConfiguration,
    private val nativeScreenLoadingRepo: ScreenLoadingRepository,
    private val logger: InternalLogger
) : UiTraceActivityCallback {

    /**
     * First phase of a load: the runnable stores the wall timestamp as the pre-create time and
     * records phase 0 with the captured metric.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?, timeMetric: EventTimeMetricCapture, timestamp: Long) {
        executor.execute(
            OnActivityPreCreatedRunnable(
                callbackName = "onActivityPreCreated",
                handler = this,
                activity = activity,
                timestamp = timestamp,
                timeMetric = timeMetric
            )
        )
    }

    /**
     * Carries the timestamp as well as the metric, because the runnable stores it as the create
     * time before recording phase 1.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?, timeMetric: EventTimeMetricCapture, timestamp: Long) {
        executor.execute(
            OnActivityCreatedRunnable(
                callbackName = "onActivityCreated",
                handler = this,
                activity = activity,
                timestamp = timestamp,
                timeMetric = timeMetric
            )
        )
    }

    /**
     * The savedInstanceState argument is not used; only the metric is forwarded, and it becomes
     * phase 2.
     */
    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?, timeMetric: EventTimeMetricCapture) {
        executor.execute(
            OnActivityPostCreatedRunnable(
                callbackName = "onActivityPostCreated",
                handler = this,
                activity = activity,
                timeMetric = timeMetric
            )
        )
    }

    /**
     * Becomes phase 3 on the executor.
     */
    override fun onActivityPreStarted(activity: Activity, timeMetric: EventTimeMetricCapture) {
        executor.execute(
            OnActivityPreStartedRunnable(
                callbackName = "onActivityPreStarted",
                handler = this,
                activity = activity,
                timeMetric = timeMetric
            )
        )
    }

    /**
     * Becomes phase 4 on the executor.
     */
    override fun onActivityStarted(activity: Activity, timeMetric: EventTimeMetricCapture) {
        executor.execute(
            OnActivityStartedRunnable(
                callbackName = "onActivityStarted",
                handler = this,
                activity = activity,
                timeMetric = timeMetric
            )
        )
    }

    /**
     * Becomes phase 5 on the executor.
     */
    override fun onActivityPostStarted(activity: Activity, timeMetric: EventTimeMetricCapture) {
        executor.execute(
            OnActivityPostStartedRunnable(
                callbackName = "onActivityPostStarted",
                handler = this,
                activity = activity,
                timeMetric = timeMetric
            )
        )
    }

    /**
     * Becomes phase 6 on the executor.
     */
    override fun onActivityPreResumed(activity: Activity, timeMetric: EventTimeMetricCapture) {
        executor.execute(
            OnActivityPreResumedRunnable(
                callbackName = "onActivityPreResumed",
                handler = this,
                activity = activity,
                timeMetric = timeMetric
            )
        )
    }

    /**
     * The timestamp argument is not forwarded; only the metric is recorded, as phase 7.
     */
    override fun onActivityResumed(activity: Activity, timeMetric: EventTimeMetricCapture, timestamp: Long) {
        // The system has no post-resumed callback before API 29
        if (BuildFieldsProvider.provideBuildVersion() < 29) {
            // The handler is fetched on each call below API 29 rather than held in a field.
            val mainHandler: Handler = mainThreadHandlerProvider()
            // postAtFrontOfQueue puts the block ahead of messages already queued. If this method
            // runs on the main thread, the block can only run after it returns, so the phase 7
            // runnable below is always submitted to the executor before the synthesized phase 8.
            mainHandler.postAtFrontOfQueue {
                // A new capture object is made when the posted block runs, rather than reusing the
                // resumed metric, so phase 8 reflects that later moment.
                onActivityPostResumed(activity, EventTimeMetricCapture())
            }
        }
        executor.execute(
            OnActivityResumedRunnable(
                callbackName = "onActivityResumed",
                handler = this,
                activity = activity,
                timeMetric = timeMetric
            )
        )
    }

    /**
     * Records phase 8. On API 29 and above the system calls this; below it, only the message
     * posted by onActivityResumed does.
     */
    override fun onActivityPostResumed(activity: Activity, timeMetric: EventTimeMetricCapture) {
        executor.execute(
            OnActivityPostResumedRunnable(
                callbackName = "onActivityPostResumed",
                handler = this,
                activity = activity,
                timeMetric = timeMetric
            )
        )
    }

    /**
     * A pause records no timing; the metric is dropped and the runnable only tells the repository
     * the screen was paused.
     */
    override fun onActivityPaused(activity: Activity, timeMetric: EventTimeMetricCapture) {
        executor.execute(
            OnActivityPausedRunnable(
                callbackName = "onActivityPaused",
                handler = this,
                activity = activity
            )
        )
    }

    /**
     * Runs on the caller's thread, unlike the lifecycle callbacks. It is keyed by the screen name
     * of the class, so no Activity instance is needed, and it skips the exclusion and cold launch
     * gate. A false result means the repository declined the call, which is logged at info level.
     * Any Throwable is logged rather than rethrown.
     */
    fun endScreenLoading(activityClass: Class<out Activity>, timeMetric: EventTimeMetricCapture) {
        try {
            val success = nativeScreenLoadingRepo.endScreenLoading(activityClass.screenName, timeMetric)
            if (!success) {
                logger.i(
                    "endScreenLoading wasn’t called as the call was made after the screen had already disappeared."
                )
            }
        } catch (th: Throwable) {
            logger.logError("Error while reporting native endScreenLoading", th)
        }
    }

    /**
     * Each runnable follows the same pattern: check the gate, derive the screen name, call the
     * repository, and log any Throwable with callbackName so the failing callback can be found.
     */
    class OnActivityCreatedRunnable(
        val callbackName: String,
        val handler: ActivityScreenLoadingHandler,
        val activity: Activity,
        val timestamp: Long,
        val timeMetric: EventTimeMetricCapture
    ) : Runnable {
        override fun run() {
            try {
                // The gate is checked when the runnable runs, not when it is queued. A
                // configuration change in between therefore decides whether this phase is kept.
                if (!handler.shouldReportScreenLoading(activity)) return

                val screenName = activity.screenName
                val scrrenLoadingInProgress = handler.nativeScreenLoadingRepo

                // The create time is stored before phase 1 is recorded; both use the same screen
                // name key.
                scrrenLoadingInProgress.setCreateTime(screenName, timestamp)
                scrrenLoadingInProgress.recordPhase(screenName, timeMetric, 1)
            } catch (th: Throwable) {
                handler.logger.logError("error while handling native screen loading callback: $callbackName", th)
            }
        }
    }

    class OnActivityPostCreatedRunnable(
        val callbackName: String,
        val handler: ActivityScreenLoadingHandler,
        val activity: Activity,
        val timeMetric: EventTimeMetricCapture
    ) : Runnable {
        /**
         * Records phase 2 for the screen.
         */
        override fun run() {
            try {
                if (!handler.shouldReportScreenLoading(activity)) return

                val screenName = activity.screenName
                val scrrenLoadingInProgress = handler.nativeScreenLoadingRepo

                scrrenLoadingInProgress.recordPhase(screenName, timeMetric, 2)
            } catch (th: Throwable) {
                handler.logger.logError("error while handling native screen loading callback: $callbackName", th)
            }
        }
    }

    class OnActivityPreStartedRunnable(
        val callbackName: String,
        val handler: ActivityScreenLoadingHandler,
        val activity: Activity,
        val timeMetric: EventTimeMetricCapture
    ) : Runnable {
        /**
         * Records phase 3 for the screen.
         */
        override fun run() {
            try {
                if (!handler.shouldReportScreenLoading(activity)) return

                val screenName = activity.screenName
                val scrrenLoadingInProgress = handler.nativeScreenLoadingRepo

                scrrenLoadingInProgress.recordPhase(screenName, timeMetric, 3)
            } catch (th: Throwable) {
                handler.logger.logError("error while handling native screen loading callback: $callbackName", th)
            }
        }
    }

    class OnActivityStartedRunnable(
        val callbackName: String,
        val handler: ActivityScreenLoadingHandler,
        val activity: Activity,
        val timeMetric: EventTimeMetricCapture
    ) : Runnable {
        /**
         * Records phase 4 for the screen.
         */
        override fun run() {
            try {
                if (!handler.shouldReportScreenLoading(activity)) return

                val screenName = activity.screenName
                val scrrenLoadingInProgress = handler.nativeScreenLoadingRepo

                scrrenLoadingInProgress.recordPhase(screenName, timeMetric, 4)
            } catch (th: Throwable) {
                handler.logger.logError("error while handling native screen loading callback: $callbackName", th)
            }
        }
    }

    class OnActivityPostStartedRunnable(
        val callbackName: String,
        val handler: ActivityScreenLoadingHandler,
        val activity: Activity,
        val timeMetric: EventTimeMetricCapture
    ) : Runnable {
        /**
         * Records phase 5 for the screen.
         */
        override fun run() {
            try {
                if (!handler.shouldReportScreenLoading(activity)) return

                val screenName = activity.screenName
                val scrrenLoadingInProgress = handler.nativeScreenLoadingRepo

                scrrenLoadingInProgress.recordPhase(screenName, timeMetric, 5)
            } catch (th: Throwable) {
                handler.logger.logError("error while handling native screen loading callback: $callbackName", th)
            }
        }
    }

    class OnActivityPreResumedRunnable(
        val callbackName: String,
        val handler: ActivityScreenLoadingHandler,
        val activity: Activity,
        val timeMetric: EventTimeMetricCapture
    ) : Runnable {
        /**
         * Records phase 6 for the screen.
         */
        override fun run() {
            try {
                if (!handler.shouldReportScreenLoading(activity)) return

                val screenName = activity.screenName
                val scrrenLoadingInProgress = handler.nativeScreenLoadingRepo

                scrrenLoadingInProgress.recordPhase(screenName, timeMetric, 6)
            } catch (th: Throwable) {
                handler.logger.logError("error while handling native screen loading callback: $callbackName", th)
            }
        }
    }

    class OnActivityResumedRunnable(
        val callbackName: String,
        val handler: ActivityScreenLoadingHandler,
        val activity: Activity,
        val timeMetric: EventTimeMetricCapture
    ) : Runnable {
        /**
         * Records phase 7; this runnable is built from onActivityResumed on every API level.
         */
        override fun run() {
            try {
                if (!handler.shouldReportScreenLoading(activity)) return

                val screenName = activity.screenName
                val scrrenLoadingInProgress = handler.nativeScreenLoadingRepo

                scrrenLoadingInProgress.recordPhase(screenName, timeMetric, 7)
            } catch (th: Throwable) {
                handler.logger.logError("error while handling native screen loading callback: $callbackName", th)
            }
        }
    }

    class OnActivityPostResumedRunnable(
        val callbackName: String,
        val handler: ActivityScreenLoadingHandler,
        val activity: Activity,
        val timeMetric: EventTimeMetricCapture
    ) : Runnable {
        /**
         * Records phase 8, whether it came from the system callback or the pre-API-29 posted
         * message.
         */
        override fun run() {
            try {
                if (!handler.shouldReportScreenLoading(activity)) return

                val screenName = activity.screenName
                val scrrenLoadingInProgress = handler.nativeScreenLoadingRepo

                scrrenLoadingInProgress.recordPhase(screenName, timeMetric, 8)
            } catch (th: Throwable) {
                handler.logger.logError("error while handling native screen loading callback: $callbackName", th)
            }
        }
    }

    /**
     * Holds no metric or timestamp, because the repository call it makes takes only the screen
     * name.
     */
    class OnActivityPausedRunnable(
        val callbackName: String,
        val handler: ActivityScreenLoadingHandler,
        val activity: Activity
    ) : Runnable {
        override fun run() {
            try {
                if (!handler.shouldReportScreenLoading(activity)) return

                val screenName = activity.screenName
                val scrrenLoadingInProgress = handler.nativeScreenLoadingRepo

                // The repository receives only the screen name, so any timing decision on pause is
                // made inside the repository.
                scrrenLoadingInProgress.onPaused(screenName)
            } catch (th: Throwable) {
                handler.logger.logError("error while handling native screen loading callback: $callbackName", th)
            }
        }
    }

    /**
     * Same as the created runnable, but it stores the pre-create time and records phase 0, the
     * lowest index used.
     */
    class OnActivityPreCreatedRunnable(
        val callbackName: String,
        val handler: ActivityScreenLoadingHandler,
        val activity: Activity,
        val timestamp: Long,
        val timeMetric: EventTimeMetricCapture
    ) : Runnable {
        override fun run() {
            try {
                if (!handler.shouldReportScreenLoading(activity)) return

                val screenName = activity.screenName
                val scrrenLoadingInProgress = handler.nativeScreenLoadingRepo

                scrrenLoadingInProgress.setPreCreateTime(screenName, timestamp)
                scrrenLoadingInProgress.recordPhase(screenName, timeMetric, 0)
            } catch (th: Throwable) {
                handler.logger.logError("error while handling native screen loading callback: $callbackName", th)
            }
        }
    }


    /**
     * Ends the screen's loading through finishScreenLoading with the given metric instead of
     * recording a numbered phase. It uses the same gate and error logging as the phase runnables,
     * and it never calls endScreenLoading.
     */
    class ScreenLoadingFallbackRunnable(
        val callbackName: String,
        val handler: ActivityScreenLoadingHandler,
        val activity: Activity,
        val timeMetric: EventTimeMetricCapture
    ) : Runnable {
        override fun run() {
            try {
                if (!handler.shouldReportScreenLoading(activity)) return
                val screenName = activity.screenName
                handler.nativeScreenLoadingRepo.finishScreenLoading(screenName, timeMetric)
            } catch (th: Throwable) {
                handler.logger.logError("error while handling native screen loading callback: $callbackName", th)
            }
        }
    }

    /**
     * Returns true only when the activity is not excluded by ViewUtils and cold launch tracking is
     * enabled in the configuration; either condition alone blocks reporting.
     */
    private fun shouldReportScreenLoading(activity: Activity): Boolean {
        return !ViewUtils.isExcludedActivity(activity) && configurationProvider.isColdLaunchEnabled()
    }

}
