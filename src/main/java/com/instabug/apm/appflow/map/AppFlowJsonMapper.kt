/*
 * Converts flow records into a JSON array with one short-keyed object per record, in list order,
 * and returns null for a null or empty list.
 */
package com.instabug.apm.appflow.map

import com.instabug.apm.appflow.model.AppFlowRecord
import com.instabug.library.map.Mapper
import org.json.JSONArray
import org.json.JSONObject

internal class AppFlowJsonMapper : Mapper<List<AppFlowRecord>?, JSONArray?> {
    companion object {
        private const val KEY_BACKGROUND = "bg"
        private const val KEY_NAME = "n"
        private const val KEY_START = "st"
        private const val KEY_IS_FOREGROUND = "if"
        private const val KEY_FLOW_ID = "fsid"
        private const val KEY_DURATION = "dmus"
        private const val KEY_ERROR = "er"
        private const val KEY_ATTRIBUTES = "att"

        private const val DURATION_ABANDONED = "abandonment"
        private const val DURATION_FORCED_ABANDONED = "force_abandonment"
    }

    /**
     * An empty list fails takeIf, so the whole chain yields null rather than an empty array.
     */
    override fun map(from: List<AppFlowRecord>?): JSONArray? = from?.takeIf { list ->
        list.isNotEmpty()
    }?.map { current ->
        JSONObject().apply {
            put(KEY_BACKGROUND, current.active)
            put(KEY_NAME, current.name)
            put(KEY_START, current.timestamp)
            // Written as true for every record, whatever its state.
            put(KEY_IS_FOREGROUND, true)
            put(KEY_FLOW_ID, current.label)
            // A non-null duration is written as a Long and no error key is added; only a null
            // duration checks index: 1 adds the abandonment error, 2 the forced one, and any other
            // value leaves out both keys.
            current.duration?.let {
                put(KEY_DURATION, it.toLong())
            } ?: run {
                when (current.index) {
                    1 -> put(KEY_ERROR, DURATION_ABANDONED)
                    2 -> put(KEY_ERROR, DURATION_FORCED_ABANDONED)
                    else -> { /* no-op */ }
                }
            }
            // The attributes are nested as one JSON object, and the key is left out when there are
            // none.
            current.attributes.takeIf { list ->
                list.isNotEmpty()
            }?.let { list ->
                put(KEY_ATTRIBUTES, JSONObject(list))
            }
        }
    }?.let { JSONArray(it) }
}
