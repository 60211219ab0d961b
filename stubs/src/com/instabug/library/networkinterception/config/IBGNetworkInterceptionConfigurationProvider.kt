// Stands in for the Instabug SDK internal
// com.instabug.library.networkinterception.config.IBGNetworkInterceptionConfigurationProvider
// (com.instabug.library:instabug, not served): called members only (the tree's
// PreferencesNetworkConfigurationProvider implements it). Network-interception settings: W3C trace-id
// attaching, auto-masking and body logging, from the server and from the SDK's API.
package com.instabug.library.networkinterception.config

interface IBGNetworkInterceptionConfigurationProvider {
    var isAttachingGeneratedW3CExternalTraceIdFeatureAvailable: Boolean
    var isAttachingCapturedW3CExternalTraceIdFeatureAvailable: Boolean
    var isAutoMaskingSDKEnabled: Boolean
    var autoMaskingBEHeaderKeys: Set<String>
    var autoMaskingBEQueryKeys: Set<String>
    var isNetworkLogBodyEnabledByBE: Boolean
    var isNetworkLogBodyEnabledBySDK: Boolean
    val shouldCaptureNetworkBodyLogs: Boolean
    val isAttachingCapturedW3CExternalTraceIdEnabled: Boolean
    val isAttachingGeneratedW3CExternalTraceIdEnabled: Boolean
    val isAutoMaskingAvailable: Boolean
    val isAutoMaskingEnabled: Boolean
    val isW3CNetworkExternalTraceIdEnabled: Boolean

    fun reset()
    fun resetAutoMasking()
    fun setAutoMaskingFeatureAvailabilityPercentage(rate: Double)
    fun setW3CNetworkExternalTraceIdFeatureAvailabilityPercentage(rate: Double)
}
