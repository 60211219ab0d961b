package com.instabug.apm.configuration.cp

/**
 * Documents the available APM cross-platform features and their corresponding keys.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class APMFeature {
    /**
     * These keys are matched in FeatureAvailabilityChecker. Any other string resolves to
     * unavailable.
     */
    companion object {
        const val APM_NETWORK_PLUGIN_INSTALLED = "network_plugin_installed"
        const val CP_NATIVE_INTERCEPTION_ENABLED = "cp_native_interception_enabled"

        const val NETWORK_INTERCEPTION_ENABLED = "network_interception_enabled"
        const val SCREEN_LOADING = "screen_loading"
    }
}
