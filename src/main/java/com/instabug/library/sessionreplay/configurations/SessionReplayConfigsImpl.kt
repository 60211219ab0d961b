/*
 * Holds the session replay configuration by combining values delegated to corePref under
 * SessionReplayKeys keys with plain in-memory flags that start as true. Remote values arrive
 * through applyUserIdentifier, which sets the two log character limits and then hands the JSON to
 * readSessionReplayJson for the nested session_replay object. Mode updates arrive through handle,
 * which switches the repro steps and screenshots flags. The derived Active and Enabled properties
 * combine an available value with an enabled flag, so a feature counts only when both are true.
 */
package com.instabug.library.sessionreplay.configurations

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.internal.sharedpreferences.corePref
import com.instabug.library.sessionreplay.SessionReplayKeys
import org.json.JSONObject

internal class SessionReplayConfigsImpl : SessionReplayConfigurations {

    override var isEnabled: Boolean = true

    /**
     * Written only by readSessionReplayJson, where a missing enabled key yields false, and read
     * through isSrAvailable.
     */
    private var srAvailable: Boolean by corePref(SessionReplayKeys.srAvailable)

    override var isScreenRecordingEnabled: Boolean = true

    private var networkLogsAvailable: Boolean by corePref(SessionReplayKeys.networkLogsAvailable)

    override var isNetworkLogsEnabled: Boolean = true

    /**
     * Falls back to 10240 when the key is missing, and is what getLogLimit returns for
     * NETWORK_LOG.
     */
    override var networkLogLimit: Int by corePref(SessionReplayKeys.networkLogLimit)
        private set

    private var ibgLogsAvailable: Boolean by corePref(SessionReplayKeys.ibgLogsAvailable)

    override var isIbgLogsEnabled: Boolean = true

    var ibgLogsLimit: Int by corePref(SessionReplayKeys.ibgLogsLimit)
        private set

    private var userStepsAvailable: Boolean by corePref(SessionReplayKeys.userStepsAvailable)

    override var isUserStepsEnabled: Boolean = true

    override var isReproScreenshotsAvailable: Boolean by corePref(SessionReplayKeys.reproScreenshotsAvailable)

    override var isScreenshotsModeEnabled: Boolean = true

    /**
     * Stored as a fraction, 0.25 by default; BitmapCompressor multiplies it by 100, so 0.25 gives
     * quality 25.
     */
    override var screenshotsCompressionQuality: Float by corePref(SessionReplayKeys.screenshotsCompressionQuality)
        private set

    override var stepsEnabledFlag: Boolean = true

    override var maxSDKSize: Float by corePref(SessionReplayKeys.maxSdkSize)
        private set

    override var maxLogs: Int by corePref(SessionReplayKeys.maxLogs)
        private set

    override var samplingRate: Int by corePref(SessionReplayKeys.samplingRate)
        private set

    override var maxSessionSize: Float by corePref(SessionReplayKeys.maxSessionSize)
        private set

    override var maxScreenshotsSizePerSession: Float by corePref(SessionReplayKeys.maxScreenshotsSizePerSession)
        private set

    override var isMonitoringAvailable: Boolean by corePref(SessionReplayKeys.monitoringAvailable)

    override var isReproStepsEnabledSDK: Boolean = true

    override var isReproScreenShotsEnabledSDK: Boolean = true

    private var internalSessionLinkPrefix: String by corePref(SessionReplayKeys.internalSessionLinkPrefix)

    override var isCallbackEnabled: Boolean by corePref(SessionReplayKeys.callbackEnabled)
        private set

    override val isSrAvailable: Boolean
        get() = srAvailable

    override val isNetworkLogsAvailable: Boolean
        get() = networkLogsAvailable

    override val isIbgLogsAvailable: Boolean
        get() = ibgLogsAvailable

    override val isUserStepsAvailable: Boolean
        get() = userStepsAvailable

    override val isIbgLogsActive: Boolean
        get() = isIbgLogsAvailable && isIbgLogsEnabled

    /**
     * Example: screen recording enabled locally but enabled false in the session_replay JSON makes
     * this false, which also turns off isReproStepsEnabled and isReproScreenshotsEnabled.
     */
    override val isScreenRecordingActive: Boolean
        get() = isScreenRecordingEnabled && isSrAvailable

    override val isUserStepsActive: Boolean
        get() = isUserStepsAvailable && isUserStepsEnabled

