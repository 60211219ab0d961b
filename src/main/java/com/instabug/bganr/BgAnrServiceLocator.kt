/*
 * Supplies background ANR dependencies from one object: the cache directory, the enablement
 * provider and the features handler are created once, on first use, while every other getter reads
 * the shared locators or builds a new instance on each access.
 */
package com.instabug.bganr

import android.content.Context

import com.instabug.anr.configuration.AnrConfigurationsProvider
import com.instabug.anr.di.AnrDependencies
import com.instabug.anr.network.AnrNetworkJob
import com.instabug.commons.DefaultExitInfoExtractor
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.configurations.ConfigurationHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.session.IncidentReporter
import com.instabug.commons.snapshot.CaptorsRegistry
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.crash.di.CrashLocator
import com.instabug.library.Instabug
import com.instabug.library.InstabugNetworkJob
import com.instabug.library.WatchableSpansCacheDirectory
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.logscollection.DataWatcher

internal object BgAnrServiceLocator {

    val context: Context get() = Instabug.getApplicationContext()

    /**
     * Built lazily, so crashesCacheDirectory is read only once; later changes to the directory
     * CommonsLocator returns are not seen by this instance.
     */
    private val anrCacheDirectory = lazy { BgAnrCacheDirectory(crashesCacheDirectory) }
    val cacheDirectory: FileCacheDirectory get() = anrCacheDirectory.value

    private val anrEnablementProvider = lazy {
        BgAnrEnablementProvider(
            crashesConfigurationsProvider,
            anrConfigurationsProvider
        )
    }

    /**
     * Always returns the same instance, so the features handler and each migration task share the
     * isAvailable flag it stores.
     */
    val enablementProvider: ConfigurationsProvider get() = anrEnablementProvider.value

    /**
     * Depends on enablementProvider, so reaching this handler first also creates the enablement
     * provider and resolves the crash and ANR configurations at that moment.
     */
    private val featuresHandler = lazy { AnrFeaturesConfigHandler(enablementProvider) }

    val featuresConfigHandler: ConfigurationHandler get() = featuresHandler.value

    val crashesCacheDirectory: SessionCacheDirectory get() = CommonsLocator.getCrashesCacheDir()

    val anrConfigurationsProvider: AnrConfigurationsProvider get() = AnrDependencies.getAnrConfigurations()

    val crashesConfigurationsProvider: CrashConfigurations get() = CrashLocator.getCrashConfigurations()

    /**
     * Creates a new DefaultExitInfoExtractor on every read.
     */
    val commonsProvider: ExitInfoExtractor get() = DefaultExitInfoExtractor()

    val captorsRegistry: CaptorsRegistry get() = CommonsLocator.getCaptorsRegistry()

    val dataWatcher: DataWatcher get() = CoreServiceLocator.getHubDataWatcher()

    val sessionLinker: IncidentReporter get() = CommonsLocator.getSessionLinker()

    val reproScreenshotsCacheDirectory: WatchableSpansCacheDirectory get() = CoreServiceLocator.getReproScreenshotsCacheDir()

    val networkJob: InstabugNetworkJob get() = AnrNetworkJob.getInstance()

    /**
     * Each read builds a new SessionAnrMigrationTask over the current crash cache directory, a new
     * extractor, the repro screenshot directory and the shared enablement provider.
     */
    val anrTaskHandler: AnrMigrationTask
        get() = SessionAnrMigrationTask(
            crashesCacheDirectory,
            commonsProvider,
            reproScreenshotsCacheDirectory,
            enablementProvider
        )
}
