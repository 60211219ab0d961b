// Stands in for the Instabug SDK internal com.instabug.apm.appflow.configuration.AppFlowConfiguration
// (com.instabug.library:instabug-apm, not served): called members only (the tree's
// AppFlowConfigurationProvider implements it). App-flow settings as the server sends them.
package com.instabug.apm.appflow.configuration

interface AppFlowConfiguration {
    /** Whether app flows are on: the feature flag and APM's own state. */
    val enabled: Boolean
    var featureEnabled: Boolean
    var attributesEnabled: Boolean
    var requestLimit: Int
    var storeLimit: Int
    var attributesStoreLimit: Int
    var idlingTimeThresholdMs: Int

    /** Back to the defaults. */
    fun reset()
}
