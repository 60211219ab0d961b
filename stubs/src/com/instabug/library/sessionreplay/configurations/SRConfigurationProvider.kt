// Stands in for the Instabug SDK internal com.instabug.library.sessionreplay.configurations.SRConfigurationProvider
// (com.instabug.library:instabug, not served): called members only - which session-replay parts are enabled.
package com.instabug.library.sessionreplay.configurations

interface SRConfigurationProvider {
    fun isSessionStorageEnabled(): Boolean
    fun isScreenshotsEnabled(): Boolean
    fun isUserStepsEnabled(): Boolean
    fun isNetworkLogsEnabled(): Boolean
    fun isIbgLogsEnabled(): Boolean
    fun isScreenRecordingEnabled(): Boolean
    fun isErrorsEnabled(): Boolean
    val isReproScreenshotsAvailable: Boolean
    fun isSessionsEnabled(): Boolean
}
