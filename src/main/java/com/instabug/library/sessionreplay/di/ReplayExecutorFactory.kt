/*
 * Builds a MonitoringDataStore from an ordered executor and a monitoring factory, both requested
 * from SessionReplayDependencies on each call. It also receives the pool's scheduled executor
 * wrapped in a new ScheduledExecutorWrapper.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.sessionreplay.monitoring.MonitoringDataStore
import com.instabug.library.util.ScheduledExecutorWrapper
import com.instabug.library.util.threading.PoolProvider

internal object ReplayExecutorFactory : () -> MonitoringDataStore {
    override fun invoke(): MonitoringDataStore = MonitoringDataStore(
        SessionReplayDependencies.createOrderedExecutor(SessionReplayDependencies),
        ScheduledExecutorWrapper(PoolProvider.getInstance().scheduledExecutor),
        SessionReplayDependencies.createMonitoringFactory(SessionReplayDependencies),
    )
}
