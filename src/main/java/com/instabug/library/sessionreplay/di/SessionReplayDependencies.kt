/*
 * Acts as the session replay service locator: each collaborator sits in a lazy property that its
 * create function builds on first access, and a getter casts it to the interface callers need.
 * Factory functions such as createSessionController and createSessionRecorder wire new objects by
 * pulling other collaborators back through this object's getters, so asking for one dependency can
 * create several others. The cache manager and sync job come from SessionServiceLocator and the
 * executor from CoreServiceLocator. Apart from the lazies, the only mutable state is the sync
 * listener, set and read through static accessors.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.SessionSyncListener
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.logscollection.LogsCollector
import com.instabug.library.networkv2.INetworkManager
import com.instabug.library.sessionV3.di.SessionServiceLocator
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost
import com.instabug.library.sessionreplay.CaptureState
import com.instabug.library.sessionreplay.Recorder
import com.instabug.library.sessionreplay.RecorderImpl
import com.instabug.library.sessionreplay.ReplayConfigs
import com.instabug.library.sessionreplay.SessionController
import com.instabug.library.sessionreplay.SessionProvider
import com.instabug.library.sessionreplay.SessionReplayController
import com.instabug.library.sessionreplay.SessionReplayFacade
import com.instabug.library.sessionreplay.SessionReplayService
import com.instabug.library.sessionreplay.SessionTracker
import com.instabug.library.sessionreplay.GestureTracker
import com.instabug.library.sessionreplay.ViewRecorder
import com.instabug.library.sessionreplay.configurations.SessionConfigurations
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations
import com.instabug.library.sessionreplay.monitoring.MonitoringController
import com.instabug.library.sessionreplay.monitoring.MonitoringDirectory
import com.instabug.library.sessionreplay.monitoring.ReplayEventMonitor
import com.instabug.library.sessionreplay.monitoring.SessionDataStore
import com.instabug.library.tracking.Tracker
import com.instabug.library.tracking.TrackerImpl
import com.instabug.library.util.threading.OrderedExecutorService
import com.instabug.library.util.threading.PoolProvider

object SessionReplayDependencies {

    /**
     * Kotlin's default lazy mode synchronizes initialization, so concurrent first accesses still
     * run each create function once, and later reads return the cached instance.
     */
    private val sessionReplayController by lazy {
        createSessionReplayController()
    }
    private val configs by lazy {
        createConfigs()
    }
    private val sessionTracker by lazy {
        createSessionTracker()
    }
    private val viewRecorder by lazy {
        createViewRecorder()
    }
    private val monitor by lazy {
        createMonitor()
    }
    private val gestureTracker by lazy {
        createGestureTracker()
    }
    private val sessionReplayConfigurations by lazy {
        createConfigurations()
    }

    private val networkManager by lazy {
        createNetworkManager()
    }
    private val tracker: Tracker by lazy {
        createTracker()
    }

    private val sessionProvider by lazy {
        createSessionProvider()
    }
    private val monitoringManager by lazy {
        createMonitoringManager()
    }
    private val monitoringBridge by lazy {
        createMonitoringBridge()
    }

    private val sessionDataHost by lazy {
        createSessionDataHost()
    }

    private val captureState by lazy {
        createCaptureState()
    }
    private val syncListenerProvider by lazy {
        createSyncListenerProvider()
    }
    /**
     * Passes this object into the factory, which reads the sync listener provider, gesture
     * tracker, session tracker, monitoring manager and configurations, so the first getRecorder
     * call also creates each of those lazies.
     */
    private val recorder by lazy {
        createSessionRecorder(this)
    }
    /**
     * Unlike the lazies, this starts as null and stays null until setSyncListener stores a
     * listener; it is separate from syncListenerProvider, which the session controllers receive.
     */
    private var syncListener: SessionSyncListener? = null

    /**
     * The cast to TrackerImpl means the tracker built by createTracker must be a TrackerImpl, or
     * this call throws ClassCastException.
     */
    @JvmStatic
    fun getTracker(): Tracker = tracker as TrackerImpl

    /**
     * Builds a new directory provider on every call from the application context getter and the
     * attachment directory getter; nothing is cached.
     */
    @JvmStatic
    fun createMonitoringFactory(dependencies: SessionReplayDependencies): MonitoringDirectory.MonitoringDirectoryProvider =
        MonitoringDirectory.MonitoringDirectoryProvider(
            ApplicationContextGetter,
            AttachmentDirectoryGetter
        )

    /**
     * Returns a fresh SessionController on every call, combining the cache manager and sync job
     * from SessionServiceLocator with the listener provider, trackers and monitoring manager of
     * the given object, whose lazies are created here if not yet touched.
     */
    @JvmStatic
    fun createSessionController(dependencies: SessionReplayDependencies): SessionController =
        SessionController(
            SessionServiceLocator.getSessionCacheManager(),
            dependencies.getSyncListenerProvider(),
            dependencies.getGestureTracker(),
            dependencies.getSessionTracker(),
            ReplayNameFactory,
            dependencies.getMonitoringManager(),
            SessionServiceLocator.getSyncJob()
        )

    @JvmStatic
    fun createOrderedExecutor(dependencies: SessionReplayDependencies): OrderedExecutorService =
        CoreServiceLocator.getOrderedExecutor()

    /**
     * Wraps its own newly built SessionController in a RecorderImpl together with the
     * configurations and the shared PoolProvider instance; the recorder lazy calls this once, but
     * each direct call yields a separate recorder and controller.
     */
    @JvmStatic
    fun createSessionRecorder(dependencies: SessionReplayDependencies): Recorder {
        val sessionController: SessionController = SessionController(
            SessionServiceLocator.getSessionCacheManager(), // sessionCacheManager
            dependencies.getSyncListenerProvider(),
            dependencies.getGestureTracker(),
            dependencies.getSessionTracker(),
            ReplayNameFactory, // sessionNameFactory
            dependencies.getMonitoringManager(), // monitoringManager
            SessionServiceLocator.getSyncJob() // InstabugNetworkJob instance
        )

        return RecorderImpl(
            sessionController = sessionController,
            configurations = dependencies.getConfigurations(),
            poolProvider = PoolProvider.getInstance()
        )
    }

    @JvmStatic
    fun createCaptureHelper(dependencies: SessionReplayDependencies): SessionReplayServiceLocator =
        SessionReplayServiceLocator()

    /**
     * This and getSessionReplayFacade hand out the same lazily created controller through two
     * different interfaces.
     */
    @JvmStatic
    fun getSessionReplayService(): SessionReplayService = sessionReplayController as SessionReplayController

    @JvmStatic
    fun getSessionReplayFacade(): SessionReplayFacade = sessionReplayController as SessionReplayController

    @JvmStatic
    fun getSessionProvider(): SessionProvider = sessionProvider as SessionProvider

    /**
     * Returns null until setSyncListener has been called, and again after it is called with null.
     */
    @JvmStatic
    fun getSyncListener(): SessionSyncListener? = syncListener

    fun getMonitoringManager(): SessionDataStore = monitoringManager as SessionDataStore

    fun getNetworkManager(): INetworkManager = networkManager as INetworkManager

    fun getSessionDataHost(): FeatureSessionDataControllerHost = sessionDataHost as FeatureSessionDataControllerHost

    fun getSessionTracker(): SessionTracker = sessionTracker as SessionTracker

    fun getConfigs(): ReplayConfigs = configs as ReplayConfigs

    fun getRecorder(): Recorder = recorder as Recorder

    fun getSyncListenerProvider(): SessionSyncListener = syncListenerProvider as SessionSyncListener

    fun getConfigurations(): SessionReplayConfigurations = sessionReplayConfigurations as SessionReplayConfigurations

    fun getViewRecorder(): ViewRecorder = viewRecorder as ViewRecorder

    fun getGestureTracker(): GestureTracker = gestureTracker as GestureTracker

    fun getCaptureState(): CaptureState = captureState as CaptureState

    /**
     * Returns the same object as getConfigurations, typed as its SessionConfigurations supertype.
     */
    @JvmStatic
    fun getSessionConfigurations(): SessionConfigurations = getConfigurations()

    @JvmStatic
    fun getMonitor(): ReplayEventMonitor = monitor as ReplayEventMonitor

    @JvmStatic
    fun setSyncListener(syncListener: SessionSyncListener?) {
        this.syncListener = syncListener
    }

    /**
     * Reads the same tracker as getTracker and requires it to implement LogsCollector as well;
     * otherwise this call throws ClassCastException.
     */
    @JvmStatic
    fun getLogsCollector(): LogsCollector = tracker  as TrackerImpl? as LogsCollector

    fun getMonitoringBridge(): MonitoringController = monitoringBridge as MonitoringController
}
