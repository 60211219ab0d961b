/*
 * Applies the feature_flags section of a features response. It saves the mode and store limit on
 * the configs provider, then clears or trims the stored flags to match.
 */
package com.instabug.library.featuresflags.configs

import com.instabug.library.featuresflags.constants.FFMode
import com.instabug.library.featuresflags.managers.FeatureFlagsManager
import org.json.JSONObject

/**
 * An implementation of [FeatureFlagsConfigsHandler] for sdk flow.
 *
 */
internal class FeatureFlagsConfigsHandlerImpl(
    private val featureFlagsConfigsProvider: FeatureFlagsConfigsProvider,
    private val featureFlagsManager: FeatureFlagsManager
) :
    FeatureFlagsConfigsHandler {
    override fun applyFeaturesResponse(featuresResponse: JSONObject) {
        // Update configs
        val featuresFlagConfigs = featuresResponse.optJSONObject("feature_flags")
        // A missing section or key falls back to EXPERIMENTS mode and a limit of 200, so
        // {"feature_flags":{"mode":0}} gives DISABLED with limit 200.
        val newMode = featuresFlagConfigs?.optInt("mode", FFMode.EXPERIMENTS) ?: FFMode.EXPERIMENTS
        featureFlagsConfigsProvider.mode = newMode
        val featureFlagLimit = featuresFlagConfigs?.optInt("limit", 200) ?: 200
        featureFlagsConfigsProvider.storeLimit = featureFlagLimit
        // Apply configs to the storage based on the new mode
        when (featureFlagsConfigsProvider.mode) {
            // The branch reads the mode back from the provider, so the setters above must run
            // first. FF, EXPERIMENTS and any unknown value trim instead of clearing.
            FFMode.DISABLED -> {
                featureFlagsManager.clearFeatureFlags()
            }

            else -> {
                featureFlagsManager.trimFeatureFlags()
            }
        }
    }
}
