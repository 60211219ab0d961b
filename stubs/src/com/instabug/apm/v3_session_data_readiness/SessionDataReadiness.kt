// Stands in for the Instabug SDK internal com.instabug.apm.v3_session_data_readiness.SessionDataReadiness
// (com.instabug.library:instabug-apm, not served): asked to mark the sessions whose data is ready;
// checkReadiness is notifyReadiness.
package com.instabug.apm.v3_session_data_readiness

interface SessionDataReadiness {
    fun notifyReadiness(readiness: Map<String, DataReadinessStatus?>)

    fun checkReadiness(readiness: Map<String, DataReadinessStatus?>) = notifyReadiness(readiness)
}
