/*
 * Keeps only the JSON most recently passed to add and parses it on aggregate; earlier inputs are
 * replaced, not merged.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.DataAggregator
import org.json.JSONObject

class SRAnalyticsAggregator : DataAggregator<SRAnalytics> {
    var lastData: JSONObject? = null

    override fun add(data: JSONObject) {
        lastData = data
    }

    override fun aggregate(): SRAnalytics? {
        return lastData?.let { SRAnalytics.SRAnalyticsParser.fromJson(it) }
    }
}
