/*
 * Maps SRAnalytics counters to a compact JSON object with short keys, used for reporting
 * monitoring metrics.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.map.Mapper
import org.json.JSONArray
import org.json.JSONObject

internal class SessionMetricsMapper : Mapper<SRAnalytics, JSONObject> {
    override fun map(from: SRAnalytics): JSONObject = JSONObject().apply {

        // A reason is added only for a non-zero drop counter or a set flag. For example,
        // samplingDrops 2 with isSDKSampled true gives ["Sampling","SDKSampled"].
        val dropReasons = JSONArray().apply {
            if (from.samplingDrops > 0) put("Sampling")
            if (from.sessionStorageViolationDrops > 0) put("SessionSize")
            if (from.aggregateStorageViolation) put("DiskSize")
            if (from.screenshotsStorageViolationDrops > 0) put("ScreenshotsSize")
            if (from.isSDKSampled) put("SDKSampled")
        }

        // "dd" is left out entirely when no reason applies.
        if (dropReasons.length() != 0) {
            put("dd", dropReasons)
        }

        put("il", from.ibgLogsCount)
        put("nl", from.networkLogsCount)
        put("ul", from.userStepsCount)
        put("sml", from.screenshotsMetadataCount)
        // t is the sum of the four log counts, for example 3+2+1+4=10. screenshotsCount is not
        // part of it.
        put("t", from.ibgLogsCount + from.networkLogsCount + from.userStepsCount + from.screenshotsMetadataCount)
        put("st", from.screenshotsCount)
        put("s", from.samplingDrops)
        put("ss", from.sessionStorageViolationDrops)
        put("sss", from.screenshotsStorageViolationDrops)
        // The errors collection is wrapped in a JSONArray.
        put("e", JSONArray(from.errors))
    }
}
