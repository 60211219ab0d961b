package com.instabug.apm.webview.webview_trace.model

import com.instabug.library.map.Mapper
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONObject

/**
 * Maps the provided vitals map to a JSON string holding the known web vitals
 * (lcp_mus, cls and fid_mus).
 */
@Instrumented
internal class VitalsJsonMapper :
    Mapper<Map<String?, Double?>?, String?> {

    /**
     * Null input, or a map with no key from WebVitalMetrics.metricNames, yields null instead of an
     * empty JSON string.
     */
    override fun map(from: Map<String?, Double?>?): String? =
        toJson(metrics = from)

    /**
     * Converts vitals to a JSON string.
     * @param metrics A Map of String keys to Double values
     * @return A JSON object as a string, or null if no valid keys are present in the metrics map.
     */
    private fun toJson(metrics: Map<String?, Double?>?) =
        (metrics
            ?.filterKeys { WebVitalMetrics.getMetricNames().contains(it) }
            ?.takeIf {
                it.isNotEmpty()
            })
            ?.toJsonObject()?.let { JSONObjectInstrumentation.toString(it) }

    private fun Map<String?, Double?>.toJsonObject(): JSONObject {

        val json = JSONObject()
        // lcp_mus and fid_mus are truncated to Long, e.g. 2500.7 becomes 2500. NaN becomes 0.
        // Entries with null values are skipped.
        this["lcp_mus"]?.apply {
            json.put("lcp_mus", this.toLong())
        }
        this["cls"]?.apply {
            // cls stays a double. A NaN or infinite value makes JSONObject.put throw
            // JSONException.
            json.put("cls", this)
        }
        this["fid_mus"]?.apply {
            json.put("fid_mus", this.toLong())
        }
        return json
    }

    companion object {
        /**
         * Creates a new instance of [VitalsJsonMapper].
         * @return A new [VitalsJsonMapper] instance.
         */
        @JvmStatic
        val mapper: Mapper<Map<String?, Double?>?, String?>
            get() = VitalsJsonMapper()
    }
}
