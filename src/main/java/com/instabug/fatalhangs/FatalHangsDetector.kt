/*
 * Wires fatal-hang detection into the SDK lifecycle and keeps at most one watchdog thread running
 * a WatchdogTask that holds this detector. Configuration is loaded on SDK start and updated from
 * repro-state and fetched-feature events. After each update, repro capturing is re-evaluated and
 * the watchdog is started or stopped to match the enabled flag. SDK start and network activation
 * both run a sync through the sync manager.
 */
package com.instabug.fatalhangs

import android.content.Context
import com.instabug.commons.Plugin2
import com.instabug.commons.configurations.ConfigurationHandler
import com.instabug.commons.logging.logVerbose
import com.instabug.fatalhangs.configuration.FatalHangsConfiguration
import com.instabug.fatalhangs.di.FatalHangsDi
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.visualusersteps.ReproCapturingProxy

class FatalHangsDetector : Plugin2 {

    /**
     * Null means no watchdog is running. Threads are only created while this is null, and every
     * stop path interrupts the thread before clearing the field.
     */
    private var watchdogThread: Thread? = null
    private val configHandler: ConfigurationHandler by lazy {
        ConfigurationHandlerProvider.provide()
    }
    val configuration: FatalHangsConfiguration by lazy {
        FatalHangsConfigurationProvider.provide()
    }
    /**
     * Created once, so every new watchdog thread reuses this same runnable.
     */
    private val watchdogRunnable: Runnable = WatchdogTask(this)
    private val reproCapturingProxy: ReproCapturingProxy by lazy {
        ReproCapturingProxyProvider.provide()
    }

    override fun onSdkStart(context: Context) {
        configHandler.loadConfiguration()
        reproCapturingProxy.evaluate(configuration)
    }

    override fun onSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            is IBGSdkCoreEvent.ReproState -> {
                configHandler.handle(sdkCoreEvent.modesMap)
                reproCapturingProxy.evaluate(configuration)
            }
            is IBGSdkCoreEvent.FeaturesFetched -> {
                configHandler.handleConfiguration(sdkCoreEvent.response)
                refreshWatchdog()
            }
            is IBGSdkCoreEvent.Features -> refreshWatchdog()
            // Matched by equality rather than `is`, because NetworkActivated is compared as a
            // single object.
            IBGSdkCoreEvent.NetworkActivated -> {
                logVerbose("Fatal hangs received network activated event")
                if (configuration.isEnabled()) resetState()
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Runs the sync manager, serialized on this class's name.
     */
    private fun resetState() {
        // Locking on the class name serializes the sync from start's IO task with syncs triggered
        // by network-activated events.
        synchronized(this::class.java.name) {
            FatalHangsDi.getSyncManager().sync()
        }
    }

    override fun start(context: Context) {
        PoolProvider.postIOTaskWithCheck { resetState() }
    }

    override fun resumeWatchdog() = startWatchdogIfNeeded()

    override fun stopWatchdog() {
        watchdogThread?.interrupt()
        watchdogThread = null
    }

    override fun release() = stopWatchdog()

    /**
     * Re-evaluates repro capturing, then starts the watchdog thread if fatal hangs are enabled,
     * or stops it otherwise.
     */
    internal fun refreshWatchdog() {
        reproCapturingProxy.evaluate(configuration)
        // Example: when enabled, with one started activity and no thread, a watchdog starts. When
        // disabled, any thread is interrupted, and StopWatchdogTask is queued if an IO executor is
        // provided.
        if (configuration.isEnabled()) {
            startWatchdogIfNeeded()
        } else {
            watchdogThread?.interrupt()
            watchdogThread = null
            // clean up once fatal hangs are disabled
            FatalHangsDi.getIoExecutor()?.execute(StopWatchdogTask())
        }
    }

    /**
     * Starts the watchdog thread if fatal hangs are enabled, it is not already running
     * and at least one activity is started.
     */
    internal fun startWatchdogIfNeeded() {
        if (configuration.isEnabled()) {
            // With zero started activities, no thread is created. A later resumeWatchdog call
            // retries.
            if (watchdogThread == null && InstabugCore.getStartedActivitiesCount() > 0) {
                val thread = FatalHangsDi.newFatalHangThread(watchdogRunnable)
                thread.start()
                watchdogThread = thread
            }
        }
    }
}
