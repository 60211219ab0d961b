/*
 * Exposes static, underscore-prefixed entry points that forward UI trace, screen loading, feature
 * availability and sanitizer calls to one ApmImplementation. The implementation is fetched from
 * the service locator on first use and reused after that. Only sanitizer registration adds its own
 * check, and it refuses registration unless the app is non-native.
 */
package com.instabug.apm

import com.instabug.apm.configuration.cp.FeatureAvailabilityCallback
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.logger.APMLogger
import com.instabug.apm.sanitization.AsyncSanitizer
import com.instabug.apm.util.ApmEnablement
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot
import kotlin.jvm.JvmStatic

object InternalAPM {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still query the locator
     * only once.
     */
    private val apmImplementation: ApmImplementation by lazy {
        ServiceLocator.getApmImplementation()
    }

    @JvmStatic
    fun _startUiTraceCP(screenName: String, microTimeStamp: Long, traceId: Long) {
        apmImplementation.startUiTraceCP(screenName, microTimeStamp, traceId)
    }

    @JvmStatic
    fun _endScreenLoadingCP(timeStampMicro: Long, uiTraceId: Long) {
        apmImplementation.endScreenLoadingCP(timeStampMicro, uiTraceId)
    }

    @JvmStatic
    fun _reportScreenLoadingCP(startTimeStampMicro: Long, durationMicro: Long, uiTraceId: Long) {
        apmImplementation.reportScreenLoadingCP(startTimeStampMicro, durationMicro, uiTraceId)
    }

    /**
     * Returns the implementation's answer directly; the overload below delivers it through the
     * callback instead.
     */
    @JvmStatic
    fun _isFeatureEnabledCP(feature: String, apiName: String) =
        apmImplementation.isFeatureEnabledCP(feature, apiName)

    @JvmStatic
    fun _isFeatureEnabledCP(
        feature: String,
        apiName: String,
        callback: FeatureAvailabilityCallback
    ) {
        apmImplementation.isFeatureEnabledCP(feature, apiName, callback)
    }

    @JvmStatic
    fun _registerNetworkLogSanitizer(sanitizer: AsyncSanitizer<NetworkLogSnapshot>?) {
        // When the check fails the sanitizer is not registered, and only an SDK warning is logged.
        if (ApmEnablement.isNonNativeApp())
            apmImplementation.registerNetworkLogSanitizer(sanitizer)
        else
            APMLogger.logSDKWarning("sanitizer was not registered as it's not allowed to be registered from native app")

    }
}
