/*
 * Builds a MonitoringController2 along with the SessionGarbageCollector it takes. The collector is
 * built first from the session V3 cache manager and the monitoring manager. It is then handed to
 * the controller with the ordered executor, the monitoring bridge, the monitoring manager, a
 * monitoring factory, the screenshots analytics bus and the configurations.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionV3.di.SessionV3ServiceLocator
import com.instabug.library.sessionreplay.monitoring.MonitoringController2
import com.instabug.library.sessionreplay.monitoring.SessionGarbageCollector

internal object ReplayEventMonitorFactory : () -> MonitoringController2 {
    override fun invoke(): MonitoringController2 {
        // This is created on every invocation, so each controller gets its own collector. Both the
        // collector and the controller read SessionReplayDependencies.monitoringManager.
        val sessionGarbageCollector =
            SessionGarbageCollector(
                SessionV3ServiceLocator.sessionCacheManager,
                SessionReplayDependencies.monitoringManager,
            )

        return MonitoringController2(
            CoreServiceLocator.orderedExecutor,
            SessionReplayDependencies.monitoringBridge,
            SessionReplayDependencies.monitoringManager,
            SessionReplayDependencies.createMonitoringFactory(SessionReplayDependencies),
            CoreServiceLocator.screenshotsAnalyticsEventBus,
            SessionReplayDependencies.configurations,
            sessionGarbageCollector
        )
    }
}
