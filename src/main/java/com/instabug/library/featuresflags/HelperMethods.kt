/*
 * Renders one feature-flag JSON object as "key", or as "key -> value" when the value is present
 * and non-empty.
 */
package com.instabug.library.featuresflags

import org.json.JSONException
import org.json.JSONObject

object HelperMethods {
    @JvmStatic
    @Throws(JSONException::class)
    fun formatFeaturesFlagList(ibgFeatureFlag: JSONObject): String {
        val formatted: String = if (ibgFeatureFlag.optString("value", null).isNullOrEmpty()) {
            "${ibgFeatureFlag.get("key")}"
        } else {
            "${ibgFeatureFlag.get("key")} -> ${ibgFeatureFlag.get("value") ?: "null"}"
        }

        return formatted
    }
}