    override val isNetworkLogsActive: Boolean
        get() = isNetworkLogsAvailable && isNetworkLogsEnabled

    /**
     * Unknown log types get Int.MAX_VALUE, so only IBG_LOG and NETWORK_LOG have a finite limit.
     */
    override fun getLogLimit(logType: String): Int {
        return when (logType) {
            "IBG_LOG" -> ibgLogsLimit
            "NETWORK_LOG" -> networkLogLimit
            else -> Int.MAX_VALUE
        }
    }

    // "broken_link" is stored when the configurations carry no session link prefix
    override val sessionLinkPrefix: String?
        get() = if (internalSessionLinkPrefix == "broken_link") null else internalSessionLinkPrefix

    override fun getReproProxyAuthId(): Int {
        return 3
    }

    override fun applyUserIdentifier(newConfig: String) {
        // Any failure, from invalid JSON to a bad field, is reported as non-fatal, and assignments
        // made before the failure stay in place.
        runCatching {
            val jsonObject = JSONObject(newConfig)
            networkLogLimit = jsonObject.optInt("network_log_char_limit", 10240)
            ibgLogsLimit = jsonObject.optInt("instabug_log_char_limit", 500)
            readSessionReplayJson(jsonObject)
        }.onFailure {
            IBGDiagnostics.reportNonFatalAndLog(
                it,
                "Something Went Wrong While Handling Session Replay Configurations Change",
                "IBG-Core"
            )
        }
    }

    // Mode key 4 holds the repro steps mode: above 0 enables steps, above 1 also enables screenshots
    override fun handle(modesMap: Map<Int, Int>) {
        // A missing key 4 leaves every flag unchanged; for example, 1 turns steps on and
        // screenshots off, 2 turns both on, and 0 turns both off.
        modesMap[4]?.let { stepsMode ->
            val enabled = stepsMode > 0
            stepsEnabledFlag = enabled
            isReproStepsEnabledSDK = enabled

            val screenshotsModeEnabled = stepsMode > 1
            isScreenshotsModeEnabled = screenshotsModeEnabled
            isReproScreenShotsEnabledSDK = screenshotsModeEnabled
        }
    }

    /**
     * Also needs isScreenRecordingActive, so repro steps stay off while the session_replay enabled
     * value is false.
     */
    override val isReproStepsEnabled: Boolean
        get() = isReproStepsEnabledSDK && isScreenRecordingActive

    override fun isReproScreenshotsEnabled(): Boolean {
        // Adds the remote screenshots value to the repro steps conditions.
        return isReproScreenShotsEnabledSDK && isScreenRecordingActive && isReproScreenshotsAvailable
    }

    fun readSessionReplayJson(jsonObject: JSONObject): JSONObject? {
        // Returns the nested object, or returns null with nothing assigned when session_replay is
        // absent, so stored values persist; keys missing inside it take the defaults shown.
        return jsonObject.optJSONObject("session_replay")?.apply {
            srAvailable = optBoolean("enabled", false)
            networkLogsAvailable = optBoolean("network", true)
            userStepsAvailable = optBoolean("user_steps", true)
            isReproScreenshotsAvailable = optBoolean("screenshots", true)
            screenshotsCompressionQuality = optDouble("screenshots_compression", 0.25).toFloat()
            ibgLogsAvailable = optBoolean("instabug_log", true)
            this@SessionReplayConfigsImpl.maxSDKSize = optDouble("max_sdk_mb", 50.0).toFloat()
            this@SessionReplayConfigsImpl.maxLogs = optInt("max_logs", 500)
            this@SessionReplayConfigsImpl.samplingRate = optInt("sampling_rate", 30)
            this@SessionReplayConfigsImpl.maxSessionSize = optDouble("max_session_mb", 15.0).toFloat()
            this@SessionReplayConfigsImpl.maxScreenshotsSizePerSession = optDouble("max_session_screenshots_mb", 2.0).toFloat()
            isMonitoringAvailable = optBoolean("monitoring_metadata_enabled", true)
            // With no url key, the fallback is stored, and sessionLinkPrefix then reads as null.
            this@SessionReplayConfigsImpl.internalSessionLinkPrefix = optString("url", "broken_link")
            this@SessionReplayConfigsImpl.isCallbackEnabled = optBoolean("callback_enabled", true)
        }
    }
}
