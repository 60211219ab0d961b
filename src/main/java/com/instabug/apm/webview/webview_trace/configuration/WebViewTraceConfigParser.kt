/*
 * Applies the ui.webviews object of a configuration JSON to the WebView trace settings, resets
 * them when that object is missing or the feature is disabled, and reports any failure while
 * applying it.
 */
package com.instabug.apm.webview.webview_trace.configuration

import com.instabug.apm.configuration.ConfigurationListener
import com.instabug.apm.logger.APMLogger
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.util.InstabugSDKLogger
import org.json.JSONObject

internal class WebViewTraceConfigParser(
    private val configurations: WebViewTraceSettings
) : ConfigurationListener {

    override fun updateFromJson(json: JSONObject?) {
        val uiJson = json?.optJSONObject("ui")?.optJSONObject("webviews")
        // onFailure returns the non-null Result, so the run block below runs only when the
        // webviews object is absent, not after a failure.
        uiJson?.runCatching {
            applyWebViewsConfig(this)
        }?.onFailure { error ->
            val message = error.message.orEmpty()
            IBGDiagnostics.reportNonFatal(error, message)
            InstabugSDKLogger.e("IBG-Core", message, error)
        } ?: run {
            APMLogger.logSDKProtected("Can't parse WebViews configurations, object is null.")
            reset()
        }
    }

    private fun applyWebViewsConfig(json: JSONObject) {
        val enabled = json.optBoolean("enabled", false)
        configurations.setEnabled(enabled)
        // A disabled payload leaves the other settings at their defaults, because reset clears the
        // stored values, including the flag just set.
        if (!enabled) {
            reset()
            return
        }
        configurations.setTimeout(json.optInt("limit_per_request", 200))
        configurations.setMaxTraces(json.optInt("store_limit", 1000))
        configurations.setMinDuration(json.optInt("max_callback_threshold_ms", 2000))
        configurations.setCapturing(json.optBoolean("partial_enabled", false))
        configurations.setSamplingRate(json.optDouble("partial_percentage", 0.75).toFloat())
    }

    override fun reset() {
        configurations.reset()
    }
}
