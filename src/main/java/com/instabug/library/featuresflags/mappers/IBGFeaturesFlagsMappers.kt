/*
 * Converts feature flags between model objects, JSON and database rows. A single flag becomes a
 * key/value object. A stored array of such objects becomes display strings, a flat key-to-value
 * object or a string wrapped under "expl". Cursor rows become a map from session serial to flag
 * array.
 */
package com.instabug.library.featuresflags.mappers

import com.instabug.library.featuresflags.model.IBGFeatureFlag
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor
import com.instabug.library.util.extenstions.getLong
import com.instabug.library.util.extenstions.getString
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal fun IBGFeatureFlag.asJsonObject(): JSONObject =
    JSONObject().apply {
        put("key", key)
        put("value", value)
    }

internal fun featuresFlagsAsExperiments(ffArray: JSONArray): List<String> {
    val experiments: ArrayList<String> = ArrayList()

    for (i in 0 until ffArray.length()) {
        val featureFlagObject = ffArray.optJSONObject(i)
        val key = featureFlagObject.optString("key")
        val value = featureFlagObject.optString("value")
        // For example, key "dark" with value "on" gives "dark -> on", while an empty or absent
        // value gives just "dark".
        experiments.add(key + (if (value.isEmpty()) "" else " -> ${featureFlagObject.optString("value")}"))
    }

    return experiments
}

internal fun featuresFlagsAsJson(ffArray: JSONArray): JSONObject =
    JSONObject().apply {
        for (i in 0 until ffArray.length()) {
            val item = ffArray.optJSONObject(i)
            // Duplicate keys overwrite earlier ones, so the last entry in the array wins.
            put(item.optString("key"), item.optString("value"))
        }
    }

internal fun JSONArray.toExperimentsJsonString() = JSONObject().apply {
    put("expl", this@toExperimentsJsonString)
}.toString()

@Throws(JSONException::class)
internal fun IBGCursor.toSessionsFeaturesFlags(): Map<Long, JSONArray> {
    val sessionsFlags = HashMap<Long, JSONArray>()

    while (moveToNext()) {
        val sessionSerial: Long = getLong("session_serial")
        val featuresFlags: JSONArray = JSONArray(getString("features_flags_array"))
        // A repeated serial keeps the array from its last row. The cursor is closed once rows run
        // out, and an empty cursor yields an empty map.
        sessionsFlags[sessionSerial] = featuresFlags
    }
    close()

    return sessionsFlags
}
