/*
 * Builds and hands out the UI trace components: the trace manager, the lifecycle callback
 * dispatcher, the repository, the frame callback dispatcher, the cache sync handler and the
 * components factory. Shared pieces are created lazily with double-checked locking on
 * ServiceLocator's common lock, so concurrent first calls end up with one instance. The manager,
 * handlers and frame dispatcher all get the same single-thread executor, and the manager and
 * handlers also get the same repository. On API levels below 16 no manager is built, and callers
 * get a legacy activity callback instead.
 */
package com.instabug.apm.uitrace.di

import android.os.Handler
import android.os.Looper
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.di.ContextProvider
import com.instabug.apm.uitrace.UiTraceComponentsFactory
import com.instabug.apm.uitrace.UiTracePowerCallbackFactory
import com.instabug.apm.uitrace.WebViewTraceHandlerFactory
import com.instabug.apm.uitrace.activitycallbacks.CompositeActivityCallbacks
import com.instabug.apm.uitrace.activitycallbacks.LegacyUiTraceActivityCallback
import com.instabug.apm.uitrace.activitycallbacks.UiTraceActivityCallback
import com.instabug.apm.uitrace.handler.CpUiTraceHandler
import com.instabug.apm.uitrace.handler.NativeUiTraceHandler
import com.instabug.apm.uitrace.handler.UiTraceCacheSyncHandler
import com.instabug.apm.uitrace.handler.UiTraceCacheUpdater
import com.instabug.apm.uitrace.handler.UiTraceLifecycleHandler
import com.instabug.apm.uitrace.manager.UiTraceManager
import com.instabug.apm.uitrace.manager.UiTraceManagerImpl
import com.instabug.apm.uitrace.repo.UiTraceRepository
import com.instabug.apm.uitrace.repo.UiTraceRepositoryImpl
import com.instabug.apm.uitrace.uihangs.FrameCallbackDispatcher
import com.instabug.apm.uitrace.uihangs.FrameCallbackScheduler
import com.instabug.apm.uitrace.uihangs.FrameDropsCalculator
import com.instabug.apm.uitrace.uihangs.FrameDropsMonitor
import com.instabug.apm.uitrace.uihangs.FrameDropsTracker
import com.instabug.apm.uitrace.uihangs.UiHangsDetectorFactory
import com.instabug.library.BuildFieldsProvider
import com.instabug.library.factory.ParameterizedFactory
import com.instabug.library.settings.SettingsManager
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

/**
 *
 *   ServiceLocator for UiTraceComponents
 */
object UiTraceServiceLocator {

    /**
     * A single-thread executor runs submitted tasks one at a time in submission order; it is
     * created on first use and shared by every component built here.
     */
    private val uiTracesExecutor: Executor by lazy {
        PoolProvider.getSingleThreadExecutor("ui-traces-ordered-executor")
    }

    /**
     * Volatile so that the unlocked first read in the getters sees an instance fully published by
     * another thread.
     */
    @Volatile
    private var activityCallbacks: CompositeActivityCallbacks? = null

    @Volatile
    private var manager: UiTraceManagerImpl? = null

    @Volatile
    private var repository: UiTraceRepositoryImpl? = null

    @Volatile
    private var uiHangsDetector: FrameCallbackDispatcher? = null

    /**
     * Held weakly: once no caller keeps the handler or the factory, the next getter call builds a
     * fresh one.
     */
    private var uiTraceHandlerWeakReference: WeakReference<UiTraceCacheUpdater>? = null
    private var factoryWeakReference: WeakReference<ParameterizedFactory<*, *>>? = null

