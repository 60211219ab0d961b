/*
 * Turns a list of cached compose span models into a JSON array. Each model becomes an object with
 * its name and its parsed stages array, plus screen timing keys only when the provided
 * configuration enables vitals capture. Any error thrown along the way yields null instead of a
 * partial array.
 */
package com.instabug.apm.compose.compose_spans.model.transform

import com.instabug.apm.compose.compose_spans.configuration.ComposeSpanConfig
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel
import com.instabug.apm.di.DependencyProvider
import com.instabug.library.map.Mapper
import org.json.JSONArray
import org.json.JSONObject

internal class ComposeSpanListMapper(private val configurationProvider: DependencyProvider<*>) :
    Mapper<List<ComposeSpansCacheModel>?, JSONArray?> {
    override fun map(from: List<ComposeSpansCacheModel>?): JSONArray? = try {
        // A null config counts as vitals disabled; a provider returning another type throws here
        // and is caught below.
        val config = configurationProvider() as ComposeSpanConfig?
        val shouldCaptureVitals = config?.isVitalsCaptureEnabled() ?: false
        from.toJsonArray(shouldCaptureVitals)
    } catch (e: Throwable) {
        null
    }

    private fun List<ComposeSpansCacheModel>?.toJsonArray(
        shouldCaptureVitals: Boolean
    ): JSONArray? {
        // nulls are filtered out
        return if (this.isNullOrEmpty()) {
            // A null or empty list gives null rather than an empty array.
            null
        } else {
            this.mapNotNull { it.toJson(shouldCaptureVitals) }.let {
                JSONArray(it)
            }
        }
    }

    companion object {
        internal fun ComposeSpansCacheModel.toJson(
            shouldCaptureVitals: Boolean
        ): JSONObject? {
            // Such models are dropped by mapNotNull, so the array can be shorter than the input
            // list.
            if (spansJsonString.isNullOrEmpty()) return null
            return JSONObject().apply {
                put("n", name)
                // Timing keys are written only for screen-tracked spans with vitals enabled.
                if (shouldCaptureVitals && shouldShowAsScreen) {
                    put("isl", shouldShowAsScreen)
                    put("st", startTimestampMicros)
                    put("dmus", durationMicros)
                }
                put("stgs", JSONArray(spansJsonString))
            }
        }
    }
}
