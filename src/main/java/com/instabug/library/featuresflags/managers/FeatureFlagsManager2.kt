/*
 * Persists and maintains feature flags by queuing each database operation on an ordered executor
 * under one shared key, ff_executor. Trimming, clearing and sampling first read the mode from the
 * configs provider and touch the database only when it is not 0; otherwise they just log. Adding
 * and removing skip that check. Sampling is the only call that returns a value, and the caller
 * waits for it through get().
 */
package com.instabug.library.featuresflags.managers

import com.instabug.library.featuresflags.caching.FeaturesFlagDBManager
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProvider
import com.instabug.library.featuresflags.model.IBGFeatureFlag
import com.instabug.library.util.extenstions.logMessage
import com.instabug.library.util.threading.OrderedExecutorService

internal class FeatureFlagsManager2(
    private val configsProvider: FeatureFlagsConfigsProvider,
    private val featuresFlagDBManager: FeaturesFlagDBManager,
    private val executor: OrderedExecutorService
) : FeatureFlagsManager {
    override fun addFeatureFlags(vararg ibgFeatureFlags: IBGFeatureFlag) {
        executor.execute(TAG) {
            featuresFlagDBManager.add(*ibgFeatureFlags)
        }
    }

    override fun trimFeatureFlags() {
        executor.execute(TAG) {
            if (configsProvider.mode != INVALID_MODE)
                featuresFlagDBManager.trimToLimit(configsProvider.storeLimit)
            else
                "Feature flags mode is disabled from BE".logMessage()
        }
    }

    override fun removeFeatureFlags(vararg featuresFlags: String?) {
        executor.execute(TAG) {
            featuresFlagDBManager.remove(*featuresFlags)
        }
    }

    override fun clearFeatureFlags() {
        executor.execute(TAG) {
            if (configsProvider.mode != INVALID_MODE)
                featuresFlagDBManager.deleteAll()
            else
                "Feature flags mode is disabled from BE".logMessage()
        }
    }

    /**
     * The read is queued under the same key as the writes, and it returns null when the mode is 0.
     */
    override fun getFeatureFlagsForSampling(samplingRate: Float) =
        executor.submit(TAG) {
            if (configsProvider.mode != INVALID_MODE)
                featuresFlagDBManager.getForSampling(samplingRate)
            else {
                "Feature flags mode is disabled from BE".logMessage()
                null
            }
        }.get()

    private companion object {
        private const val TAG = "ff_executor"

        private const val INVALID_MODE = 0
    }
}
