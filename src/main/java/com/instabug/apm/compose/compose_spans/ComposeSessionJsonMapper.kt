/*
 * Adds a session's Compose span data to its outgoing JSON, nesting everything under a "cps" object
 * on the session. It reads the session's layout bounds and its cached compose spans. It writes the
 * positive bound values as "dcsl" and "dcrl", and hands the span list to the injected mapper to
 * produce "cl". The whole block is skipped unless the total width is positive.
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.cache.model.SessionCacheModel
import com.instabug.apm.compose.compose_spans.model.ComposableSpanCaptures
import com.instabug.apm.networking.mapping.sessions.SessionEnricher
import com.instabug.library.map.Mapper
import org.json.JSONArray
import org.json.JSONObject

internal class ComposeSessionJsonMapper(private val mapper: Mapper<List<ComposableSpanCaptures>, JSONArray>) :
    SessionEnricher {

    /**
     * Maps session's compose spans data into json `cps` field.
     *
     * @param model the session cache model.
     * @param sessionJsonObject the session entity in JSON format.
     */
    override fun enrich(model: SessionCacheModel, sessionJsonObject: JSONObject) {
        val layoutBounds = model.layoutBounds
        val displayWidth =
            layoutBounds?.totalWidth?.takeIf { it > 0 }

        // If layoutBounds is missing or its total width is zero or less, the session JSON gets no
        // "cps" key, even when spans exist.
        if (displayWidth != null) {
            val sessionComposeSpansJsonObject = JSONObject()
            val spans = model.composeSpans
            // A non-null displayWidth guarantees layoutBounds is non-null here. A null span list
            // counts as zero spans, and a result of zero or less drops the "dcsl" key.
            val dcsl = layoutBounds!!.remainingWidth(
                spans?.size ?: 0
            ).takeIf { it > 0 }

            if (dcsl != null) {
                sessionComposeSpansJsonObject.put(
                    "dcsl",
                    dcsl
                )
            }
            layoutBounds.totalHeight.takeIf { it > 0 }?.let {
                sessionComposeSpansJsonObject.put(
                    "dcrl",
                    it
                )
            }

            // If the mapper yields null, "cl" is omitted but "cps" is still written, possibly as
            // an empty object when both bound values were dropped too.
            mapper.map(spans)?.let {
                sessionComposeSpansJsonObject.put(
                    "cl",
                    it
                )
            }
            sessionJsonObject.put("cps", sessionComposeSpansJsonObject)
        }

    }
}
