package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionreplay.configurations.SRConfigurationProvider

/**
 * Reads the [sdkSampled] flag and the features' states from the Session Replay configurations
 * and collects the codes of the features that are off.
 *
 * @property sdkSampled whether the app is included in the current SR SDK sampling or not.
 */
class SessionReplayFeatureCodes(
    configurations: SRConfigurationProvider,
    private val sdkSampled: Boolean
) {
    /**
     * Every flag is read once, at construction. Later configuration changes are not seen by
     * collectFeatureCodes.
     */
    private val sessionStorageEnabled: Boolean = configurations.isSessionStorageEnabled()
    private val screenshotsEnabled: Boolean = configurations.isScreenshotsEnabled()
    private val userStepsEnabled: Boolean = configurations.isUserStepsEnabled()
    private val networkLogsEnabled: Boolean = configurations.isNetworkLogsEnabled()
    private val ibgLogsEnabled: Boolean = configurations.isIbgLogsEnabled()
    private val screenRecordingEnabled: Boolean = configurations.isScreenRecordingEnabled()
    private val errorsEnabled: Boolean = configurations.isErrorsEnabled()
    private val reproScreenshotsAvailable: Boolean = configurations.isReproScreenshotsAvailable
    private val sessionsEnabled: Boolean = configurations.isSessionsEnabled()

    /**
     * A code is added for each feature that is off. With the SDK sampled and everything enabled,
     * the set is empty. When the SDK is unsampled and screenshots are disabled, it is {"501",
     * "512"}.
     */
    fun collectFeatureCodes(): Set<String> = buildSet {
        if (!sdkSampled) {
            add("501")
        }

        if (!sessionStorageEnabled) {
            add("511")
        }

        if (!screenshotsEnabled) {
            add("512")
        }

        if (!userStepsEnabled) {
            add("521")
        }

        if (!networkLogsEnabled) {
            add("522")
        }

        if (!ibgLogsEnabled) {
            add("531")
        }

        if (!screenRecordingEnabled) {
            add("532")
        }

        if (!errorsEnabled) {
            add("541")
        }

        if (!reproScreenshotsAvailable) {
            add("542")
        }

        if (!sessionsEnabled) {
            add("543")
        }
    }
}
