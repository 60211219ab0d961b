/*
 * Central service locator for the terminations module: many accessors forward to CommonsLocator,
 * CoreServiceLocator, DiagnosticsLocator or library singletons. Configuration providers, the file
 * cache directory and the ordered executor are built once on first access through lazy delegates
 * fed by the factory objects. NetworkManager, the network job, the rate limiter and the caching
 * manager are held only weakly in a map, so each is reused while something else still references
 * it and rebuilt once collected. terminationsHandler assembles a fresh handler on every call from
 * these pieces, choosing the class by an SDK version check.
 */
package com.instabug.terminations.di

import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.configurations.ConfigurationHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.diagnostics.di.DiagnosticsLocator
import com.instabug.commons.utils.SdkVersionUtils
import com.instabug.crash.settings.CrashSettings
import com.instabug.library.InstabugNetworkJob
import com.instabug.library.core.eventbus.CurrentActivityLifeCycleEventBus
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.limitation.RateLimiter
import com.instabug.library.tracking.FirstFGTimeProvider
import com.instabug.library.util.threading.OrderedExecutorService
import com.instabug.terminations.TerminationSessionProcessor
import com.instabug.terminations.TerminationSessionStore
import com.instabug.terminations.TerminationThreshold
import com.instabug.terminations.TerminationsHandler
import com.instabug.terminations.cache.TerminationsCachingManager
import com.instabug.terminations.cache.TerminationsCachingManagerImpl
import com.instabug.terminations.configuration.TerminationsConfigurationProvider
import com.instabug.terminations.model.Termination
import com.instabug.terminations.sync.TerminationAttachmentSync
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

internal object TerminationsLocator {
    // Shared instances are held weakly, keyed by their class name
    private val weakReferences = LinkedHashMap<String, WeakReference<Any>>()
    /**
     * Kotlin's default lazy mode is synchronized, so each factory runs at most once even under
     * concurrent first access, and the result is kept strongly afterward.
     */
    private val orderedExecutorLazy =
        lazy<OrderedExecutorService>(initializer = OrderedExecutorFactory)
    private val terminationsConfigurationLazy = lazy<TerminationsConfigurationProvider>(initializer = SettingsFactory)
    private val commonsConfigurationsLazy = lazy<ConfigurationHandler>(initializer = ConfigurationFactory)
    private val fileCacheDirectoryLazy = lazy<FileCacheDirectory>(initializer = TerminationsCacheFactory)

    fun captorsRegistry() = CommonsLocator.getCaptorsRegistry()

    fun coreScheduler() = CommonsLocator.getCoreScheduler()

    fun crashesCacheDirectory() = CommonsLocator.getCrashesCacheDir()

    fun activityLifeCycleEventBus() = CurrentActivityLifeCycleEventBus

    fun detectorsListenersRegistry() = CommonsLocator.getDetectorsListenersRegistry()

    fun diagnosticsReporter() = DiagnosticsLocator.getReporter()

    fun firstFGTimeProvider() = FirstFGTimeProvider.Factory()

    fun hubDataWatcher() = CoreServiceLocator.getHubDataWatcher()

    /**
     * Synchronized so the check-then-store on the shared map cannot race and yield two managers; a
     * collected referent leaves a stale entry that the else branch simply overwrites.
     */
    @Synchronized
    fun networkManager(): NetworkManager {
        val key: String = NetworkManager::class.toString()
        val cached = getCachedInstance(key)
        return if (cached != null) {
            cached as NetworkManager
        } else {
            val networkManager = NetworkManager()
            weakReferences[key] = WeakReference(networkManager)
            networkManager
        }
    }

    fun orderedExecutor(): OrderedExecutorService = orderedExecutorLazy.value

    fun reproScreenshotsCacheDirectory() = CommonsLocator.getReproScreenshotsCacheDir()

    fun sessionLinker() = CommonsLocator.getSessionLinker()

    fun appContext() = CommonsLocator.getAppCtx()

    fun crashSettings(): CrashSettings = CrashSettings.getInstance()

    @Synchronized
    fun networkJob(): InstabugNetworkJob {
        val key: String = InstabugNetworkJob::class.toString()
        val cached = getCachedInstance(key)
        return if (cached != null) {
            cached as InstabugNetworkJob
        } else {
            // Stored under InstabugNetworkJob's key although the concrete instance is
            // TerminationAttachmentSync; callers see only the base type.
            val networkJob = TerminationAttachmentSync()
            weakReferences[key] = WeakReference(networkJob)
            networkJob
        }
    }

    fun fileCacheDirectory() = fileCacheDirectoryLazy.value

    fun commonsConfigurations() = commonsConfigurationsLazy.value

    fun terminationsConfiguration() = terminationsConfigurationLazy.value

    /**
     * Fixed value, not read from configuration or settings.
     */
    fun maxLimit() = 100

    /**
     * onLimited is used only when a new limiter is built; while the cached one is still alive,
     * later callers' callbacks are ignored and the first callback stays in effect.
     */
    @Synchronized
    fun rateLimiter(onLimited: (Termination) -> Unit): RateLimiter<Termination, CrashSettings> {

        val key: String = RateLimiter::class.toString()
        val cached = getCachedInstance(key)
        return if (cached != null) {
            cached as RateLimiter<Termination, CrashSettings>
        } else {
            val rateLimiter = RateLimiter(crashSettings(), onLimited)
            weakReferences[key] = WeakReference(rateLimiter)
            rateLimiter
        }
    }

    @Synchronized
    fun terminationsCachingManager(): TerminationsCachingManager {
        val key: String = TerminationsCachingManager::class.toString()
        val cached = getCachedInstance(key)
        return if (cached != null) {
            cached as TerminationsCachingManager
        } else {
            val cachingManager = TerminationsCachingManagerImpl()
            weakReferences[key] = WeakReference(cachingManager)
            cachingManager
        }
    }

    /**
     * Not cached: each call builds a new handler, though its caching manager is the shared weak
     * instance when still reachable. Both branches receive identical arguments; only the class
     * differs.
     */
    fun terminationsHandler(): TerminationsHandler =
        if (SdkVersionUtils.isNewVersion()) {
            TerminationSessionProcessor(
                appContext(),
                crashesCacheDirectory(),
                TerminationThreshold.Factory.create(terminationsConfiguration()),
                firstFGTimeProvider(),
                terminationsCachingManager(),
                reproScreenshotsCacheDirectory()
            )
        } else {
            TerminationSessionStore(
                appContext(),
                crashesCacheDirectory(),
                TerminationThreshold.Factory.create(terminationsConfiguration()),
                firstFGTimeProvider(),
                terminationsCachingManager(),
                reproScreenshotsCacheDirectory()
            )
        }

    /**
     * Returns null both when no entry exists and when the weak referent was already collected;
     * entries are never removed from the map.
     */
    private fun getCachedInstance(key: String) = weakReferences[key]?.get()
}
