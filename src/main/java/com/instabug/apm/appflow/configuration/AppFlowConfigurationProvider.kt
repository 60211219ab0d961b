/*
 * Holds the app flow settings as preference-backed properties created by the factory, each with
 * its own key and default. Reads of requestLimit and storeLimit pass through limitApplier, while
 * writes store the raw value. enabled combines featureEnabled with the APM configuration.
 */
package com.instabug.apm.appflow.configuration

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.util.LimitConstraintApplier

internal class AppFlowConfigurationProvider(
    private val apmConfiguration: ApmConfiguration,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory
) : AppFlowConfiguration {

    private val featureEnabledProperty = preferencePropertyFactory
        .create("key_app_flows_feature_enabled", false)
    private val attributesEnabledProperty = preferencePropertyFactory
        .create("key_app_flow_attributes_enabled", true)
    private val requestLimitProperty = preferencePropertyFactory
        .create("key_app_flows_request_limit", 200)
    private val storeLimitProperty = preferencePropertyFactory
        .create("key_app_flows_store_limit", 1000)
    private val attributesStoreLimitProperty = preferencePropertyFactory
        .create("key_app_flow_attributes_store_limit", 5)
    private val idlingTimeThresholdMsProperty = preferencePropertyFactory
        .create(
            "key_app_flows_idling_time_threshold_ms",
            60 * 1000 // Default idling threshold is 60 seconds
        )

    /**
     * Backing fields for the two limits, so the public getters can constrain the stored value
     * without changing what is stored.
     */
    private var _requestLimit: Int by requestLimitProperty
    private var _storeLimit: Int by storeLimitProperty

    /**
     * The value written by the parser is kept as it is; limitApplier.applyConstraints runs on
     * every read instead.
     */
    override var requestLimit: Int
        get() = limitApplier.applyConstraints(_requestLimit)
        set(value) {
            _requestLimit = value
        }

    override var storeLimit: Int
        get() = limitApplier.applyConstraints(_storeLimit)
        set(value) {
            _storeLimit = value
        }

    override var featureEnabled: Boolean by featureEnabledProperty

    override var attributesEnabled: Boolean by attributesEnabledProperty

    override var attributesStoreLimit: Int by attributesStoreLimitProperty

    override var idlingTimeThresholdMs: Int by idlingTimeThresholdMsProperty

    /**
     * True only while apmConfiguration.hasPendingSync() returns true and featureEnabled is set; if
     * either is false, flows are treated as disabled.
     */
    override val enabled: Boolean
        get() = apmConfiguration.hasPendingSync() && featureEnabled

    /**
     * Clears each of the six stored properties, the same set the parser writes.
     */
    override fun reset() {
        featureEnabledProperty.clear()
        attributesEnabledProperty.clear()
        requestLimitProperty.clear()
        storeLimitProperty.clear()
        attributesStoreLimitProperty.clear()
        idlingTimeThresholdMsProperty.clear()
    }
}
