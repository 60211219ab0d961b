/*
 * Applies the "composables" section of a configuration payload to a Compose span config. A null
 * payload is ignored, while a payload without that key, or with the feature disabled, makes the
 * parser call reset on the config. Any exception thrown while parsing is reported as a non-fatal
 * diagnostic instead of propagating to the caller.
 */
package com.instabug.apm.compose.compose_spans.configuration

import com.instabug.apm.configuration.ConfigurationListener
import com.instabug.apm.logger.APMLogger
import com.instabug.library.diagnostics.IBGDiagnostics
import org.json.JSONObject

internal class ComposeConfigurationParser (private val composeConfigurationProvider: ComposeSpanConfig) : ConfigurationListener {
    override fun handleConfiguration(obj: JSONObject?) {
        if (obj == null) {
            return
        }

        runCatching {
            if (obj.has("composables")) {
                parseComposeConfig(obj)
            } else {
                APMLogger.logSDKProtected("Can't parse compose spans configurations, object is null.")
                reset()
            }
        }.onFailure {
            IBGDiagnostics.reportNonFatalAndLog(it, it.message.orEmpty(), "IBG-Core")
        }
    }

    private fun parseComposeConfig(obj: JSONObject) {
        // If "composables" is present but not a JSON object, optJSONObject yields null, and
        // nothing is updated or reset.
        obj.optJSONObject("composables")?.apply {
            val featureEnabled = optBoolean("enabled", false)
            composeConfigurationProvider.updateFeatureEnabled(featureEnabled)

            if (!featureEnabled){
                reset()
                return
            }
            // Missing keys fall back to these defaults. For example, {"enabled":true} alone stores
            // custom layout on, screen loading and UI hangs off, a request limit of 200 and a
            // store limit of 1000.
            composeConfigurationProvider.updateCustomLayoutEnabled(optBoolean("custom_ibg_compose_layout_enabled", true))
            composeConfigurationProvider.updateScreenLoadingEnabled(optBoolean("screen_loading_enabled", false))
            composeConfigurationProvider.updateUiHangsEnabled(optBoolean("ui_hangs_enabled", false))
            composeConfigurationProvider.setRequestLimit(optInt("limit_per_request", 200))
            composeConfigurationProvider.setStoreLimit(optInt("store_limit", 1000))
        }
    }


    override fun reset() {
        composeConfigurationProvider.reset()
    }
}
