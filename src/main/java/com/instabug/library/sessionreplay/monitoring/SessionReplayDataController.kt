/*
 * Answers session data requests for replay monitoring. It retrieves the stored analytics for the
 * requested session ids and maps each one to IBGSessionData labelled "sra". It can also delete the
 * stored data for given ids.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.MultiSpansSelector
import com.instabug.library.map.Mapper
import com.instabug.library.model.v3Session.IBGSessionData
import com.instabug.library.sessionV3.providers.FeatureSessionDataController
import com.instabug.library.util.extenstions.logMessage
import org.json.JSONObject

class SessionReplayDataController(
    private val dataStore: SessionDataStore,
    private val dataMapper: Mapper<SRAnalytics, JSONObject>
) : FeatureSessionDataController {
    override fun collectSessionsData(
        sessionsIds: List<String>
    ): Map<String, IBGSessionData?> {
        logMessage("[Monitoring] Collecting session data for sessions $sessionsIds", "IBG-SR")
        val aggregator = SRAnalyticsAggregator()
        val filter = MultiSpansSelector(sessionsIds)
        // A null result is dropped, so a session with no readable analytics is simply missing from
        // the returned map.
        val analytics = dataStore.retrieve(aggregator, filter).get().filterNotNull()
        // Keyed by each record's own sessionId; if two records share an id, associate keeps the
        // last.
        return analytics.associate {
            it.sessionId to IBGSessionData(
                "sra",
                dataMapper.map(it)
            )
        }
    }

    override fun dropSessionData(sessionsIds: List<String>) {
        logMessage("[Monitoring] Dropping session data for sessions $sessionsIds", "IBG-SR")
        val filter = MultiSpansSelector(sessionsIds)
        dataStore.delete(filter)
    }
}
