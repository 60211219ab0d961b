/*
 * Serves as the service locator for the fatal-hangs feature. The two configuration objects are
 * built lazily on first use and then kept for the life of the process. The sync manager and cache
 * are held only through weak references, so a new one is built whenever the previous one has been
 * garbage-collected. Other getters forward to platform singletons or build a new object on every
 * call. The repro configuration provider is the fatal-hangs configuration object itself.
 */
package com.instabug.fatalhangs.di

import com.instabug.commons.configurations.ConfigurationHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.session.IncidentReporter
import com.instabug.fatalhangs.FatalHangThread
import com.instabug.fatalhangs.cache.DefaultFatalHangsCache
import com.instabug.fatalhangs.cache.FatalHangsCache
import com.instabug.fatalhangs.configuration.DefaultCommonsConfigurations
import com.instabug.fatalhangs.configuration.FatalHangsConfiguration
import com.instabug.fatalhangs.configuration.FatalHangsConfigurationImpl
import com.instabug.fatalhangs.sync.DefaultSyncManager
import com.instabug.fatalhangs.sync.SyncManager
import com.instabug.library.Instabug
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.visualusersteps.ReproConfigurationsProvider
import java.io.File
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import kotlin.Lazy

internal object FatalHangsDi {

    /**
     * Keys are class descriptions of the requested interfaces. Values are weak, so this map alone
     * does not keep the sync manager or cache alive.
     */
    private val weakReferenceCache = LinkedHashMap<String, WeakReference<Any>>()

    /**
     * Returns the referent only if the key maps to a reference that has not been cleared. A
     * missing key, a null entry or a collected object all give null, which tells the caller to
     * build and store a replacement.
     */
    private fun getCachedInstance(key: String): Any? {
        if (weakReferenceCache.containsKey(key) && weakReferenceCache[key] != null && weakReferenceCache[key]?.get() != null) {
            return weakReferenceCache[key]?.get()
        }

        return null
    }

    // context
    fun getContext() = Instabug.getApplicationContext()

    // configuration
    private val commonsConfigurationsLazy: Lazy<ConfigurationHandler> =
        lazy { DefaultCommonsConfigurations() }
    fun getCommonsConfigurations() = commonsConfigurationsLazy.value

    private val fatalHangsConfigurationLazy: Lazy<FatalHangsConfiguration> =
        lazy { FatalHangsConfigurationImpl() }
    fun getFatalHangsConfiguration() = fatalHangsConfigurationLazy.value

    // sync manager
    @Synchronized
    fun getSyncManager(): SyncManager {
        val key = SyncManager::class.toString()

        // Because the method is @Synchronized, the check and the store run as one step, so
        // concurrent callers get the same DefaultSyncManager until it is collected.
        return (getCachedInstance(key) ?: DefaultSyncManager().also {
            weakReferenceCache[key] = WeakReference(it)
        }) as SyncManager
    }

    fun getIoExecutor() = PoolProvider.getInstance().getIOExecutor()

    // network manager
    fun getNetworkManager() = NetworkManager()

    // repro configuration
    fun getReproConfigurationsProvider(): ReproConfigurationsProvider = getFatalHangsConfiguration()

    // repro cache dir
    fun getReproScreenshotsCacheDir(): SpansCacheDirectory = CommonsLocator.getReproScreenshotsCacheDir()

    // report linker
    fun getSessionLinker(): IncidentReporter = CommonsLocator.getSessionLinker()

    // tracking delegator
    fun getTrackingDelegate(): InstabugInternalTrackingDelegate = InstabugInternalTrackingDelegate.getInstance()

    // thread
    fun getThresholdMillis() = 100
    /**
     * Returns a new FatalHangThread around the callback each time; nothing is cached.
     */
    fun newFatalHangThread(callback: (time: Any) -> Unit): Thread = FatalHangThread(callback)

    // file
    fun newFile(path: String): File = File(path)

    // cache
    fun getFatalHangsCache(): FatalHangsCache {
        // Uses the same weak caching as the sync manager, keyed by the cache interface's class
        // description.
        val key = FatalHangsCache::class.toString()

        return (getCachedInstance(key) ?: DefaultFatalHangsCache().also {
            weakReferenceCache[key] = WeakReference(it)
        }) as FatalHangsCache
    }
}
