/*
 * Implements SessionReplayServices by exposing components taken from SessionReplayDependencies,
 * CoreServiceLocator and SessionV3ServiceLocator. Eight values are captured into properties once,
 * when a locator is constructed. reproCompositeProxy, monitor, syncResultEventBus and the
 * defaultConfigs getter instead read their source on every call. Constructing a locator therefore
 * reads many SessionReplayDependencies properties at once, and a locator keeps the instances it
 * saw at that moment.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.core.eventbus.V3SessionSyncResultEventBus
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionV3.di.SessionV3ServiceLocator
import com.instabug.library.sessionreplay.EventStorage
import com.instabug.library.sessionreplay.ReplayDefaultConfigs
import com.instabug.library.sessionreplay.ReplayRecorder
import com.instabug.library.sessionreplay.ReplayStorage
import com.instabug.library.sessionreplay.ReproStateStorage
import com.instabug.library.sessionreplay.SessionReplayLogs
import com.instabug.library.sessionreplay.SessionReplayServices
import com.instabug.library.sessionreplay.ViewRecorder
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations
import com.instabug.library.sessionreplay.monitoring.ReplayMonitor
import com.instabug.library.util.threading.OrderedExecutorService
import com.instabug.library.visualusersteps.ReproCapturingProxy

internal class SessionReplayServiceLocator : SessionReplayServices {

    /**
     * This is read from CoreServiceLocator on every call, unlike orderedExecutor, which is
     * captured once.
     */
    override fun reproCompositeProxy(): ReproCapturingProxy = CoreServiceLocator.reproCompositeProxy

    override val orderedExecutor: OrderedExecutorService = CoreServiceLocator.orderedExecutor

    override fun monitor(): ReplayMonitor = SessionReplayDependencies.monitor

    /**
     * Captured at construction and returned by configurations(), so replacing the configurations
     * in SessionReplayDependencies later does not change what this locator returns.
     */
    private val configurations: SessionReplayConfigurations = SessionReplayDependencies.configurations

    override fun configurations(): SessionReplayConfigurations = configurations

    /**
     * Each locator creates its own ReproStateStorage instead of sharing one.
     */
    override val reproStateStorage: ReproStateStorage = ReproStateStorage()

    override fun syncResultEventBus(): V3SessionSyncResultEventBus =
        SessionV3ServiceLocator.syncResultEventBus

    override val recorder: ReplayRecorder = SessionReplayDependencies.recorder

    /**
     * Filled from the dependency named sessionTracker; settings is built from that same
     * dependency.
     */
    override val sessionStorage: ReplayStorage = SessionReplayDependencies.sessionTracker

    override val eventStorage: EventStorage = SessionReplayDependencies.gestureTracker

    // Looked up on every access instead of being cached.
    override val defaultConfigs: ReplayDefaultConfigs
        get() = SessionReplayDependencies.defaultConfigs

    override val featureFlags: ViewRecorder = SessionReplayDependencies.viewRecorder

    /**
     * Built once per locator from the network manager, gesture tracker, session tracker and
     * configurations, all of which are read at construction.
     */
    override val settings: SessionReplayLogs = SessionReplayLogs(
        SessionReplayDependencies.networkManager,
        SessionReplayDependencies.gestureTracker,
        SessionReplayDependencies.sessionTracker,
        SessionReplayDependencies.configurations,
    )
}
