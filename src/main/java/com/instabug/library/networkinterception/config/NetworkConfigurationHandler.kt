/*
 * Reads the network_config section of a backend features response and writes each value into the
 * configuration provider, resetting stored values when a section is absent. Missing keys fall back
 * to fixed defaults. The cross-platform provider is notified at the end of every call, whichever
 * branch ran.
 */
package com.instabug.library.networkinterception.config

import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsHandler
import com.instabug.library.internal.crossplatform.CrossPlatformConfigurationsProvider
import org.json.JSONArray
import org.json.JSONObject

class NetworkConfigurationHandler(
    private val configurationProvider: IBGNetworkInterceptionConfigurationProvider,
    private val cpConfigurationsProvider: CrossPlatformConfigurationsProvider
) : FeatureFlagsConfigsHandler {

    override fun applyFeaturesResponse(featuresResponse: JSONObject) {
        val networkConfig = featuresResponse.optJSONObject("network_config")
        // Without network_config, every network setting is reset rather than left at its last
        // value.
        if (networkConfig != null) {
            // W3C Feature
            configurationProvider.setW3CNetworkExternalTraceIdFeatureAvailabilityPercentage(
                networkConfig.optDouble(
                    "w3c_external_trace_id_enabled",
                    0.0
                )
            )
            // Attach W3C HEADER Feature
            configurationProvider.isAttachingGeneratedW3CExternalTraceIdFeatureAvailable =
                networkConfig.optBoolean(
                    "w3c_generated_header",
                    false
                )
            configurationProvider.isAttachingCapturedW3CExternalTraceIdFeatureAvailable =
                networkConfig.optBoolean(
                    "w3c_caught_header",
                    false
                )
            // Body logging defaults to true here, unlike the other flags, so a response that omits
            // log_body keeps bodies enabled on the backend side.
            configurationProvider.isNetworkLogBodyEnabledByBE =
                networkConfig.optBoolean(
                    "log_body",
                    true
                )
            // Automasking Feature
            val autoMaskingObject = networkConfig.optJSONObject(
                "sdk_automasking"
            )
            // When sdk_automasking is absent, only the auto-masking settings are reset; the W3C
            // and body flags above have already been written.
            if (autoMaskingObject != null) {
                configurationProvider.setAutoMaskingFeatureAvailabilityPercentage(
                    autoMaskingObject.optDouble(
                        "enabled",
                        0.0
                    )
                )
                // A missing header_additions array stores an empty set rather than resetting, so
                // the sanitizer is left with only the fixed sensitive keys for headers.
                val beHeaderKeys = autoMaskingObject.optJSONArray(
                    "header_additions"
                )?.toStringSet() ?: setOf()
                configurationProvider.autoMaskingBEHeaderKeys = beHeaderKeys
                val beQueryKeys = autoMaskingObject.optJSONArray(
                    "query_additions"
                )?.toStringSet() ?: setOf()
                configurationProvider.autoMaskingBEQueryKeys = beQueryKeys
            } else {
                configurationProvider.resetAutoMasking()
            }

        } else {
            configurationProvider.reset()
        }

        // notify the cross platform engine
        cpConfigurationsProvider.onConfigurationsChanged()
    }

    companion object {
        /**
         * Converts each array element to its string form and adds it to a set, so repeated entries
         * collapse to one.
         */
        fun JSONArray.toStringSet(): HashSet<String> {
            val hashSet = HashSet<String>()
            for (idx in 0 until length()) {
                get(idx)?.let {
                    hashSet.add(it.toString())
                } ?: hashSet.add("")
            }
            return hashSet
        }
    }
}
