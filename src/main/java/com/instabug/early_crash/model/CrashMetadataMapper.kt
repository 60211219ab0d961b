/*
 * Builds CrashMetadata from a pair of the crash JSON that was sent and the server response. The
 * crash id comes from the response body. The exception name, message and user attributes come from
 * the sent JSON. A missing response, body or id yields null, and thrown errors go to
 * getOrReportError with null as the fallback.
 */
package com.instabug.early_crash.model

import com.instabug.commons.logging.getOrReportError
import com.instabug.commons.utils.hasRateLimitedPrefix
import com.instabug.crash.models.CrashMetadata
import com.instabug.library.map.Mapper
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.util.extenstions.toMap
import org.json.JSONObject

internal class CrashMetadataMapper : Mapper<Pair<JSONObject, RequestResponse?>, CrashMetadata?> {

    override fun map(from: Pair<JSONObject, RequestResponse?>): CrashMetadata? {
        return runCatching {
            // A response body that is not a String is treated like a missing response, and map
            // returns null before any parsing.
            val responseBody = from.second?.responseBody as? String ?: return null
            val crashId = JSONObject(responseBody).getStringOrNull(KEY_ID) ?: return null
            val error = getCrashErrorObject(from)
            val errorMessage = error?.getStringOrNull(KEY_ERROR_MESSAGE)
            // For a title of {"error":{"name":"NPE"}}, exceptionName is "NPE" and errorMessage is
            // null. A missing name becomes "", but a missing message stays null.
            val exceptionName = error?.getStringOrNull(KEY_ERROR_NAME) ?: ""
            val userAttributes = from.first.extractUserAttributes()
            val isRateLimited = crashId.hasRateLimitedPrefix()
            CrashMetadata(
                id = crashId,
                exceptionName = exceptionName,
                crashType = CRASH_TYPE_VALUE,
                errorMessage = errorMessage,
                userAttributes = userAttributes,
                isRateLimited = isRateLimited
            )
        }.getOrReportError(null, "Failed to map EarlyCrash to CrashMetadata", true)
    }

    private fun getCrashErrorObject(from: Pair<JSONObject, RequestResponse?>): JSONObject? {
        val title = from.first.getStringOrNull(KEY_TITLE)
        // The title holds a JSON string of its own. A title that is not valid JSON throws here, so
        // the whole map returns the null fallback.
        return title?.let { JSONObject(it).optJSONObject(KEY_ERROR_TYPE) }
    }

    private fun JSONObject.getStringOrNull(key: String): String? {
        // getString throws for a missing key, which becomes null here. Values that are not strings
        // are converted to text.
        return runCatching { this.getString(key) }.getOrNull()
    }

    private fun JSONObject.extractUserAttributes(): Map<String, String>? {
        val attrsJson = optJSONObject(KEY_USER_ATTRIBUTES) ?: return null
        val attrs = attrsJson.toMap() ?: return null
        val sanitizedAttrs = mutableMapOf<String, String>()
        // Every value is turned into its string form, so 5 becomes "5" and true becomes "true".
        for ((key, value) in attrs) {
            sanitizedAttrs[key] = "$value"
        }
        return sanitizedAttrs
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_TITLE = "title"
        private const val KEY_ERROR_TYPE = "error"
        private const val KEY_ERROR_MESSAGE = "message"
        private const val KEY_ERROR_NAME = "name"
        private const val KEY_USER_ATTRIBUTES = "user_attributes"
        private const val CRASH_TYPE_VALUE = "Crash"
    }
}
