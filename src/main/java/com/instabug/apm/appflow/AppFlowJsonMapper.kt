/*
 * Adds a session's app flow data to its JSON under "ts". It reads the counts AppFlowSessionTrimmer
 * leaves on layoutBounds (contentLeft as all records, contentTop as those trimmed away) together
 * with the size of appFlows, and passes appFlows to the injected mapper for the list.
 */
package com.instabug.apm.appflow

import com.instabug.apm.appflow.model.AppFlowRecord
import com.instabug.apm.cache.model.Session
import com.instabug.apm.networking.mapping.sessions.SessionEnricher
import com.instabug.library.map.Mapper
import org.json.JSONArray
import org.json.JSONObject

internal class AppFlowJsonMapper(private val appFlowMapper: Mapper<List<AppFlowRecord>?, JSONArray?>) :
    SessionEnricher {
    /**
     * The session's flow information is added under "ts":
     * "dcsl" and "dcrl" hold counts of dropped flow records,
     * "tl" holds the mapped flow records of the session.
     */
    private companion object {
        private const val KEY_DCSL = "dcsl"
        private const val KEY_DCRL = "dcrl"
        private const val KEY_DTL = "tl"
        private const val KEY_TS = "ts"
    }

    override fun enrich(model: Session, sessionJsonObject: JSONObject) {
        model.layoutBounds?.run {
            val flows = model.appFlows
            val flowSize = flows?.size ?: 0
            // Nothing is written, not even an empty "ts", when layoutBounds is null or contentLeft
            // plus the flow count is zero or less.
            if (this.contentLeft.plus(flowSize) <= 0) return
            var dctl = 0
            var dcsl = 0
            if (contentLeft > 0) {
                val sl = contentLeft.minus(flowSize)
                // Example: 250 records trimmed to 200 give sl = 250 - 200 = 50, which equals
                // contentTop 50, so dcsl stays 0 and dctl becomes 50.
                if (sl > 0 && sl >= contentTop) {
                    dcsl = sl.minus(contentTop)
                    dctl = contentTop
                }
            }
            val tsJson = JSONObject()
            if (dcsl > 0) tsJson.put(
                KEY_DCSL, dcsl
            )
            if (dctl > 0) tsJson.put(
                KEY_DCRL, dctl
            )
            val flowsJson = appFlowMapper.map(model.appFlows)
            // A null or empty mapped array is left out, but "ts" is still put with whatever counts
            // it holds.
            if (flowsJson?.length() ?: 0 > 0) tsJson.put(KEY_DTL, flowsJson)
            sessionJsonObject.put(KEY_TS, tsJson)
        }

    }
}