    /**
     * Returns null on API levels below 16 and stores nothing then, so each such call checks the
     * version again; at 16 or above, the first call builds the manager and later calls return that
     * same one.
     */
    fun provideUiTraceManager(): UiTraceManager? = manager ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        manager ?: if (BuildFieldsProvider.provideBuildVersion() >= BUILD_VERSION_JELLY_BEAN)
            createUiTraceManager().also {
                manager = it
            }
        else
            null
    }

    /**
     * At API 16 or above every call returns the one shared composite dispatcher, the same object
     * handed to the manager; below 16 each call returns a new legacy callback. For example,
     * version 15 yields a LegacyUiTraceActivityCallback, and version 16 yields the composite.
     */
    fun provideActivityCallbacks(): UiTraceActivityCallback = if (BuildFieldsProvider.provideBuildVersion() >= BUILD_VERSION_JELLY_BEAN)
        getActivityCallbackDispatcher()
    else
        LegacyUiTraceActivityCallback()


    /**
     * One repository instance is handed to the manager and to both handler kinds.
     */
    private fun getUiTraceRepository(): UiTraceRepository = repository ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        repository ?: createUiTraceRepository().also { repository = it }
    }

    private fun createUiTraceRepository(): UiTraceRepositoryImpl = UiTraceRepositoryImpl(
        uiTraceFactory = UiTraceFactory(),
        traceMapFactory = UiTracesMapFactory(),
        logger = ServiceLocator.getApmLogger(),
        lifecycleEventsHandler = UiTraceLifecycleHandler(
            batteryLevelChangeBroadcastProvider = BatteryLevelChangeBroadcastProvider(),
            powerSaveModeBroadcastProvider = PowerSaveModeBroadcastProvider(),
            traceManagerProvider = WebViewTraceManagerProvider(),
            sessionHandler = ServiceLocator.getSessionHandler()
        )
    )

    /**
     * Builds a new native handler on each call, sharing the ordered executor and the repository
     * with the manager.
     */
    private fun createLegacyActivityCallbacks(): UiTraceActivityCallback = NativeUiTraceHandler(
        executor = uiTracesExecutor,
        traceRepository = getUiTraceRepository(),
        logger = ServiceLocator.getApmLogger(),
        configurationProvider = ServiceLocator.getApmConfigurationProvider(),
        deviceStateProvider = ServiceLocator.getDeviceStateProvider()
    )

    private fun createUiTraceHandler(): CpUiTraceHandler = CpUiTraceHandler(
        trackingDelegate = InstabugInternalTrackingDelegate.getInstance(),
        logger = ServiceLocator.getApmLogger(),
        traceRepository = getUiTraceRepository(),
        configurationProvider = ServiceLocator.getApmConfigurationProvider(),
        executor = uiTracesExecutor,
        deviceStateProvider = ServiceLocator.getDeviceStateProvider()
    )


    /**
     * Public and uncached: each call builds a new manager, while provideUiTraceManager stores the
     * one it creates. Every instance still shares the composite dispatcher, the executor and the
     * repository.
     */
    fun createUiTraceManager(): UiTraceManagerImpl = UiTraceManagerImpl(
        compositeActivityCallbacks = getActivityCallbackDispatcher(),
        nativeUiTraceHandlerProvider = NativeUiTraceHandlerProvider(),
        cpUiTraceHandlerProvider = CpUiTraceHandlerProvider(),
        activeTraceProvider = ActiveTraceProvider(),
        configurationProvider = ServiceLocator.getApmConfigurationProvider(),
        executor = uiTracesExecutor,
        traceRepository = getUiTraceRepository(),
        trackingDelegate = InstabugInternalTrackingDelegate.getInstance(),
        deviceStateProvider = ServiceLocator.getDeviceStateProvider(),
        settingsManagerProvider = SettingsManager.getInstance(),
        logger = ServiceLocator.getApmLogger(),
        contextProvider = ContextProvider()
    )

    /**
     * One dispatcher is built, with a main-looper Handler and the ordered executor, and every
     * tracker from createUiHangsTracker schedules through it.
     */
    private fun getUiHangsDetector(): FrameCallbackScheduler = uiHangsDetector ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        uiHangsDetector ?: FrameCallbackDispatcher(
            mainHandler = Handler(Looper.getMainLooper()),
            executor = uiTracesExecutor,
            logger = ServiceLocator.getApmLogger()
        ).also {
            uiHangsDetector = it
        }
    }


    private fun getActivityCallbackDispatcher(): CompositeActivityCallbacks = activityCallbacks ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        activityCallbacks ?: CompositeActivityCallbacks().also {
            activityCallbacks = it
        }
    }


    /**
     * Returns null when ServiceLocator has no session metadata cache handler; nothing is stored
     * then, so a later call tries again.
     */
    fun getUiTraceHandler(): UiTraceCacheUpdater? = uiTraceHandlerWeakReference?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()) {
        uiTraceHandlerWeakReference?.get() ?: ServiceLocator.getSessionMetaDataCacheHandler()?.let { sessionMetaDataCacheHandler ->
            UiTraceCacheSyncHandler(
                cacheHandler = ServiceLocator.getUiTraceCacheHandler(),
                sessionMetaDataCacheHandler = sessionMetaDataCacheHandler,
                configurationProvider = ServiceLocator.getApmConfigurationProvider(),
                logger = ServiceLocator.getApmLogger(),
            ).also {
                uiTraceHandlerWeakReference = WeakReference(it)
            }
        }
    }

    /**
     * Each call returns a new tracker with its own FrameDropsCalculator, while the frame callback
     * scheduler underneath is the shared one.
     */
    fun createUiHangsTracker(): FrameDropsMonitor {
        return FrameDropsTracker(
            configurationProvider = ServiceLocator.getApmConfigurationProvider(),
            frameCallbackScheduler = getUiHangsDetector(),
            frameDropsCalculator = FrameDropsCalculator()

        )
    }

    /**
     * The platform check in createTraceFactory runs only when a new factory is built, so its
     * outcome stays fixed for as long as the cached factory is alive.
     */
    fun getWebViewTraceFactory(): ParameterizedFactory<*, *> = factoryWeakReference?.get() ?: synchronized(ServiceLocator.getServiceLocatorLock()){
        factoryWeakReference?.get() ?: createTraceFactory().also {
            factoryWeakReference = WeakReference(it)
        }
    }

    private fun createTraceFactory(): UiTraceComponentsFactory {
        // WebView trace handling is only set up for platform code 2
        val webViewTraceHandler = if(SettingsManager.getInstance().getEarlyCurrentPlatform(ServiceLocator.getContext()) == 2)
            WebViewTraceHandlerFactory(
                traceEventListenerProvider = ServiceLocator.getWebViewTraceEventListenerFactory(),
                webViewTraceSessionProvider = WebViewTraceSessionProvider(),
                traceManagerProvider = WebViewTraceManagerProvider()
            ) else null
        // The power and hang detector factories are created whatever the platform is; only the web
        // view part may be null.
        val powerCallbackFactory = UiTracePowerCallbackFactory()
        val detectorFactory= UiHangsDetectorFactory()
        return UiTraceComponentsFactory (
            webViewTraceHandlerFactory = webViewTraceHandler,
            uiTracePowerCallbackFactory = powerCallbackFactory,
            uiHangsDetectorFactory = detectorFactory
        )
    }

    /**
     * API level threshold used by provideUiTraceManager and provideActivityCallbacks.
     */
    private const val BUILD_VERSION_JELLY_BEAN = 16
}
