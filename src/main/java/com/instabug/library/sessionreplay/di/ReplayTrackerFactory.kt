/*
 * Wraps a new SessionReplayDataController in a SessionDataControllerHost. The controller is built
 * from the monitoring manager and a new SessionMetricsMapper, and every call creates the whole
 * chain again.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.sessionreplay.monitoring.SessionDataControllerHost
import com.instabug.library.sessionreplay.monitoring.SessionMetricsMapper
import com.instabug.library.sessionreplay.monitoring.SessionReplayDataController

internal object ReplayTrackerFactory : () -> SessionDataControllerHost {
    override fun invoke(): SessionDataControllerHost = SessionDataControllerHost(
        SessionReplayDataController(
            SessionReplayDependencies.getMonitoringManager(),
            SessionMetricsMapper(),
        ),
    )
}
