/*
 * Coordinates session replay monitoring by queuing each public call, config toggle and analytics
 * event as a task under the one "sr-monitor-exec" key, so the mutable fields change in submission
 * order. Monitoring starts only once both a session id is known and enabled is true. startSession
 * and toggleEnabled each check the other's state, so whichever runs second calls
 * initializeComponents. Initialization points the directory factory at the session, starts the
 * logging monitor, subscribes to screenshot analytics and prepares the span, and
 * shutdownComponents undoes these steps. Logging calls are passed to the logging monitor on the
 * same queue.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.internal.filestore.CurrentSpanSelector
import com.instabug.library.internal.filestore.DeleteOperation
import com.instabug.library.internal.filestore.DirectoryFactory
import com.instabug.library.internal.filestore.InitializeSpanOperation
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.logscollection.GarbageCollector
import com.instabug.library.screenshot.analytics.AnalyticsEvent
import com.instabug.library.screenshot.subscribers.ScreenshotsAnalyticsEventBus
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurationsProvider
import com.instabug.library.sessionreplay.model.SessionLog
import com.instabug.library.util.extenstions.ErrorLogger
import com.instabug.library.util.threading.OrderedExecutorService

internal class MonitoringController2(
    private val executor: OrderedExecutorService,
    private val loggingMonitor: MonitoringController,
    private val dataStore: SessionDataStore,
    private val directoryFactory: DirectoryFactory<MonitoringDirectory>,
    private val screenshotsAnalyticsEventBus: ScreenshotsAnalyticsEventBus,
    configurationsProvider: SessionReplayConfigurationsProvider,
    garbageCollector: GarbageCollector,
) : MonitoringListener {

    /**
     * Kept so the bus subscription is made once and can be disposed on shutdown.
     */
    private var eventSubscription: IBGDisposable? = null

    private var currentDirectory: MonitoringDirectory? = null
    /**
     * Null until the init task reads the configuration; every check uses enabled == true, so null
     * counts as disabled.
     */
    private var enabled: Boolean? = null
    private var sessionId: String? = null

    init {
        // Queued at construction, so calls made after the controller is built run behind this task
        // and see the configured flag.
        executor.execute("sr-monitor-exec") {
            enabled = configurationsProvider.isMonitoringEnabled
            garbageCollector.invoke()
        }
    }

    override fun toggleEnabled(isEnabled: Boolean) {
        executor.execute("sr-monitor-exec") {
            enabled = isEnabled
            if (isEnabled) {
                // With no session yet, enabling only records the flag, and a later startSession
                // does the initialization.
                sessionId?.let { initializeComponents(it) }
            } else {
                shutdownComponents()
            }
        }
    }

    override fun startSession(sessionId: String) {
        executor.execute("sr-monitor-exec") {
            this.sessionId = sessionId
            if (enabled == true) {
                initializeComponents(sessionId)
            }
        }
    }

    override fun cleanse() {
        executor.execute("sr-monitor-exec") {

            ErrorLogger.logDebug("[Monitoring] Cleansing monitoring data", "IBG-SR")

            dataStore.cleanse()
        }
    }

    private fun initializeComponents(sessionId: String) {

        ErrorLogger.logDebug("[Monitoring] Initializing monitoring components", "IBG-SR")

        // The factory is mutated and then invoked, so it builds a directory for this session id.
        currentDirectory = directoryFactory.apply {
            currentSpanId = sessionId
        }.invoke()

        loggingMonitor.start(sessionId)
        // The elvis keeps an existing subscription, so initializing twice (startSession then
        // toggleEnabled(true)) does not subscribe twice.
        eventSubscription = eventSubscription ?: screenshotsAnalyticsEventBus.subscribe(this)

        OperationScopeBuilder(InitializeSpanOperation())
            .onSpan(
                CurrentSpanSelector(),
            )
            .buildAndExecute(requireNotNull(currentDirectory))

        // Queued on the data store's own executor key to delete stored data for this session's
        // span.
        dataStore.removeSpan(sessionId)
    }

    private fun shutdownComponents() {

        ErrorLogger.logDebug("[Monitoring] Shutting down monitoring components", "IBG-SR")

        loggingMonitor.shutdown()

        // Unsubscribing from screenshots analytics events
        eventSubscription?.dispose()
        // Cleared so a later initializeComponents subscribes again instead of keeping a disposed
        // handle.
        eventSubscription = null

        // Signal datastore that we don't need current data anymore
        dataStore.shutdown().get()

        // Setup new empty directory
        currentDirectory = directoryFactory.apply {
            // The get() above blocks this task until the store has deleted all spans, so the
            // factory is reset to no current span only after that finishes.
            currentSpanId = null
        }.invoke()

        currentDirectory?.let {
            // The fresh directory with no span id is then deleted as well.
            DeleteOperation().invoke(it)
        }
    }

    /**
     * Delivered by the screenshots bus through subscribe(this), then passed on through the queue.
     */
    override fun onNewEvent(event: AnalyticsEvent) {
        executor.execute("sr-monitor-exec") {
            loggingMonitor.onNewEvent(event)
        }
    }

    override fun onSessionEnded() {
        executor.execute("sr-monitor-exec") {

            ErrorLogger.logDebug("[Monitoring] Session ended", "IBG-SR")

            // Reset the session ID
            sessionId = null

            // If we are enabled, we need to flush all remaining data
            if (enabled == true) {
                // On session end the directory is reset to no span, pending throttled data is
                // flushed and logging stops. The subscription is kept, so the next initialization
                // reuses it.
                currentDirectory = directoryFactory.apply {
                    currentSpanId = null
                }.invoke()

                dataStore.flushThrottled()
                loggingMonitor.shutdown()
            }
        }
    }

    override fun onSrDisabled() {
        executor.execute("sr-monitor-exec") {

            ErrorLogger.logDebug("[Monitoring] SR got disabled", "IBG-SR")

            // Reset the session ID
            sessionId = null

            // sessionId is cleared first, so a later toggleEnabled(true) does not reinitialize for
            // the old session.
            shutdownComponents()
        }
    }

    override fun persistLog(log: SessionLog, type: Int) {
        executor.execute("sr-monitor-exec") {
            loggingMonitor.persistLog(log, type)
        }
    }

    override fun updateState(status: Int) {
        executor.execute("sr-monitor-exec") {
            loggingMonitor.updateState(status)
        }
    }

    override fun reportError(error: Throwable?) {
        executor.execute("sr-monitor-exec") {
            loggingMonitor.reportError(error)
        }
    }

    override fun applyConfigurations(configurations: SessionReplayFeatureCodes) {
        executor.execute("sr-monitor-exec") {
            loggingMonitor.applyConfigurations(configurations)
        }
    }
}
