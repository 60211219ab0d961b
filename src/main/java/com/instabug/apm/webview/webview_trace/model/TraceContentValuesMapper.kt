/*
 * Flattens a cache model and its UI trace id into ContentValues, keyed by the same column names
 * that the cache model parser reads back.
 */
package com.instabug.apm.webview.webview_trace.model

import android.content.ContentValues
import com.instabug.library.map.Mapper

internal class TraceContentValuesMapper : Mapper<Pair<WebViewCacheModel, Long>, ContentValues> {
    override fun map(from: Pair<WebViewCacheModel, Long>): ContentValues = from.toContentValues()

    private fun Pair<WebViewCacheModel, Long>.toContentValues() = ContentValues().apply {
        val (entry, uiTraceId) = this@toContentValues
        put("url", entry.url)
        put("start_timestamp_micro", entry.startTimeStampMicro)
        put("duration_micro", entry.durationMicro)
        put(
            "vitals_json",
            entry.vitalsJson
        )
        // This is stored from a Boolean, and the parser treats only the value 1 as true.
        put("is_full_screen", entry.isFullScreen)
        put("ui_trace_id", uiTraceId)
    }
}
