/*
 * Adds a "uis" object to a session's JSON, holding the serialized UI traces and counters derived
 * from the session's layoutBounds.
 */
package com.instabug.apm.uitrace

import com.instabug.apm.cache.model.Session2
import com.instabug.apm.networking.mapping.sessions.SessionEnricher
import com.instabug.apm.networking.mapping.uitrace.UiTraceSerializer
import org.json.JSONObject

internal class UiTraceSessionMapper(private val mapper: UiTraceSerializer) : SessionEnricher {

    override fun enrich(model: Session2, sessionJsonObject: JSONObject) {
        // uis stays null for a null or empty trace list because takeIf skips the serializer. The
        // object is built only when layoutBounds.right is positive or uis is non-null; otherwise
        // nothing is put under "uis".
        val uis = model.uiTraces
            ?.takeIf { it.isNotEmpty() }
            ?.let(mapper::serialize)
        (model.layoutBounds?.right ?: 0)
            .takeIf { it > 0 || uis != null }
            ?.let { JSONObject() }
            ?.apply {

                model.layoutBounds?.let {
                    if (it.height != 0) put("dcrl", it.height)
                    // remainingRight and remainingBottom take the trace count and the web view
                    // count. Zero results, a zero height and a zero contentRight are all left out
                    // of the JSON.
                    val remainingRight = it.remainingRight(model.uiTraces.orEmpty().size)
                    if (remainingRight != 0) put("dcsl", remainingRight)
                }

                model.layoutBounds?.let {
                    if (it.contentRight != 0) put("wv_dcrl", it.contentRight)
                    val remainingBottom = it.remainingBottom(model.webViewCount)
                    if (remainingBottom != 0) put("wv_dcsl", remainingBottom)
                }

                if (uis != null) put("uil", uis)
            }?.let { sessionJsonObject.put("uis", it) }
    }
}
