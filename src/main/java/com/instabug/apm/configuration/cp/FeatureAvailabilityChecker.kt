package com.instabug.apm.configuration.cp

import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.networking.ApmNetworkInterceptorHelper
import com.instabug.apm.screenloading.di.ScreenLoadingServiceLocator

/**
 * Checks if a feature is available.
 */
object FeatureAvailabilityChecker {

    /**
     * Tells if a feature is available for use.
     * @param feature The feature flag key.
     * @param apiName The name of the API the check is made for.
     * @param callback The callback that receives the result.
     */
    fun checkAvailability(
        feature: String,
        apiName: String,
        callback: FeatureAvailabilityCallback
    ) {
        // The check and the callback run on the executor.
        ServiceLocator.getApmExecutor()
            .execute {
                // The callback fires on the executor thread, so callers doing UI work must switch
                // threads themselves.
                val isAvailable = resolveFeatureFlag(feature, apiName)
                callback.onAvailabilityChecked(feature, apiName, isAvailable)
            }
    }

    /**
     * Returns a value indicating whether the provided feature is available.
     * @param feature The feature flag key.
     * @param apiName The name of the API the check is made for.
     * @return True if the feature is available and can be used, false, otherwise.
     */
    fun isFeatureEnabled(feature: String, apiName: String) =
        resolveFeatureFlag(feature, apiName)

    /**
     * Both entry points share this. isFeatureEnabled runs it synchronously on the caller's thread.
     * Unknown keys yield false.
     */
    private fun resolveFeatureFlag(feature: String, apiName: String): Boolean {
        return when (feature) {
            APMFeature.NETWORK_INTERCEPTION_ENABLED -> ServiceLocator.getConfigurationProvider().isNetworkInterceptionEnabled()
            // apiName only matters for screen loading; the other features ignore it.
            APMFeature.SCREEN_LOADING -> ScreenLoadingServiceLocator.createTraceConfiguration().isScreenLoadingAvailable(
                apiName
            )

            APMFeature.APM_NETWORK_PLUGIN_INSTALLED -> ApmNetworkInterceptorHelper.isPluginFlagEnabled()
            APMFeature.CP_NATIVE_INTERCEPTION_ENABLED -> {
                // Without an interception configuration provider, CP native interception counts as
                // enabled.
                ServiceLocator.getNetworkInterceptionConfigurationProvider()?.isCpNativeInterceptionEnabled() ?: true
            }

            else -> false
        }
    }
}
