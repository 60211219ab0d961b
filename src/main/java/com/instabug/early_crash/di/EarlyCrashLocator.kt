/*
 * Wires the early-crash components together as a process-wide object. The cache, config provider
 * and config handler are each built once, on first access. Every getter for mappers, senders and
 * uploaders returns a new instance built over that shared cache. Each sender and uploader runs on
 * the networking single-thread executor requested under the name "CRASH".
 */
package com.instabug.early_crash.di

import android.app.Application
import android.content.Context
import com.instabug.commons.configurations.ConfigurationHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.crash.di.CrashLocator
import com.instabug.crash.settings.CrashRateLimitationSettings
import com.instabug.early_crash.caching.EarlyCrashCache
import com.instabug.early_crash.caching.EarlyCrashDirectory
import com.instabug.early_crash.caching.FileCrashCache
import com.instabug.early_crash.configurations.DefaultEarlyCrashConfigProvider
import com.instabug.early_crash.configurations.EarlyCaptureConfigHandler
import com.instabug.early_crash.configurations.EarlyCrashConfigProvider
import com.instabug.early_crash.configurations.EarlyCrashPersistence
import com.instabug.early_crash.model.CrashMetadataMapper
import com.instabug.early_crash.model.EarlyCrashMapper
import com.instabug.early_crash.model.EarlyCrashRecord
import com.instabug.early_crash.network.AsyncCrashUploader
import com.instabug.early_crash.network.CrashSyncTask
import com.instabug.early_crash.network.CrashUploader
import com.instabug.early_crash.network.EarlyCrashNetwork
import com.instabug.early_crash.network.EarlyCrashRequestFactory
import com.instabug.early_crash.network.EarlyCrashSender
import com.instabug.early_crash.network.RateLimitAwareUploader
import com.instabug.library.Instabug
import com.instabug.library.internal.contentprovider.InstabugApplicationProvider
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.map.Mapper
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.threading.PoolProvider
import org.json.JSONObject

internal object EarlyCrashLocator {

    /**
     * The root directory factory gets lambdas, not values, so the application context and
     * attachment directory are looked up when the factory calls them, not when the cache is built.
     */
    private val cacheLazy = lazy {
        FileCrashCache(
            EarlyCrashDirectory.RootDirectoryFactory(
                contextProvider = { Instabug.getApplicationContext() },
                dirAccessor = { AttachmentManager.getAttachmentInternalDirectory(it) }
            )
        )
    }

    /**
     * The application context is read once, when the provider is first built. If it is null at
     * that moment, the persistence stays inert for the rest of the process.
     */
    private val configProviderLazy = lazy {
        DefaultEarlyCrashConfigProvider(
            EarlyCrashPersistence(Instabug.getApplicationContext()),
            crashConfigurationProvider = CrashLocator.getCrashConfigurations()
        )
    }

    /**
     * The handler shares the provider returned by getConfigProvider, so server updates and later
     * reads go through the same persistence instance.
     */
    private val configHandlerLazy = lazy {
        EarlyCaptureConfigHandler(getConfigProvider())
    }

    /**
     * Only an application context that is an Application initialises InstabugApplicationProvider.
     * Any other context is ignored without error.
     */
    fun initApplicationProvider(context: Context) {
        val appContext = context.applicationContext
        if (appContext is Application) {
            InstabugApplicationProvider.init(appContext)
        }
    }

    fun getCache(): EarlyCrashCache = cacheLazy.value

    fun getConfigurationHandler(): ConfigurationHandler = configHandlerLazy.value

    fun getConfigProvider(): EarlyCrashConfigProvider = configProviderLazy.value

    fun getEarlyCrashMapper(): Mapper<EarlyCrashRecord, JSONObject> = EarlyCrashMapper()

    /**
     * Each call builds a new sender. Its uploader comes from getEarlyCrashApi, so it shares the
     * cache but gets its own request factory and NetworkManager.
     */
    fun getCrashSender(): CrashUploader {
        return EarlyCrashSender(
            cacheHandler = getCache(),
            uploader = getEarlyCrashApi(),
            executorService = PoolProvider.getNetworkingSingleThreadExecutorService("CRASH"),
            crashMetadataMapper = CrashMetadataMapper(),
            crashMetadataCallback = CommonsLocator.getCrashMetadataCallback()
        )
    }

    /**
     * Each call creates a new request factory and NetworkManager. The cache passed in is the
     * single lazily built one.
     */
    fun getEarlyCrashApi(): RateLimitAwareUploader {
        return RateLimitAwareUploader(
            getCache(),
            EarlyCrashRequestFactory(SettingsManager.getInstance()),
            NetworkManager(),
            CrashRateLimitationSettings.getInstance()
        )
    }

    /**
     * Each call creates a new CrashSyncTask over the shared cache and a new uploader from
     * getEarlyCrashApi.
     */
    fun getRetryHandler(): CrashUploader {
        return CrashSyncTask(
            getCache(),
            getEarlyCrashApi(),
            PoolProvider.getNetworkingSingleThreadExecutorService("CRASH"),
            3L
        )
    }

    /**
     * Each call wraps a new uploader from getEarlyCrashApi; no cache is passed to
     * AsyncCrashUploader itself.
     */
    fun getCrashSyncHandler(): EarlyCrashNetwork {
        return AsyncCrashUploader(
            getEarlyCrashApi(),
            PoolProvider.getNetworkingSingleThreadExecutorService("CRASH")
        )
    }

}
