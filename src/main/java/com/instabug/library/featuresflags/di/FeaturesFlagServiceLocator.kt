/*
 * Builds and hands out the feature flag components, caching each one weakly under its interface
 * class's string form. The handler is built on the configs provider and the manager, and the
 * manager is built on the provider, the DB manager and the pool's ordered executor, so one call
 * can create the whole chain. All getters synchronize on this object, and nested getter calls
 * reenter the same monitor. Only weak references are held, so an instance survives only while
 * something else references it; after that, the next call builds a fresh one with fresh state.
 */
package com.instabug.library.featuresflags.di

import androidx.annotation.VisibleForTesting
import com.instabug.library.featuresflags.caching.FeatureFlagDBManager
import com.instabug.library.featuresflags.caching.FeaturesFlagDBManagerImpl
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsHandler
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsHandlerImpl
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProvider
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProviderImpl
import com.instabug.library.featuresflags.managers.FeatureFlagsManager
import com.instabug.library.featuresflags.managers.FeatureFlagsManagerImpl
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference

internal object FeaturesFlagServiceLocator {
    /**
     * This is an insertion-ordered map from class string to weak instance; an entry is overwritten
     * when a collected instance is rebuilt.
     */
    val featureFlagObjectMap = linkedMapOf<String, WeakReference<Any?>>()

    @Synchronized
    @JvmStatic
    fun getFeatureFlagsManager(): FeatureFlagsManager {
        val managerKey = FeatureFlagsManager::class.toString()
        return getIfKeyRefExist(managerKey) as FeatureFlagsManager?
            ?: FeatureFlagsManagerImpl(
                FeaturesFlagServiceLocator.getFeaturesFlagsConfigsProvider(),
                FeaturesFlagServiceLocator.getFeaturesFlagDBManager(),
                PoolProvider.getInstance().orderedExecutor
            ).also {
                featureFlagObjectMap.put(
                    managerKey,
                    WeakReference(it)
                )
            }

    }

    @Synchronized
    @JvmStatic
    fun getFeaturesFlagDBManager(): FeatureFlagDBManager {
        val managerKey = FeatureFlagDBManager::class.toString()
        // The cached value is cast to the concrete impl, while the key uses the interface.
        return getIfKeyRefExist(managerKey) as FeaturesFlagDBManagerImpl?
            ?: FeaturesFlagDBManagerImpl(
                try {
                    // If the database manager cannot be obtained, the impl gets null, so its reads
                    // return empty lists and its writes do nothing.
                    IBGDbManager.getInstance()
                } catch (ignored: Exception) {
                    null
                }
            ).also {
                featureFlagObjectMap.put(
                    managerKey,
                    WeakReference(it)
                )
            }
    }

    @Synchronized
    @JvmStatic
    fun getFeaturesFlagsConfigsHandler(): FeatureFlagsConfigsHandler {
        val managerKey = FeatureFlagsConfigsHandler::class.toString()
        return getIfKeyRefExist(managerKey) as FeatureFlagsConfigsHandler?
            ?: FeatureFlagsConfigsHandlerImpl(
                FeaturesFlagServiceLocator.getFeaturesFlagsConfigsProvider(),
                FeaturesFlagServiceLocator.getFeatureFlagsManager()
            ).also {
                featureFlagObjectMap.put(
                    managerKey,
                    WeakReference(it)
                )
            }
    }

    @Synchronized
    @JvmStatic
    fun getFeaturesFlagsConfigsProvider(): FeatureFlagsConfigsProvider {
        val managerKey = FeatureFlagsConfigsProvider::class.toString()
        return getIfKeyRefExist(managerKey) as FeatureFlagsConfigsProvider? ?: FeatureFlagsConfigsProviderImpl()
            .also {
                featureFlagObjectMap.put(
                    managerKey,
                    WeakReference(it)
                )
            }

    }

    /**
     * Returns null both when the key is absent and when its instance was collected, which makes
     * the caller rebuild.
     */
    private fun getIfKeyRefExist(key: String) = featureFlagObjectMap[key]?.get()

    @VisibleForTesting
    fun reset() {
        featureFlagObjectMap.clear()
    }
}
