// Stands in for the Instabug SDK internals com.instabug.library.sessionV3.providers.FeatureSessionDataController,
// FeatureSessionDataControllerHost and FeatureSessionLazyDataProvider (com.instabug.library:instabug, not served):
// a feature's per-session data for the session-V3 payload, and whether it is ready.
package com.instabug.library.sessionV3.providers

interface FeatureSessionDataController

interface FeatureSessionDataControllerHost {
    val sessionDataController: FeatureSessionDataController
}

interface FeatureSessionLazyDataProvider {
    fun isDataReady(sessionIds: List<String>): Map<String, Boolean>
}
