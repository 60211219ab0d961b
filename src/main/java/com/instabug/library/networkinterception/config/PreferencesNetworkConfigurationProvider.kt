/*
 * Stores the network interception settings received from the backend in preferences and derives
 * the effective feature flags from them. Availability percentages for W3C trace IDs and
 * auto-masking are kept as stored PercentageFeature objects, and their isEnabled result gates
 * those features. The SDK-side switches live only in memory. Each effective flag combines a
 * backend value with another flag by logical AND, and the reset methods clear the stored
 * preferences.
 */
package com.instabug.library.networkinterception.config

import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.internal.sharedpreferences.PreferencesPropertyFactory
import com.instabug.library.percentagefeatures.PercentageFeature
import com.instabug.library.percentagefeatures.resolvePercentages

internal class PreferencesNetworkConfigurationProvider(
    preferencesPropertyFactory: PreferencesPropertyFactory
) : IBGNetworkInterceptionConfigurationProvider {

    /**
     * Each preference pairs a private property object, used for clear(), with a delegated var that
     * reads and writes through it.
     */
    private val w3cExternalTraceIdPercentageFeature: PreferencesProperty<PercentageFeature?> =
        preferencesPropertyFactory.create("W3C_EXTERNAL_TRACE_ID_AVAILABLE", PercentageFeature())
    private var w3CNetworkExternalTraceIdPercentageFeature by w3cExternalTraceIdPercentageFeature

    private val autoMaskingPercentageFeaturePreference: PreferencesProperty<PercentageFeature?> =
        preferencesPropertyFactory.create(
            "AUTOMASKING_AVAILABLE", PercentageFeature().apply { beValue = 0.0 }
        )
    private var autoMaskingPercentageFeature by autoMaskingPercentageFeaturePreference

    private val attachingGeneratedW3cFeatureAvailable: PreferencesProperty<Boolean> =
        preferencesPropertyFactory.create("GENERATED_W3C_ATTACHING_AVAILABLE", false)
    override var isAttachingGeneratedW3CExternalTraceIdFeatureAvailable: Boolean by attachingGeneratedW3cFeatureAvailable

    private val attachingCapturedW3cFeatureAvailable: PreferencesProperty<Boolean> =
        preferencesPropertyFactory.create("CAPTURED_W3C_ATTACHING_AVAILABLE", false)
    override var isAttachingCapturedW3CExternalTraceIdFeatureAvailable: Boolean by attachingCapturedW3cFeatureAvailable

    /**
     * Held in memory only, so it starts as true in each new instance and is not cleared by
     * reset().
     */
    override var isAutoMaskingSDKEnabled: Boolean = true

    /**
     * The default key sets come from NetworkSanitizationConfig: allowedKeys for headers and
     * blockedKeys for queries.
     */
    private val autoMaskingBEHeaderKeysPreference: PreferencesProperty<Set<String>> =
        preferencesPropertyFactory.create(
            "AUTOMASKING_HEADER_KEYS", NetworkSanitizationConfig.allowedKeys
        )
    override var autoMaskingBEHeaderKeys: Set<String> by autoMaskingBEHeaderKeysPreference

    private val autoMaskingBEQueryKeysPreference: PreferencesProperty<Set<String>> =
        preferencesPropertyFactory.create("AUTOMASKING_QUERY_KEYS", NetworkSanitizationConfig.blockedKeys)
    override var autoMaskingBEQueryKeys: Set<String> by autoMaskingBEQueryKeysPreference

    private val networkLogBodyEnabledByBE = preferencesPropertyFactory.create("log_body", true)
    override var isNetworkLogBodyEnabledByBE: Boolean by networkLogBodyEnabledByBE

    override var isNetworkLogBodyEnabledBySDK: Boolean = true

    /**
     * Bodies are captured only when both the SDK and the backend allow them; if either is false,
     * capture is off.
     */
    override val shouldCaptureNetworkBodyLogs: Boolean
        get() = this@PreferencesNetworkConfigurationProvider.isNetworkLogBodyEnabledBySDK && this@PreferencesNetworkConfigurationProvider.isNetworkLogBodyEnabledByBE

    /**
     * Both attach flags also require the W3C trace ID feature itself to be enabled. For example, a
     * true caught-header flag yields false while that feature is disabled.
     */
    override val isAttachingCapturedW3CExternalTraceIdEnabled: Boolean
        get() = this@PreferencesNetworkConfigurationProvider.isAttachingCapturedW3CExternalTraceIdFeatureAvailable &&
                this@PreferencesNetworkConfigurationProvider.isW3CNetworkExternalTraceIdEnabled

    override val isAttachingGeneratedW3CExternalTraceIdEnabled: Boolean
        get() = this@PreferencesNetworkConfigurationProvider.isAttachingGeneratedW3CExternalTraceIdFeatureAvailable &&
                this@PreferencesNetworkConfigurationProvider.isW3CNetworkExternalTraceIdEnabled

    override val isAutoMaskingAvailable: Boolean
        get() = autoMaskingPercentageFeature?.isEnabled ?: false

    override val isAutoMaskingEnabled: Boolean
        get() = this@PreferencesNetworkConfigurationProvider.isAutoMaskingAvailable &&
                this@PreferencesNetworkConfigurationProvider.isAutoMaskingSDKEnabled

    override val isW3CNetworkExternalTraceIdEnabled: Boolean
        get() = w3CNetworkExternalTraceIdPercentageFeature?.isEnabled ?: false

    /**
     * Clears every stored preference, including the auto-masking ones; the two in-memory SDK
     * switches are left untouched.
     */
    override fun reset() {
        w3cExternalTraceIdPercentageFeature.clear()
        attachingGeneratedW3cFeatureAvailable.clear()
        attachingCapturedW3cFeatureAvailable.clear()
        networkLogBodyEnabledByBE.clear()
        resetAutoMasking()
    }

    override fun resetAutoMasking() {
        autoMaskingPercentageFeaturePreference.clear()
        autoMaskingBEQueryKeysPreference.clear()
        autoMaskingBEHeaderKeysPreference.clear()
    }

    /**
     * Starts from a fresh object, copies the stored state into it through a JSON round trip, and
     * applies the new rate. The assignment then writes the result back to preferences.
     */
    override fun setAutoMaskingFeatureAvailabilityPercentage(rate: Double) {
        autoMaskingPercentageFeature = PercentageFeature().apply {
            autoMaskingPercentageFeature?.let { fromJson(it.toJson()) }
            resolvePercentages(rate)
        }
    }

    /**
     * Applies the rate to the stored feature object itself and writes it back. When no feature is
     * stored, the ?.apply yields null, and null is what gets assigned.
     */
    override fun setW3CNetworkExternalTraceIdFeatureAvailabilityPercentage(rate: Double) {
        w3CNetworkExternalTraceIdPercentageFeature =
            w3CNetworkExternalTraceIdPercentageFeature?.apply { resolvePercentages(rate) }
    }
}
