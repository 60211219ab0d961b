package com.instabug.apm.compose.compose_spans.configuration

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.util.LimitConstraintApplier

/**
 * Manages the configurations related to Compose spans.
 *
 * @param apmConfig Provides access to the APM configurations.
 * @param limitApplier Applies constraints to the request and store limits.
 * @param preferencePropertyFactory Factory for creating preferences properties.
 * @param readOncePreferencePropertyFactory Factory for creating read-once preferences properties.
 */
internal class ComposeConfigurationStore(
    private val apmConfig: ApmConfiguration,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory,
    readOncePreferencePropertyFactory: PreferencePropertyFactory,
) : ComposeSpanConfig {

    /**
     * These strings are the persisted preference keys. Renaming one loses the value already stored
     * under it.
     */
    private val featureEnabledProperty: PreferencesProperty<Boolean> = preferencePropertyFactory.create("key_compose_trace_feature_enabled", false)

    /**
     * Built by the read-once factory, unlike the other properties.
     */
    private val customLayoutEnabledProperty: PreferencesProperty<Boolean> =
        readOncePreferencePropertyFactory.create("key_compose_layout_be_enabled", true)

    private val screenLoadingEnabledProperty: PreferencesProperty<Boolean> = preferencePropertyFactory.create("compose_screen_loading_segmentation_enabled", false)
    private val uiHangsEnabledProperty: PreferencesProperty<Boolean> = preferencePropertyFactory.create("key_compose_ui_hangs_enabled", false)
    private val requestLimitProperty: PreferencesProperty<Int> = preferencePropertyFactory.create("key_compose_trace_request_limit", 200)
    private val storeLimitProperty: PreferencesProperty<Int> = preferencePropertyFactory.create("key_compose_trace_store_limit", 1000)

    private var featureEnabled by featureEnabledProperty
    /**
     * In memory only and starts true. It is not persisted and reset() leaves it unchanged.
     */
    private var ready = true

    private var _requestLimit by requestLimitProperty
    private var _storeLimit by storeLimitProperty

    private var composeCustomLayoutBEEnabled by customLayoutEnabledProperty
    private var screenLoadingSegmentationBeEnabled by screenLoadingEnabledProperty
    private var uiHangsBeEnabled by uiHangsEnabledProperty

    /**
     * Stored unconstrained; getStoreLimit and getRequestLimit run limitApplier on every read.
     */
    override fun setStoreLimit(limit: Int) {
        _storeLimit = limit
    }

    override fun setRequestLimit(limit: Int) {
        _requestLimit = limit
    }

    /**
     * Gets the RequestLimit for Compose Span.
     *
     * @return The current RequestLimit.
     */
    override fun getRequestLimit() =
        limitApplier.applyConstraints(_requestLimit)


    /**
     * Gets the StoreLimit for Compose Span.
     *
     * @return The current StoreLimit.
     */
    override fun getStoreLimit() =
        limitApplier.applyConstraints(_storeLimit)


    /**
     * Determines if the current configuration is ready.
     *
     * @return True if the configuration is ready, false otherwise.
     */
    fun isReady(): Boolean = ready

    /**
     * Indicates whether the Compose Span feature is enabled.
     *
     * @return True if the feature is enabled, false otherwise.
     */
    override fun isFeatureEnabled(): Boolean = featureEnabled

    /**
     * Checks if the custom compose layout is enabled in the backend.
     *
     * @return `true` if the custom compose layout is enabled in the backend, `false` otherwise.
     */
    override fun isCustomLayoutEnabled() = composeCustomLayoutBEEnabled

    /**
     * The backend flag alone. isScreenLoadingEnabled also requires getEnabled().
     */
    override fun isScreenLoadingBeEnabled() = screenLoadingSegmentationBeEnabled


    override fun updateCustomLayoutEnabled(enabled: Boolean) {
        composeCustomLayoutBEEnabled = enabled
    }

    override fun updateScreenLoadingEnabled(enabled: Boolean) {
        screenLoadingSegmentationBeEnabled = enabled
    }

    override fun updateUiHangsEnabled(enabled: Boolean) {
        uiHangsBeEnabled = enabled
    }

    /**
     * Example: backend flag true but featureEnabled false gives false.
     */
    override fun isScreenLoadingEnabled(): Boolean = getEnabled() && isScreenLoadingBeEnabled()

    /**
     * Indicates whether the Compose Span feature is enabled.
     * Will be `true` if:
     * - apmConfig has pending sync
     * - Compose Span feature is enabled
     * - isReady
     * - custom compose layout is enabled by the backend
     *
     * @return True if the Compose Span feature is enabled, false otherwise.
     */
    override fun getEnabled(): Boolean = apmConfig.hasPendingSync() && isFeatureEnabled() && isReady() && isCustomLayoutEnabled()

    override fun updateFeatureEnabled(enabled: Boolean) {
        featureEnabled = enabled
    }

    override fun setReady(ready: Boolean) {
        this.ready = ready
    }

    /**
     * Clears the persisted properties only; ready keeps its current value.
     */
    override fun reset() {
        featureEnabledProperty.clear()
        customLayoutEnabledProperty.clear()
        requestLimitProperty.clear()
        storeLimitProperty.clear()
        uiHangsEnabledProperty.clear()
        screenLoadingEnabledProperty.clear()
    }
}
