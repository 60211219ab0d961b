// Stands in for the Instabug SDK internals com.instabug.library.sessionV3.providers.FeatureSessionDataController,
// FeatureSessionDataControllerHost and FeatureSessionLazyDataProvider (com.instabug.library:instabug, not served):
// how a feature hands its per-session data to the session-V3 payload, drops it, and says whether it is ready.
package com.instabug.library.sessionV3.providers

import com.instabug.library.model.v3Session.IBGSessionData

interface FeatureSessionDataController {
    fun collectSessionsData(sessionsIds: List<String>): Map<String, IBGSessionData?>
    fun dropSessionData(sessionsIds: List<String>)
}

interface FeatureSessionDataControllerHost {
    val sessionDataController: FeatureSessionDataController
}

interface FeatureSessionLazyDataProvider {
    fun isDataReady(sessionIds: List<String>): Map<String, Boolean>
}
