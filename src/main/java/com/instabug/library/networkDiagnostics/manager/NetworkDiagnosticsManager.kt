/*
 * Counts succeeded and failed network requests in an in-memory wrapper and persists it through the
 * cache. Counter updates, dumps and reports run as tasks on the ordered executor under the
 * "NetworkDiagnostics" key, so they see one another's changes in order. loadCachedDiagnostics must
 * run first: until it sets the wrapper, requests are not counted. A save happens once five
 * requests have accumulated, after ten quiet seconds, or when a session finishes.
 * reportDiagnostics checks the stats of an earlier day against the failure threshold, calls back
 * on the main thread and then zeroes those counts.
 */
package com.instabug.library.networkDiagnostics.manager

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCache
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfig
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsCallback
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsWrapper
import com.instabug.library.networkDiagnostics.model.RequestStats
import com.instabug.library.networkDiagnostics.model.RequestStatsUtils
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.CurrentDateProvider
import com.instabug.library.util.DateFormatter
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.OrderedExecutorService
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class NetworkDiagnosticsManager(
    private val executor: OrderedExecutorService,
    private val configurationProvider: NetworkDiagnosticsConfig,
    private val cachingManager: NetworkDiagnosticsCache,
    private val scheduledExecutor: ScheduledExecutorService,
    private val mainThreadExecutor: Executor
) : NetworkDiagnosticsController {

    companion object {
        /**
         * Converted to milliseconds when scheduling, so the timed dump fires 10 000 ms after the
         * last request.
         */
        private const val DUMP_TIMER_SECONDS = 10L
        const val REQUEST_COUNT_THRESHOLD = 5
        const val FAILURE_RATE_THRESHOLD = .7f
    }

    /**
     * Requests counted since the last save; it drives both the threshold check and the guard in
     * dumpToCacheNow.
     */
    private var requestCount = 0
    /**
     * Null until loadCachedDiagnostics runs with the feature enabled; while null, requests are not
     * counted and reports are skipped.
     */
    private var cachedWrapper: NetworkDiagnosticsWrapper? = null
    private var eventSubscription: IBGDisposable? = null
    private var dumpTimer: ScheduledFuture<*>? = null

    override fun loadCachedDiagnostics() {
        executor.execute("NetworkDiagnostics") {
            if (configurationProvider.isEnabled()) {
                InstabugSDKLogger.v("IBG-Core", "Loading cached network diagnostics")
                // The loaded wrapper may hold stats from an earlier day, which the date check
                // below moves into the report slot, replacing the report stats that were loaded.
                cachedWrapper = cachingManager.load()
                subscribeToSessionEvents()
                cachedWrapper?.let {
                    // Stats of another day become the stats to report, counting starts over
                    if (it.currentStats.date != CurrentDateProvider.currentDate()) {
                        cachedWrapper = NetworkDiagnosticsWrapper(
                            currentStats = RequestStats(),
                            reportStats = it.currentStats
                        )
                    }
                }
            }
        }
    }

    private fun subscribeToSessionEvents() {
        // Only a finished V3 session is acted on; the crash flag from settings decides whether the
        // dump runs at once.
        eventSubscription = IBGCoreEventSubscriber.subscribe { event ->
            if (event == IBGSdkCoreEvent.V3Session.V3SessionFinished) {
                onSessionEnded(SettingsManager.getInstance().isCrashedSession())
            }
        }
    }

    override fun onRequestSucceeded() {
        executor.execute("NetworkDiagnostics") {
            if (configurationProvider.isEnabled()) {
                cachedWrapper?.let {
                    // The wrapper is immutable; each increment replaces it with a copy, so
                    // references captured earlier keep their old counts.
                    requestCount++
                    cachedWrapper = it.copy(
                        currentStats = it.currentStats.copy(succeeded = it.currentStats.succeeded + 1)
                    )
                    InstabugSDKLogger.d("IBG-Core", "ND: Number of succeeded requests increased: ${cachedWrapper?.currentStats}")
                    checkThresholdAndDump()
                }
            }
        }
    }

    override fun onRequestFailed() {
        executor.execute("NetworkDiagnostics") {
            if (configurationProvider.isEnabled()) {
                cachedWrapper?.let {
                    requestCount++
                    cachedWrapper = it.copy(
                        currentStats = it.currentStats.copy(failed = it.currentStats.failed + 1)
                    )
                    InstabugSDKLogger.d("IBG-Core", "ND: Number of failed requests increased: ${cachedWrapper?.currentStats}")
                    checkThresholdAndDump()
                }
            }
        }
    }

    private fun checkThresholdAndDump() {
        // A pending timed dump is cancelled without interrupting one already running, so each
        // request restarts the window. Example: requests at 0 s and 4 s are saved at about 14 s; a
        // fifth request is saved at once.
        dumpTimer?.cancel(false)
        dumpTimer = null
        when {
            requestCount >= REQUEST_COUNT_THRESHOLD -> {
                InstabugSDKLogger.v("IBG-Core", "Request count threshold reached. Dumping network diagnostics to cache")
                InstabugSDKLogger.d("IBG-Core", "ND: $cachedWrapper")
                dumpToCacheNow()
            }
            else -> {
                scheduleTimedDump()
            }
        }
    }

    private fun scheduleTimedDump() {
        dumpTimer = scheduledExecutor.schedule({
            // The timer thread only enqueues; the dump itself runs on the ordered executor, so it
            // is serialized with the counters it reads and resets.
            executor.execute("NetworkDiagnostics") {
                InstabugSDKLogger.v("IBG-Core", "Network diagnostics timed dumping to cache")
                InstabugSDKLogger.d("IBG-Core", "ND: $cachedWrapper")
                dumpToCacheNow()
            }
        }, DUMP_TIMER_SECONDS * 1000, TimeUnit.MILLISECONDS)
    }

    private fun dumpToCacheNow() {
        // Skips writing when nothing changed since the last save, such as a session ending right
        // after a threshold dump.
        if (requestCount > 0) {
            cachedWrapper?.let {
                cachingManager.save(it)
                // The count resets only when a save actually happened.
                requestCount = 0
            }
        }
    }

    private fun onSessionEnded(isCrash: Boolean) {
        InstabugSDKLogger.v("IBG-Core", "Session ended. Dumping network diagnostics to cache")
        InstabugSDKLogger.d("IBG-Core", "ND: $cachedWrapper")
        val dumpToCache = ::dumpToCacheNow
        // On a crash the dump runs right away instead of being queued
        if (isCrash) {
            // This path runs on the thread that delivered the session event, not on the ordered
            // executor.
            dumpToCache.invoke()
        } else {
            executor.execute("NetworkDiagnostics") {
                dumpToCache.invoke()
            }
        }
    }

    override fun reportDiagnostics(callback: NetworkDiagnosticsCallback) {
        // The enabled flag is not checked here; the method acts only on a wrapper loaded earlier.
        executor.execute("NetworkDiagnostics") {
            cachedWrapper?.let {
                val totalCount = RequestStatsUtils.totalCount(it.reportStats)
                val failedCount = it.reportStats.failed
                val successRate = totalCount.toFloat()
                // successRate holds the total count, so the test is failed divided by total: 7
                // failed of 10 gives 0.7 and reports, 6 of 10 gives 0.6 and does not; a zero total
                // is excluded before dividing.
                if (totalCount > 0 && (failedCount.toFloat() / successRate) >= FAILURE_RATE_THRESHOLD) {
                    val reportDate = DateFormatter.format(it.reportStats.date, "dd-MM-yyyy")
                    InstabugSDKLogger.v(
                        "IBG-Core",
                        "Calling NetworkDiagnosticsCallback with: Date \"s1\", Total requests count \"s2\", And failed requests count \"s3\""
                            .replace("\"s1\"", reportDate)
                            .replace("\"s2\"", totalCount.toString())
                            .replace("\"s3\"", it.reportStats.failed.toString())
                    )
                    // Only the callback runs on the main thread; the reset below happens on the
                    // ordered executor without waiting for it.
                    mainThreadExecutor.execute {
                        // The lambda reads the captured pre-reset wrapper, so the callback gets
                        // the counts that met the threshold even if the reset below runs first.
                        callback.onReady(
                            reportDate,
                            totalCount,
                            it.reportStats.failed
                        )
                    }
                    // Only the counts are zeroed and the date stays; the reset lives in memory and
                    // reaches the cache at the next dump that has new requests.
                    cachedWrapper = it.copy(
                        reportStats = it.reportStats.copy(
                            succeeded = 0,
                            failed = 0
                        )
                    )
                }
            }
        }
    }

    override fun clearCache() {
        // Runs on the caller's thread and leaves cachedWrapper as it is, so a later dump writes
        // the in-memory stats back.
        cachingManager.clear()
    }

}
