/*
 * Runs the screen loading feature. When start runs on the executor and cold launch is enabled in
 * the configuration, startFeature picks a handler based on the early platform from the settings.
 * On the native path it creates a repository and builds a handler around it. On every other path
 * it uses a cross-platform handler from its provider. Whichever handler is created is registered
 * with the composite activity callbacks. The three handler and repository fields form the shared
 * state. They are changed inside executor tasks from start, stop and cacheTraces, while
 * startFeature and stopHandler read or change them on the caller's thread. Event times and stage
 * timestamps are forwarded on the executor to the repository or to the cross-platform handler.
 */
package com.instabug.apm.screenloading.manager

import android.app.Activity
import android.content.Context
import com.instabug.apm.cache.handler.uitrace.UiLoadingCacheHandler
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.di.DependencyProvider
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.screenloading.handler.ActivityScreenLoadingHandler
import com.instabug.apm.screenloading.handler.ScreenLoadingHandler
import com.instabug.apm.screenloading.repo.ScreenLoadingRepository
import com.instabug.apm.uitrace.activitycallbacks.CompositeActivityCallbacks
import com.instabug.apm.uitrace.activitycallbacks.UiTraceActivityCallback
import com.instabug.apm.util.ApmLogUtils
import com.instabug.library.factory.Factory
import com.instabug.library.factory.ParameterizedFactory
import com.instabug.library.settings.SettingsManager
import java.util.concurrent.Executor

