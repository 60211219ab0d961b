/*
 * Runs background ANR detection on Android 11 and later, turning it on or off from two remote
 * flags and reacting to SDK lifecycle and core events. Most work is posted under one key to the
 * ordered IO pool, and the enabled field is read and written inside those tasks. When the feature
 * is on, waking or becoming enabled links the running session to both incident types, starts the
 * state snapshot captor, writes a baseline file and migrates earlier sessions into reported
 * incidents. Disabling reports null incidents for the running session, stops the captor, deletes
 * the ANR directory and drops the watchers registered under id 3.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.di.AnrDependencies
import com.instabug.anr.model.AnrIncident
import com.instabug.commons.Plugin2
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.logWarning
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.Incident
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.utils.SdkVersionUtils
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.settings.SettingsManager
import com.instabug.library.sessionV3.sync.allFilter
import com.instabug.library.sessionV3.sync.noneFilter
import com.instabug.library.util.threading.PoolProvider

// Id under which this feature registers its watchers, captors and cleansing consent.
private const val BG_ANR_ID = 3

internal class BackgroundAnrPlugin : Plugin2 {

    /**
     * Starts true so the watchers added in register stay in place until initialize computes the
     * real state from the feature flags.
     */
    private var enabled = true

    override fun register(context: Context) {
        // Below Android 11 nothing is registered, and every other entry point repeats this check
        // and returns early, so the plugin does nothing there.
        if (!SdkVersionUtils.isAtLeastR()) {
            logWarning("Instabug Background ANR is disabled because It's supported starting from Android 11.")
            return
        }

        addWatchers()
    }

    override fun unregister() {
        if (!SdkVersionUtils.isAtLeastR()) return

        // Stops the captor and gives cleansing consent from the background queue rather than on
        // the caller's thread.
        postTask {
            stopSnapshot()
            cleanUpConsent()
        }
    }

    /**
     * Gives cleansing consent under BG_ANR_ID to the same three resources that addWatchers and
     * removeWatchers touch.
     */
    private fun cleanUpConsent() = BgAnrServiceLocator.instance.run {
        crashesCacheDirectory.consentOnCleansing(BG_ANR_ID)
        reproScreenshotsCacheDirectory.consentOnCleansing(BG_ANR_ID)
        dataWatcher.consentOnCleansing(BG_ANR_ID)
    }

    private fun addWatchers() = BgAnrServiceLocator.instance.run {
        crashesCacheDirectory.addWatcher(BG_ANR_ID)
        reproScreenshotsCacheDirectory.addWatcher(BG_ANR_ID)
        dataWatcher.addWatcher(BG_ANR_ID)
    }

    private fun removeWatchers() = BgAnrServiceLocator.instance.run {
        crashesCacheDirectory.removeWatcher(BG_ANR_ID)
        reproScreenshotsCacheDirectory.removeWatcher(BG_ANR_ID)
        dataWatcher.removeWatcher(BG_ANR_ID)
    }

    override fun initialize(context: Context) {
        if (!SdkVersionUtils.isAtLeastR()) return

        postTask {
            enabled = isEnabledByFeatures()
            logVerbose("ANRs-V2 -> Initial state = $enabled")
            // Watchers were added in register whatever the flags were, so they are dropped here
            // when both flags are off.
            if (!enabled) removeWatchers()

            // Nothing happens when the settings instance or its repro configuration is null.
            SettingsManager.getInstance()?.reproConfigurations?.let { handleReproModes(it.modesMap) }

            BgAnrServiceLocator.instance.run {
                if (!configurationsProvider.isAvailable) {
                    logWarning("Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
                }
                // Migration here depends only on the ANR v2 flag, not on the enabled field, and is
                // skipped when appContext is null.
                if (configurationsProvider.isAnrV2Enabled) {
                    appContext?.let { migrateSessions(it) }
                }
            }
        }
    }

    override fun onSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        if (!SdkVersionUtils.isAtLeastR()) return

        when (sdkCoreEvent) {
            is IBGSdkCoreEvent.FeaturesFetched -> {
                logVerbose("ANRs-V2 -> received features fetched")
                postTask {
                    // The configuration is stored first so that onFeatureStateChange reads the
                    // freshly fetched flags.
                    BgAnrServiceLocator.instance.configurationsHandler.handleConfiguration(sdkCoreEvent.response)
                    onFeatureStateChange()
                }
            }

            is IBGSdkCoreEvent.Features -> {
                logVerbose("ANRs-V2 -> received features")
                postTask(::onFeatureStateChange)
            }

            is IBGSdkCoreEvent.ReproState -> {
                // Not posted: repro modes are handled on the thread that delivered the event.
                handleReproModes(sdkCoreEvent.modesMap)
            }

            is IBGSdkCoreEvent.NetworkActivated -> {
                logVerbose("ANRs-V2 -> received network activated")
                postTask { startSyncJob() }
            }

            else -> Unit
        }
    }

    override fun onWake() {
        if (!SdkVersionUtils.isAtLeastR()) return

        logVerbose("ANRs-V2 -> Plugin is waking..")

        postTask {
            // Nothing runs while disabled; turning the feature back on goes through
            // onFeatureStateChange instead.
            if (enabled) {
                reportIncidents()
                startSnapshot()
                initBaseline()
                BgAnrServiceLocator.instance.appContext?.let { migrateSessions(it) }
            }
        }
    }

    override fun onSleep() {
    }

    private fun onFeatureStateChange() {
        // Acts only on a transition. For example, enabled true with both flags now false takes the
        // disable branch, and enabled false with either flag true takes the enable branch.
        if (isEnabledByFeatures() == enabled) return

        if (isEnabledByFeatures()) {
            enabled = true
            logVerbose("ANRs-V2 -> enabled")
            reportIncidents()
            startSnapshot()
            createBaseline()
            BgAnrServiceLocator.instance.appContext?.let { migrateSessions(it) }
            addWatchers()
        } else {
            enabled = false
            logVerbose("ANRs-V2 -> disabled")
            val locator = BgAnrServiceLocator.instance
            val runningSession = InstabugCore.getRunningSession()
            // The running session is reported for both types with a null incident id, so it
            // carries no incident while the feature is off.
            runningSession?.let { locator.sessionLinker.report(it.id, null, Incident.Type.BG_ANR) }
            runningSession?.let { locator.sessionLinker.report(it.id, null, Incident.Type.ANR) }
            stopSnapshot()
            // Removes the stored background ANR files as part of turning the feature off.
            locator.bgAnrDirectory.deleteFileDir()
            removeWatchers()
            if (!locator.configurationsProvider.isAvailable) {
                logWarning("Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
            }
        }
    }

    /**
     * Creates a baseline file for the current session.
     */
    private fun initBaseline() {
        createBaseline()
    }

    private fun startSnapshot() {
        BgAnrServiceLocator.instance.run {
            captorsRegistry.start(BG_ANR_ID, StateSnapshotCaptor.Factory())
        }
    }

    private fun stopSnapshot() {
        BgAnrServiceLocator.instance.run {
            captorsRegistry.stop(BG_ANR_ID, 1)
        }
    }

    private fun startSyncJob() {
        // Guarded by enabled, so both NetworkActivated and migration start syncing only while the
        // feature is on.
        if (enabled) BgAnrServiceLocator.instance.syncJob.start()
    }

    private fun migrateSessions(context: Context): MigrationResult {

        val locator = BgAnrServiceLocator.instance

        val anrHandler = locator.createAnrHandler()
        // The result lists the incidents found, the migrated session ids and the migrated
        // timestamps, all used below.
        val migrationResult = anrHandler.migrate(context)
        logVerbose("ANRs-V2 -> migration result $migrationResult")

        // Consent to cleaning the data kept by the cache directories and the data watcher.
        locator.crashesCacheDirectory.consentOnCleansing(BG_ANR_ID)
        locator.reproScreenshotsCacheDirectory.consentOnCleansing(BG_ANR_ID)
        locator.dataWatcher.consentOnCleansing(BG_ANR_ID)

        // Each incident is reported with its threadName as the session id, its metadata uuid as
        // the incident id and its own type.
        migrationResult.incidents.forEach { incident: AnrIncident? ->
            locator.sessionLinker.report(
                incident!!.threadName,
                incident.metadata.uuid,
                incident.type,
            )
        }

        val sessionIdsWithAnrs = migrationResult.incidents
            .map { it.threadName }

        // Migrated sessions with no incident get a null id for both types. Example: sessions [s1,
        // s2] with one incident whose threadName is s1 reports s2 twice, once as BG_ANR and once
        // as ANR.
        migrationResult.migratedSessions
            .filter { it !in sessionIdsWithAnrs.toSet() }
            .forEach { sessionId ->
                // Sessions without incidents are reported with a null incident id for both types
                locator.sessionLinker.report(
                    sessionId,
                    null,
                    Incident.Type.BG_ANR,
                )
                locator.sessionLinker.report(
                    sessionId,
                    null,
                    Incident.Type.ANR,
                )
            }

        // Signal that the session data is ready, holding no sessions back when incidents were found.
        val filter =
            if (migrationResult.incidents.isNotEmpty()) noneFilter else null
        // With no incidents the null filter falls back to allFilter, while any incident selects
        // noneFilter.
        InstabugCore.notifyV3SessionDataReadiness(filter ?: allFilter)

        // Clean up the data of the migrated timestamps.
        AnrDependencies.instance.cleaner.cleanUp(context, migrationResult.migratedTimeStamps)

        // Sync starts only after linking and timestamp cleanup, so the job runs after the reports
        // made above.
        startSyncJob()
        return migrationResult
    }

    private fun handleReproModes(map: Map<Int, Int>) {
        AnrDependencies.instance.reproConfigurationsHandler.handle(map)
        // The proxy is evaluated after the handler has taken the new modes, so it reads the
        // updated provider.
        CommonsLocator.reproProxy.evaluate(AnrDependencies.reproConfigurationsProvider)
    }

    private fun reportIncidents() {
        val runningSession = InstabugCore.getRunningSession()
        val locator = BgAnrServiceLocator.instance
        // Each type is linked only when its own flag is on, and nothing is linked without a
        // running session.
        runningSession?.takeIf { locator.configurationsProvider.isEnabled }
            ?.let { session -> locator.sessionLinker.link(session.id, Incident.Type.BG_ANR) }
        runningSession?.takeIf { locator.configurationsProvider.isAnrV2Enabled }
            ?.let { session -> locator.sessionLinker.link(session.id, Incident.Type.ANR) }
    }

    private fun isEnabledByFeatures(): Boolean {
        val configurationsProvider = BgAnrServiceLocator.instance.configurationsProvider
        // Either flag counts as enabled, so BG_ANR and ANR v2 share one on/off state.
        return configurationsProvider.isEnabled || configurationsProvider.isAnrV2Enabled
    }

    private fun createBaseline() {
        // Create the baseline file for the current session
        val sessionId = BgAnrServiceLocator.instance.crashesCacheDirectory.currentSessionDirectory

        logVerbose("ANRs-V2 -> Current session id: ${sessionId?.name}")

        // No current session directory means no baseline, and a failure while writing it is
        // reported through runOrReportError instead of being thrown.
        sessionId?.let {
            runCatching {

                logVerbose("ANRs-V2 -> Creating baseline file for session " + sessionId.name)

                TraceFileUtils.createBaselineFile(
                    it,
                )
            }.runOrReportError(
                "ANRs-V2 -> Couldn't create baseline file for current session.",
            )
        }
    }

    private fun postTask(function: () -> Unit) {
        // All plugin work uses the same key, so these tasks share one ordered queue on the IO
        // pool.
        PoolProvider.postOrderedIOTask("bg-anr-op") { function() }
    }

}
