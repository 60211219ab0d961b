/*
 * Converts SDK events to and from JSON arrays of objects with "key" and "count" fields, and drops
 * entries on read that could not come from a valid event.
 */
package com.instabug.library.diagnostics.sdkEvents.mappers

import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal object SdkEventJsonMapper {

    @Throws(JSONException::class)
    fun toJsonArray(events: List<SdkEvent>): JSONArray {
        val jsonArray = JSONArray()
        // The array keeps the list's order, and an empty list gives an empty array.
        for (event in events) {
            val eventJson = JSONObject().apply {
                put("key", event.key)
                put("count", event.count)
            }
            jsonArray.put(eventJson)
        }

        return jsonArray
    }

    // Entries without a key or with a non-positive count are skipped.
    fun fromJsonArray(jsonArray: JSONArray?): List<SdkEvent> {
        val events = mutableListOf<SdkEvent>()
        if (jsonArray == null) return events

        for (i in 0 until jsonArray.length()) {
            // getJSONObject throws JSONException when an element is not an object, so one bad
            // element stops the whole read.
            val item: JSONObject? = jsonArray.getJSONObject(i)
            var sdkEvent: SdkEvent? = null

            if (item != null) {
                val key = item.optString("key", "")
                val count = item.optInt("count", 0)

                sdkEvent = SdkEvent(key, count)

                // Missing fields fall back to "" and 0, so entries like {"count":3} or {"key":"x"}
                // are dropped here.
                if (sdkEvent.key.isBlank() || sdkEvent.count <= 0) {
                    sdkEvent = null
                }
            }
            if (sdkEvent != null) {
                events.add(sdkEvent)
            }
        }

        return events
    }
}
