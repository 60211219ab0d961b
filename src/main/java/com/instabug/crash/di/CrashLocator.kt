package com.instabug.crash.di

import com.instabug.commons.Plugin2
import com.instabug.commons.DetectorsListenersRegistry
import com.instabug.commons.configurations.ConfigurationHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.crash.configurations.CrashConfigurationHandler
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.crash.configurations.ReproConfigurations
import com.instabug.crash.configurations.ReproModesHandler
import com.instabug.crash.network.CrashNetworkManager
import com.instabug.crash.network.CrashNetworkManagerImpl
import com.instabug.crash.network.CrashNetworkSettings
import com.instabug.crash.nonFatals.ignorenonfatalsvalidation.IgnoreNonFatalsPredicates
import com.instabug.crash.nonFatals.ignorenonfatalsvalidation.IgnoreNonFatalsValidator
import com.instabug.crash.settings.CrashRateLimitationSettings
import com.instabug.library.Instabug
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.visualusersteps.ReproConfigurationsProvider

/**
 * Locator for the crash module; most members are created on first access, and each lazy block uses
 * Kotlin's default synchronized mode.
 */
internal object CrashLocator {

    /**
     * Builds a new handler on every call; nothing here caches it.
     */
    @JvmStatic
    fun createConfigurations(): ConfigurationHandler = CrashConfigurationHandler()

    /**
     * an interface to get crash configurations
     * this instance is lazily created when it's first accessed through getCrashConfigurations() function
     */
    private val crashConfigurations by lazy(CrashConfigurationsFactory)
    /**
     * Throws ClassCastException if the factory's result isn't a CrashConfigurations.
     */
    @JvmStatic
    fun getCrashConfigurations(): CrashConfigurations = crashConfigurations as CrashConfigurations

    /**
     * the registry of detectors listeners
     */
    @JvmStatic
    val detectorsListenersRegistry: DetectorsListenersRegistry
        get() = CommonsLocator.getDetectorsListenersRegistry()

    /**
     * an interface to get detectors list
     * this instance is lazily created when it's first accessed through getDetectors() function
     */
    private val detectors by lazy(DetectorsListFactory)
    /**
     * Unchecked cast; every call returns the same list instance.
     */
    @JvmStatic
    fun getDetectors(): List<Plugin2> = detectors as List<Plugin2>

    /**
     * Created eagerly when the object initializes, unlike the lazy members around it.
     */
    private val ignoreNonFatalsValidator = IgnoreNonFatalsPredicates.getPredicate()
    @JvmStatic
    fun getIgnoreNonFatalsValidator(): IgnoreNonFatalsValidator = ignoreNonFatalsValidator
    /**
     * an interface to get repro steps configurations
     * this instance is lazily created when it's first accessed through getReproConfigurations() function
     */
    private val reproConfigurations by lazy(SecondaryConfigurationsFactory)
    /**
     * ReproModesHandler updates this same lazily created instance through this getter.
     */
    @JvmStatic
    fun getReproConfigurations(): ReproConfigurations = reproConfigurations as ReproConfigurations

    /**
     * a lazy instance used to handle the repro steps runtime configurations
     */
    private val reproModesHandler by lazy(ReproModesHandlerFactory)
    fun getReproModesHandler(): ReproModesHandler = reproModesHandler as ReproModesHandler

    /**
     * the repro configurations provider
     */
    @JvmStatic
    val reproConfigurationsProvider: ReproConfigurationsProvider
        get() = CommonsLocator.getConfigurationsProvider()

    /**
     * creates the network manager, or returns null if the application context isn't available
     */
    @JvmStatic
    fun createNetworkManager(): CrashNetworkManager? {
        // Each call builds a new manager rather than caching one.
        return Instabug.getApplicationContext()?.let {
            CrashNetworkManagerImpl(
                PoolProvider.getNetworkingSingleThreadExecutorService("CRASH"),
                it,
                CrashNetworkSettings.getInstance(),
                CrashRateLimitationSettings.getInstance()
            )
        }
    }

    /**
     * the cache directory of the repro screenshots
     */
    @JvmStatic
    val reproScreenshotsCacheDir: SpansCacheDirectory
        get() = CommonsLocator.getReproScreenshotsCacheDir()

}
