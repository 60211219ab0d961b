/*
 * Holds the WebView trace settings as preference-backed properties, each created from the factory
 * with a key and a default, and exposes them through the WebViewTraceSettings getters and setters.
 * The two limits pass through the limit applier each time they are read, while the other values
 * are returned as stored. The enabled check combines the APM configuration's collecting and
 * WebView tracing flags with the stored feature flag and an in-memory override. reset clears only
 * the preference-backed values, so the override keeps its value.
 */
package com.instabug.apm.webview.webview_trace.configuration

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.util.LimitConstraintApplier

internal class PreferencesWebViewTraceConfiguration(
    private val apmConfig: ApmConfiguration,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory
) : WebViewTraceSettings {

    /**
     * The default of 200 matches the fallback the config parser uses for limit_per_request.
     */
    private val requestLimitProperty = preferencePropertyFactory.create(
        "key_web_view_trace_request_limit",
        200
    )

    private val storeLimitProperty = preferencePropertyFactory.create(
        "key_web_view_trace_store_limit",
        1000
    )

    private val featureEnabledProperty =
        preferencePropertyFactory.create("key_web_view_trace_feature_enabled", false)

    private val maxCallbackThresholdProperty = preferencePropertyFactory.create(
        "key_web_view_trace_max_callback_threshold", 2000
    )

    private val partialViewEnabledProperty = preferencePropertyFactory.create(
        "key_web_view_trace_partial_feature_enabled", false
    )

    private val partialViewPercentageProperty = preferencePropertyFactory.create(
        "key_web_view_trace_partial_view_percentage", 0.75f
    )

    /**
     * These delegated properties read and write through the preference properties above, so the
     * values assigned here are what reset later clears.
     */
    private var _requestLimit by requestLimitProperty

    private var _storeLimit by storeLimitProperty

    private var featureEnabled by featureEnabledProperty

    /**
     * Kept only in memory, set through setTracking and left untouched by reset.
     */
    private var enabledOverride: Boolean = true

    private var maxCallbackThresholdMs by maxCallbackThresholdProperty

    private var partialViewEnabled by partialViewEnabledProperty

    private var partialViewPercentage by partialViewPercentageProperty

    /**
     * Returns the value written by setTimeout after the limit applier's constraints are applied.
     */
    override fun getMaxTraces(): Int = limitApplier.applyConstraints(_requestLimit)

    /**
     * Returns the value written by setMaxTraces, also after the limit applier's constraints.
     */
    override fun getTimeout(): Int = limitApplier.applyConstraints(_storeLimit)

    override fun getSamplingRate(): Float = partialViewPercentage

    override fun getMinDuration(): Int = maxCallbackThresholdMs

    override fun isCapturing(): Boolean = partialViewEnabled

    /**
     * All four conditions must hold, so while the stored feature flag is at its false default this
     * returns false whatever the override is.
     */
    override fun getEnabled(): Boolean = apmConfig.isCollecting && apmConfig.isWebViewTracingEnabled && isTracking() && isEnabledOverride()

    override fun reset() {
        featureEnabledProperty.clear()
        requestLimitProperty.clear()
        storeLimitProperty.clear()
        maxCallbackThresholdProperty.clear()
        partialViewEnabledProperty.clear()
        partialViewPercentageProperty.clear()
    }

    override fun isTracking(): Boolean = featureEnabled

    override fun setTimeout(timeoutMs: Int) {
        _requestLimit = timeoutMs
    }

    override fun setMaxTraces(limit: Int) {
        _storeLimit = limit
    }

    override fun setTracking(override: Boolean) {
        enabledOverride = override
    }

    override fun setMinDuration(timeoutMs: Int) {
        maxCallbackThresholdMs = timeoutMs
    }

    override fun setEnabled(enabled: Boolean) {
        featureEnabled = enabled
    }

    override fun setCapturing(capturing: Boolean) {
        partialViewEnabled = capturing
    }

    override fun setSamplingRate(samplingRate: Float) {
        partialViewPercentage = samplingRate
    }

    fun isEnabledOverride() = enabledOverride
}
