/*
 * Keeps one analytics record for the current session replay session, created by startLogging and
 * cleared by shutdown, and updates it from errors, flags, configurations and logs. Every access
 * goes through the nullable field, so calls outside that window change nothing. Each change passes
 * copy() of the record to the data store.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.screenshot.analytics.AnalyticsEvent
import com.instabug.library.sessionreplay.model.SessionLog
import com.instabug.library.util.extenstions.ErrorLogger
import com.instabug.library.visualusersteps.ReproConfigurationsProvider

class LoggingController(
    private val dataStore: SessionDataStore,
    private val configurationsProvider: ReproConfigurationsProvider
) : MonitoringController {

    private var analytics: SRAnalytics? = null

    override fun startLogging(sessionId: String) {
        ErrorLogger.log(LOG_INIT, LOG_TAG)
        analytics = SRAnalytics(sessionUuid = sessionId)
    }

    override fun onNewEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.ScreenshotCaptureErrorEvent -> {
                val reproFeatureOn = configurationsProvider.isReproScreenshotsAvailable()
                // The store runs whenever add returns, whatever its Boolean result; with repro
                // screenshots unavailable, the error is neither recorded nor stored.
                analytics
                    ?.takeIf { reproFeatureOn }
                    ?.errors
                    ?.add(event.errorCode)
                    ?.also {
                        analytics?.copy()?.let { dataStore.store(it) }
                    }
            }
        }
    }

    override fun shutdown() {
        ErrorLogger.log(LOG_FINALIZING, LOG_TAG)
        analytics = null
    }

    override fun trackError(throwable: Throwable?) { 
        if (throwable == null) return

        // Starts from the thrown error itself, so it is kept when nothing deeper is a session
        // replay exception; for A caused by replay exception B caused by replay exception C, C's
        // code is recorded.
        var t: Throwable = throwable
        var rootCause = t.cause

        // Keep the deepest session replay exception in the cause chain
        while (rootCause != null) {
            if (rootCause is SessionReplayException) {
                t = rootCause
            }
            rootCause = rootCause.cause
        }
        
        (t as? SessionReplayException)?.code?.let { code ->
            analytics?.apply { errors.add(code) }
        }
        analytics?.copy()?.let { dataStore.store(it) }
    }

    override fun applyFlags(flags: Int) {
        // Masks are tested before the index is compared, so flags 0x82 passes both checks, counts
        // a screenshot and, as index 130, runs DropCounter, while flags 0xa0 counts a screenshot
        // but matches no mutator branch.
        if (flags and 0xa0 > 0) {
            analytics?.let(ProcessedCounter)
            if (flags and 0x80 > 0) {
                analytics?.let(AnalyticsMutator(flags, DropCounter))
            }
            analytics?.copy()?.let { dataStore.store(it) }
        }
    }

    override fun updateConfigurations(configurations: SessionReplayFeatureCodes) {
        analytics?.apply {
            this.configurations = configurations
        }
        analytics?.copy()?.let { dataStore.store(it) }
    }

    override fun recordLog(log: SessionLog, flags: Int) {
        // Same flag checks as applyFlags, except the log is appended and DroppedCounter is the
        // wrapped function.
        if (flags and 0xa0 > 0) {
            analytics?.apply { logs += log }
            if (flags and 0x80 > 0) {
                analytics?.let(AnalyticsMutator(flags, DroppedCounter))
            }
            analytics?.copy()?.let { dataStore.store(it) }
        }
    }

    private companion object {
        const val LOG_TAG = "IBG-SR"
        const val LOG_INIT = "[Monitoring] Initializing logging controller"
        const val LOG_FINALIZING = "[Monitoring] Shutting down logging controller"
    }
}
