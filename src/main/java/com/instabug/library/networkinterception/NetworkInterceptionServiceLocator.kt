/*
 * Builds the network interception parts around one shared, preference-backed configuration
 * provider, which feeds both the auto-masking sanitizer and the handler that writes backend
 * feature responses into it.
 */
package com.instabug.library.networkinterception

import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsHandler
import com.instabug.library.internal.crossplatform.FeaturesStateNotifier
import com.instabug.library.internal.sharedpreferences.corePrefFactory
import com.instabug.library.networkinterception.config.IBGNetworkInterceptionConfigurationProvider
import com.instabug.library.networkinterception.config.NetworkConfigurationHandler
import com.instabug.library.networkinterception.config.NetworkSanitizationConfig
import com.instabug.library.networkinterception.config.PreferencesNetworkConfigurationProvider
import com.instabug.library.networkinterception.sanitization.NetworkLogSanitizer
import com.instabug.library.sanitize.Sanitizer

object NetworkInterceptionServiceLocator {

    /**
     * Created on first access and then reused, so every sanitizer and handler built here reads and
     * writes the same provider.
     */
    @JvmStatic
    val configurationProvider: IBGNetworkInterceptionConfigurationProvider by lazy {
        PreferencesNetworkConfigurationProvider(corePrefFactory())
    }

    /**
     * Builds a new sanitizer on each call from the current backend key sets, so later key updates
     * take effect on the next call. Keys are lowercased and deduplicated, e.g. "Token" and "token"
     * become a single "token".
     */
    @JvmStatic
    fun getAutoMaskingSanitizer(): Sanitizer = NetworkLogSanitizer(
        headerKeys = (NetworkSanitizationConfig.sensitiveKeys + configurationProvider.autoMaskingBEHeaderKeys)
            .map { it.lowercase() }.toSet(),
        queryKeys = (NetworkSanitizationConfig.sensitiveKeys + configurationProvider.autoMaskingBEQueryKeys)
            .map { it.lowercase() }.toSet()
    )

    @JvmStatic
    fun configurationHandler(): FeatureFlagsConfigsHandler =
        NetworkConfigurationHandler(configurationProvider, FeaturesStateNotifier)
}
