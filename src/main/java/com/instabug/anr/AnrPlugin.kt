/*
 * Watches for ANRs and uploads cached ones, driven by SDK core events and lifecycle calls from the
 * plugin host. Feature and repro-mode events feed the modes handler and re-evaluate repro
 * capturing, and feature events then start or stop a single AnrThread through updateAnrState.
 * Network activation and wake both clear old crash data and start the network sender when the ANR
 * cache is non-empty. Detected incidents arrive through onAnrDetected and go straight into
 * AnrCache. On Android R and later, an excluded configuration makes startMonitoring, stop, wake
 * and clearThread return early.
 */
package com.instabug.anr

import android.content.Context
import com.instabug.anr.cache.AnrCache
import com.instabug.anr.configuration.AnrConfigurationsProvider
import com.instabug.anr.di.AnrDependencies
import com.instabug.anr.model.AnrIncident
import com.instabug.anr.network.AnrNetworkSender
import com.instabug.commons.Plugin
import com.instabug.commons.configurations.ConfigurationHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.crash.utils.CrashCleanupUtils
import com.instabug.library.Instabug
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.AppUtils
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.visualusersteps.ReproCapturingProxy
import kotlin.LazyThreadSafetyMode

internal class AnrPlugin : Plugin, AnrDelegate {

    private val modesConfigs: ConfigurationHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AnrDependencies.modesConfigsProvider
    }

    private val anrConfigs: AnrConfigurationsProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AnrDependencies.anrConfigsProvider
    }

    private val reproProxy: ReproCapturingProxy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CommonsLocator.getReproProxy()
    }

    /**
     * The one detector thread, or null. startAnrThread creates a thread only while this is null,
     * so each path that stops monitoring resets it to allow a later restart.
     */
    private var anrThread: AnrThread? = null

    override fun onSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        if (sdkCoreEvent == IBGSdkCoreEvent.NetworkActivated) {
            PoolProvider.postIOTask {
                if (getAnrConfigs().isEnabled) {
                    CrashCleanupUtils.clearOld()
                    if (AnrCache.getAnrsCount() > 0) {
                        AnrNetworkSender.getInstance().start()
                    }
                }
            }
        } else if (sdkCoreEvent is IBGSdkCoreEvent.FeaturesFetched) {
            // The response is captured before posting, so the IO task uses this event's payload.
            // Inside the task, the modes handler receives it before updateAnrState re-evaluates
            // and starts or stops the thread.
            val response = sdkCoreEvent.response
            PoolProvider.postIOTask {
                modesConfigs.onFeaturesFetched(response)
                updateAnrState()
            }
        } else if (sdkCoreEvent is IBGSdkCoreEvent.Features) {
            updateAnrState()
        } else if (sdkCoreEvent is IBGSdkCoreEvent.ReproState) {
            val modes = sdkCoreEvent.modesMap
            modesConfigs.handle(modes)
            reproProxy.evaluate(getAnrConfigs())
        }
    }

    override fun onAnrDetected(anr: AnrIncident) {
        // Every incident is stored with sequence number 1.
        anr.sequenceNumber = 1
        AnrCache.insert(anr)
    }

    override fun initialize(context: Context) {
        reproProxy.evaluate(getAnrConfigs())
        modesConfigs.initialize()
    }

    override fun startMonitoring(context: Context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && getAnrConfigs().isExcluded) {
            return
        }

        // Apply the stored repro modes, if any
        PoolProvider.postIOTask {
            // Nothing happens when the settings manager or its stored repro configurations are
            // null.
            SettingsManager.getInstance()?.reproConfigurations?.let { reproConfigurations ->
                modesConfigs.handle(reproConfigurations.modesMap)
                reproProxy.evaluate(getAnrConfigs())
            }
        }
    }

    override fun stop() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && getAnrConfigs().isExcluded) {
            return
        }

        // The thread, if running, will get interrupted
        anrThread?.interrupt()
        anrThread = null
    }

    private fun getAnrConfigs(): AnrConfigurationsProvider {
        return anrConfigs
    }

    /**
     * Start an [AnrThread] if possible, or stop a running one if ANRs were disabled
     *
     */
    private fun updateAnrState() {
        reproProxy.evaluate(getAnrConfigs())

        // The thread runs only when ANRs are enabled and not excluded on R or later; otherwise any
        // running thread is interrupted. For example, enabled but excluded on API 30 takes the
        // else branch.
        if (!(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && getAnrConfigs().isExcluded)
            && getAnrConfigs().isEnabled) {
            startAnrThread()
        } else {
            anrThread?.interrupt()
            anrThread = null
        }
    }

    /**
     * Synchronized so that two callers cannot both see a null thread and start two detectors, such
     * as wake on its caller thread and updateAnrState on an IO thread.
     */
    @Synchronized
    private fun startAnrThread() {
        // A thread starts only if none exists, ANRs are enabled, the app is in the foreground and
        // the SDK is enabled.
        if (anrThread == null
            && getAnrConfigs().isEnabled
            && AppUtils.isAppForeground(Instabug.getApplicationContext())
            && Instabug.isEnabled()) {
            anrThread = AnrThread(this, AnrIncident.AnrIncidentFactory(), AnrDetails())
            anrThread?.start()
        }
    }

    override fun wake() {
        InstabugSDKLogger.d("IBG-CR", "Waking ANR plugin delegate")

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && getAnrConfigs().isExcluded) {
            return
        }

        PoolProvider.postIOTask {
            if (getAnrConfigs().isEnabled) {
                CrashCleanupUtils.clearOld()
                if (AnrCache.getAnrsCount() > 0) {
                    AnrNetworkSender.getInstance().start()
                }
            }
        }
        // Called on the calling thread rather than inside the IO task, so starting the detector
        // does not wait for cleanup.
        startAnrThread()
    }

    override fun clearThread() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && getAnrConfigs().isExcluded) {
            return
        }

        // Drops the reference without interrupting, so a later startAnrThread can create a fresh
        // thread.
        anrThread = null
    }
}