internal class ScreenLoadingManagerImpl(
    private val configurationProvider: ApmConfiguration,
    private val executor: Executor,
    private val settingsManager: SettingsManager,
    private val nativeScreenLoadingHandlerFactoryProvider: DependencyProvider,
    private val cpScreenLoadingHandlerProvider: DependencyProvider,
    private val compositeApmUiTraceActivityCallbacks: CompositeActivityCallbacks,
    private val nativeScreenLoadingRepoFactory: Factory<ScreenLoadingRepository>,
    private val cacheHandler: UiLoadingCacheHandler,
    private val logger: InternalLogger,
    private val contextProvider: DependencyProvider,
    private val endScreenLoadingValidatorProvider: DependencyProvider
) : ScreenLoadingManager {

    /**
     * Set only on the native path and always released together with screenLoadingRepo when stop
     * tears the feature down.
     */
    private var nativeScreenLoadingHandler: ActivityScreenLoadingHandler? = null
    private var screenLoadingRepo: ScreenLoadingRepository? = null
    /**
     * Cross-platform handler, created by startFeature on non-native platforms and cleared by stop.
     */
    private var screenLoadingHandler: ScreenLoadingHandler? = null

    override fun start() {
        executor.execute {
            // The configuration is read when the executor runs the task, not when start is called.
            if (configurationProvider.isColdLaunchEnabled) {
                startFeature()
            }
        }
    }

    override fun stop() {
        executor.execute {
            if (configurationProvider.isColdLaunchEnabled) {
                startFeature()
            } else {
                // The native handler is unregistered before its repository is cleared and
                // released, so later activity callbacks no longer reach it. Any exception skips
                // the remaining steps and is only logged.
                try {
                    nativeScreenLoadingHandler?.let { nativeHandler ->
                        compositeApmUiTraceActivityCallbacks.removeCallback(nativeHandler)
                    }
                    screenLoadingRepo?.clearScreens()
                    nativeScreenLoadingHandler = null
                    screenLoadingRepo = null

                    screenLoadingHandler?.let { cpHandler ->
                        compositeApmUiTraceActivityCallbacks.removeCallback(cpHandler)
                    }
                    screenLoadingHandler = null

                    // Cached screen loading data is cleared as well, after the in-memory state has
                    // been dropped.
                    cacheHandler.clear()
                } catch (e: Throwable) {
                    ApmLogUtils.logError(
                        logger,
                        "Error while stopping screenLoading feature",
                        e
                    )
                }
            }
        }
    }

    override fun cacheTraces() {
        executor.execute {
            try {
                // Each tracked native screen is cached if it passes validation, and then the
                // cross-platform trace is cancelled. If the flush throws, the cancel is skipped.
                screenLoadingRepo?.flushAll()
                screenLoadingHandler?.cancelTrace()
            } catch (e: Throwable) {
                ApmLogUtils.logError(
                    logger,
                    "An error occurred while caching screenLoading traces",
                    e
                )
            }
        }
    }

    /**
     * Repeated calls create and register each handler at most once, because each creation step
     * runs only while its field is null.
     */
    override fun startFeature() {
        try {
            // If the provider returns something that is not a Context, the cast throws and the
            // catch below logs the error.
            val context = contextProvider.invoke() as Context

            // Platform 2 uses the native handler, any other platform the cross-platform one
            if (settingsManager.getEarlyCurrentPlatform(context) == 2) {
                initNativeHandler()
            } else if (screenLoadingHandler == null) {
                // The provided object must implement both UiTraceActivityCallback and
                // ScreenLoadingHandler, otherwise a cast throws and the error is logged.
                cpScreenLoadingHandlerProvider.invoke().apply {
                    compositeApmUiTraceActivityCallbacks.addCallback(this as UiTraceActivityCallback)
                    screenLoadingHandler = this as ScreenLoadingHandler
                }
            }
        } catch (e: Throwable) {
            ApmLogUtils.logError(
                logger,
                "Error while starting ScreenLoading feature",
                e
            )
        }
    }

    override fun stopHandler() {
        // Runs on the caller's thread, unlike the executor-backed methods. It does nothing until
        // startFeature has created a cross-platform handler.
        screenLoadingHandler?.cacheCurrentTrace()
    }

    /**
     * The repository is created once and passed to the handler factory, so the native handler
     * works on the same instance that this manager flushes and clears.
     */
    private fun initNativeHandler() {
        if (screenLoadingRepo == null) {
            screenLoadingRepo = nativeScreenLoadingRepoFactory.create()
        }
        screenLoadingRepo?.let { repo ->
            if (nativeScreenLoadingHandler == null) {
                val nativeScreenLoadingHandlerFactory =
                    nativeScreenLoadingHandlerFactoryProvider.invoke() as ParameterizedFactory<ScreenLoadingRepository>

                nativeScreenLoadingHandlerFactory.create(repo).apply {
                    compositeApmUiTraceActivityCallbacks.addCallback(this as UiTraceActivityCallback)
                    nativeScreenLoadingHandler = this as ActivityScreenLoadingHandler
                }
            }
        }
    }

    override fun recordEventTime(
        activityClass: Class<out Activity?>,
        eventTimeMetricCapture: EventTimeMetricCapture
    ) {
        executor.execute {
            // The event is keyed by the activity's fully qualified class name. It is dropped when
            // no native repository exists or the screen is not tracked, because the Boolean result
            // is ignored.
            screenLoadingRepo?.setTimeMetric(
                activityClass.name,
                eventTimeMetricCapture
            )
        }
    }

    override fun recordTimestamps(
        screenLoadingStartTime: Long?,
        screenLoadingEndTime: Long?
    ) {
        executor.execute {
            reportStages(
                makeUpTime = screenLoadingStartTime,
                firstDrawTime = null,
                screenLoadingEndTime = screenLoadingEndTime
            )
        }
    }

    override fun reportStages(
        makeUpTime: Long?,
        firstDrawTime: Long?,
        screenLoadingEndTime: Long?
    ) {
        // All three stages must be non-null. For example, makeUpTime 100, firstDrawTime null and
        // end 300 reports nothing.
        if (makeUpTime != null && firstDrawTime != null && screenLoadingEndTime != null) {
            screenLoadingHandler?.reportScreenLoading(
                makeUpTime,
                firstDrawTime,
                screenLoadingEndTime
            )
        }
    }
}
