// Stands in for the Instabug SDK internal com.instabug.apm.v3_session_data_readiness.DataReadinessStatus
// (com.instabug.library:instabug-apm, not served): whether a session's APM data is ready; starts not ready.
package com.instabug.apm.v3_session_data_readiness

class DataReadinessStatus {
    @Volatile
    private var ready = false

    fun isReady(): Boolean = ready
}
