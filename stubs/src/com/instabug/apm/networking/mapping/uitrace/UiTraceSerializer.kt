// Stands in for the Instabug SDK internal com.instabug.apm.networking.mapping.uitrace.UiTraceSerializer
// (com.instabug.library:instabug-apm, not served): turns UI-trace records into JSON; serialize is toJsonArray.
package com.instabug.apm.networking.mapping.uitrace

import com.instabug.apm.cache.model.CacheModel
import org.json.JSONArray
import org.json.JSONException

interface UiTraceSerializer {
    @Throws(JSONException::class)
    fun toJsonArray(uiTraceList: List<@JvmSuppressWildcards CacheModel>): JSONArray

    fun serialize(uiTraceList: List<CacheModel>): JSONArray = toJsonArray(uiTraceList)
}
