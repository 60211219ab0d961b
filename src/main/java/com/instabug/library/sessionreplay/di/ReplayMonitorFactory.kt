/*
 * Produces a LoggingController from the monitoring manager and configurations, which are fetched
 * through SessionReplayDependencies getters when it is created.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.sessionreplay.monitoring.LoggingController

internal object ReplayMonitorFactory : () -> LoggingController {
    override fun invoke(): LoggingController = LoggingController(
        SessionReplayDependencies.getMonitoringManager(),
        SessionReplayDependencies.getConfigurations()
    )
}
