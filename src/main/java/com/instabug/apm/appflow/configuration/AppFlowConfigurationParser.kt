/*
 * Applies the "traces" part of the remote configuration to the app flow settings. When the feature
 * is turned on, each setting is read with a default that is used if its key is missing. When the
 * feature is turned off, or the block is absent, the stored settings are reset. Any error thrown
 * while parsing is caught and logged rather than propagated.
 */
package com.instabug.apm.appflow.configuration

import com.instabug.apm.configuration.ConfigurationListener
import com.instabug.apm.logger.APMLogger
import com.instabug.library.util.InstabugSDKLogger
import org.json.JSONObject

internal class AppFlowConfigurationParser(private val configurationProvider: AppFlowConfiguration) :
    ConfigurationListener {
    companion object {
        private const val KEY_TRACES = "traces"
        private const val KEY_ENABLED = "enabled"
        private const val KEY_ATTRIBUTES_ENABLED = "attributes_enabled"
        private const val KEY_LIMIT_PER_REQUEST = "limit_per_request"
        private const val KEY_STORE_LIMIT = "store_limit"
        private const val KEY_STORE_ATTRIBUTES_LIMIT = "store_attributes_limit"
        private const val KEY_IDLING_TIME_THRESHOLD_MS = "idling_time_threshold_ms"

    }

    override fun applyConfigurations(configJson: JSONObject?) {
        try {
            // A null configJson changes nothing, whereas a present object without "traces" resets
            // every setting.
            if (configJson != null)
                if (configJson.has(KEY_TRACES))
                    parseTraces(configJson)
                else {
                    APMLogger.logSDKProtected("Can't parse app flow configurations, object is null.")
                    reset()
                }
        } catch (e: Throwable) {
            InstabugSDKLogger.e("IBG-Core", e.message, e)
        }
    }

    private fun parseTraces(configJson: JSONObject) {
        // If "traces" is not a JSON object, optJSONObject yields null and no setting is touched.
        configJson.optJSONObject(KEY_TRACES)?.let { json ->
            val enabled = json.optBoolean(KEY_ENABLED, false)
            configurationProvider.featureEnabled = enabled

            if (enabled) {
                configurationProvider.apply {
                    attributesEnabled = json.optBoolean(KEY_ATTRIBUTES_ENABLED, true)
                    requestLimit = json.optInt(KEY_LIMIT_PER_REQUEST, 200)
                    storeLimit = json.optInt(KEY_STORE_LIMIT, 1000)
                    attributesStoreLimit = json.optInt(KEY_STORE_ATTRIBUTES_LIMIT, 5)
                    idlingTimeThresholdMs = json.optInt(
                        KEY_IDLING_TIME_THRESHOLD_MS,
                        60 * 1000 // Default value is 60 seconds
                    )
                }
            } else {
                // featureEnabled was just written as false, and reset() then clears it along with
                // every other setting.
                reset()
            }
        }
    }

    override fun reset() {
        configurationProvider.reset()
    }
}
