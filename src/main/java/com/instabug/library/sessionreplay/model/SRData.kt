package com.instabug.library.sessionreplay.model

import com.instabug.library.sessionreplay.di.SessionReplayDependencies

/**
 * Each subclass writes its own fields onto a SessionMetadata.Builder before build().
 */
sealed class SRData {
    /**
     * Customizes the SessionMetadata.Builder object
     *
     * @param builder the SessionMetadata.Builder object to be customized
     */
    abstract fun customize(builder: SessionMetadata.Builder)

    /**
     * Holds the metadata for apm session replays
     *
     * @property launchType type of the launch of the app can be hot, warm or cold
     * @property launchDuration duration of the launch of the app
     * @property networkLogs list of network logs for the session replay
     */
    class ApmSRMetadata(
        @SessionMetadata.LaunchType val launchType: String? = null,
        val launchDuration: Long? = null,
        val networkLogs: List<SessionMetadata.NetworkLog>? = null
    ) : SRData() {
        override fun customize(builder: SessionMetadata.Builder) {
            // Launch type and duration are written even when null, overwriting any earlier builder
            // values.
            builder.launchType = launchType
            builder.launchDuration = launchDuration
            // When network logs are disabled, the builder keeps whatever networkLogs it already
            // held.
            if (SessionReplayDependencies.getConfigurations().isNetworkLogsEnabled()) {
                builder.networkLogs = networkLogs
            }
        }
    }
}
