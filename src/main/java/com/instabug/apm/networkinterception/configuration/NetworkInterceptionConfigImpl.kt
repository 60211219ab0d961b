/*
 * Exposes network interception feature flags and sanitization keywords by combining stored toggles
 * with live ApmConfiguration checks and a provider whose true value marks the cp platform. The
 * setters write four delegated properties, and the query methods read them through the internal
 * getters, gating each result on apmConfig. reset and enableSanitizationDefaults put every stored
 * value back to the default its property declares.
 */
package com.instabug.apm.networkinterception.configuration

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.apm.di.DependencyProvider

internal class NetworkInterceptionConfigImpl(
    private val apmConfig: ApmConfiguration,
    preferencePropertyFactory: PreferencePropertyFactory,
    private val cpPlatformProvider: DependencyProvider<Boolean>,
) : com.instabug.apm.networkinterception.configuration.NetworkInterceptionConfig {

    /**
     * Each flag is a delegated property keyed by the given string, with the second argument as its
     * default; the keywords default to NetworkInterceptionDefaults.excludedKeys.
     */
    private var keywordSanitizationFeatureEnabled: Boolean by preferencePropertyFactory.a(
        "IS_KW_SANITIZATION_FEATURE_ENABLED",
        true,
    )

    private var iBGSanitizationKeywords: Set<String> by preferencePropertyFactory.a(
        "SANITIZATION_KEYWORDS",
        NetworkInterceptionDefaults.excludedKeys,
    )
    private var networkSpansFeatureEnabled: Boolean by preferencePropertyFactory.a(
        "network_spans_enabled",
        false,
    )
    private var cpNativeInterceptionFeatureEnabled: Boolean by preferencePropertyFactory.a(
        "cp_native_interception_enabled",
        true,
    )

    override fun setKeywordSanitizationFeatureEnabled(enabled: Boolean) {
        keywordSanitizationFeatureEnabled = enabled
    }

    override fun setCpNativeInterceptionEnabled(enabled: Boolean) {
        cpNativeInterceptionFeatureEnabled = enabled
    }

    override fun setNetworkSpansEnabled(enabled: Boolean) {
        networkSpansFeatureEnabled = enabled
    }

    override fun isNetworkInterceptionEnabled(): Boolean {
        return isNativeInterceptionEnabled() && apmConfig.isReady()
    }

    override fun isSanitizationEnabled(): Boolean {
        return apmConfig.isNetworkAvailable() && isCpNativeInterceptionEnabled()
    }

    override fun isKeywordSanitizationEnabled(): Boolean {
        return apmConfig.hasPendingSync() && isKeywordSanitizationFeatureEnabled()
    }

    /**
     * On a non-cp platform the provider returns false, so only network availability matters; on a
     * cp platform the stored cp flag must also be true, so an available network with provider true
     * and flag false yields false.
     */
    override fun isNativeInterceptionEnabled(): Boolean {
        val isCPNativeInterceptionEnabled = isCpNativeInterceptionEnabled()

        return apmConfig.isNetworkAvailable() && (
                !cpPlatformProvider.invoke() || isCPNativeInterceptionEnabled
                )
    }

    override fun getSanitizationKeywords(): Set<String> {
        return iBGSanitizationKeywords
    }

    /**
     * Gated like isNativeInterceptionEnabled, but the cp branch needs both the cp native flag and
     * the spans flag; with the defaults (cp true, spans false), a cp platform gets false while a
     * non-cp platform gets true whenever the network is available.
     */
    override fun isNetworkSpansInterceptionEnabled(): Boolean {
        val isNetworkSpansEnabled = isCpNativeInterceptionEnabled() && isNetworkSpansFeatureEnabled()

        return apmConfig.isNetworkAvailable() && (
                !cpPlatformProvider.invoke() || isNetworkSpansEnabled
                )
    }

    override fun isPureNativePlatform(): Boolean {
        return apmConfig.isNetworkAvailable() && !cpPlatformProvider.invoke()
    }

    override fun setSanitizationKeywords(keywords: Set<String>) {
        iBGSanitizationKeywords = keywords
    }

    override fun resetSanitizationKeywords() {
        setSanitizationKeywords(NetworkInterceptionDefaults.excludedKeys)
    }

    /**
     * Restores keyword sanitization on, the default keyword set, spans off and cp native
     * interception on, matching the property defaults.
     */
    override fun reset() {
        enableSanitizationDefaults()
        setNetworkSpansEnabled(false)
        setCpNativeInterceptionEnabled(true)
    }

    internal fun isCpNativeInterceptionEnabled() = cpNativeInterceptionFeatureEnabled

    internal fun isKeywordSanitizationFeatureEnabled() = keywordSanitizationFeatureEnabled

    internal fun isNetworkSpansFeatureEnabled() = networkSpansFeatureEnabled

    fun enableSanitizationDefaults() {
        setKeywordSanitizationFeatureEnabled(true)
        resetSanitizationKeywords()
    }
}
