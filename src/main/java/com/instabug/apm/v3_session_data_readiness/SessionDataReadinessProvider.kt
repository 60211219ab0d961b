/*
 * Reports readiness for each session id. Every weakly held listener marks a shared map of status
 * objects, and the result is each status's isReady value.
 */
package com.instabug.apm.v3_session_data_readiness

import com.instabug.library.sessionV3.providers.FeatureSessionLazyDataProvider
import java.util.Collections
import java.util.WeakHashMap

/**
 * The purpose of this class is to provide the APM session data readiness to the V3 Session
 */
class SessionDataReadinessProvider : FeatureSessionLazyDataProvider {
    val sessionListeners: MutableSet<SessionDataReadiness> = Collections.synchronizedSet(
        Collections.newSetFromMap(WeakHashMap())
    )

    fun addListener(handler: SessionDataReadiness) {
        sessionListeners.add(handler)
    }

    fun removeListener(handler: SessionDataReadiness) {
        sessionListeners.remove(handler)
    }

    override fun isDataReady(sessionIds: List<String>): Map<String, Boolean> {
        // Each id gets its own fresh status, and duplicate ids collapse into one entry. An empty
        // list gives an empty map.
        val map = sessionIds.associateWith { DataReadinessStatus() }

        // A synchronized set still needs a manual lock for iteration, or a concurrent add or
        // remove could break the forEach.
        synchronized(sessionListeners) {
            sessionListeners.forEach { it.checkReadiness(map) }
        }

        return map.mapValues { (_, status) -> status.isReady() }
    }
}
