/*
 * Holds one session's replay monitoring counters, flags and error strings, and converts them to
 * and from JSON. The keys are snake_case versions of the property names, and "sdk_sampled" stands
 * for isSDKSampled. The counters are mutable so a stored record can be updated in place. toJson
 * writes every field. SRAnalyticsParser.fromJson reverses it, and any key it does not find leaves
 * that field at its constructor default.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.JsonSerializable
import com.instabug.library.util.extenstions.toMutableStringSet
import org.json.JSONArray
import org.json.JSONObject

/**
 * As a data class, equality and copy() come from the constructor properties; copy() is shallow, so
 * a copy shares the same errors set.
 */
data class SRAnalytics(
    val sessionId: String,
    var ibgLogsCount: Long = 0,
    var networkLogsCount: Long = 0,
    var userStepsCount: Long = 0,
    var screenshotsMetadataCount: Long = 0,
    var screenshotsCount: Long = 0,
    var samplingDrops: Long = 0,
    var sessionStorageViolationDrops: Long = 0,
    var screenshotsStorageViolationDrops: Long = 0,
    var aggregateStorageViolation: Boolean = false,
    val errors: MutableSet<String> = mutableSetOf(),
    var isSDKSampled: Boolean = false
) : JsonSerializable {
    /**
     * Returns null instead of throwing if building the object fails; errors is written as a JSON
     * array of its strings.
     */
    override fun toJson(): JSONObject? {
        return runCatching {
            JSONObject().apply {
                put("session_id", sessionId)
                put("ibg_logs_count", ibgLogsCount)
                put("network_logs_count", networkLogsCount)
                put("user_steps_count", userStepsCount)
                put("screenshots_metadata_count", screenshotsMetadataCount)
                put("screenshots_count", screenshotsCount)
                put("sampling_drops", samplingDrops)
                put("session_storage_violation_drops", sessionStorageViolationDrops)
                put("screenshots_storage_violation_drops", screenshotsStorageViolationDrops)
                put("aggregate_storage_violation", aggregateStorageViolation)
                put("errors", JSONArray(errors))
                put("sdk_sampled", isSDKSampled)
            }
        }.getOrNull()
    }

    object SRAnalyticsParser {

        /**
         * Requires "session_id": without it session stays null, every later assignment is skipped
         * through ?., and null is returned. For example, {"ibg_logs_count": 3} yields null.
         * optLong gives 0 for a value that cannot be read as a number, so
         * {"session_id":"a","screenshots_count":"x"} parses with screenshotsCount 0.
         */
        fun fromJson(json: JSONObject): SRAnalytics? {
            return runCatching {
                var session: SRAnalytics? = null

                if (json.has("session_id")) {
                    session = SRAnalytics(sessionId = json.optString("session_id"))
                }

                if (json.has("ibg_logs_count")) {
                    session?.ibgLogsCount = json.optLong("ibg_logs_count")
                }

                if (json.has("network_logs_count")) {
                    session?.networkLogsCount = json.optLong("network_logs_count")
                }

                if (json.has("user_steps_count")) {
                    session?.userStepsCount = json.optLong("user_steps_count")
                }

                if (json.has("screenshots_metadata_count")) {
                    session?.screenshotsMetadataCount = json.optLong("screenshots_metadata_count")
                }

                if (json.has("screenshots_count")) {
                    session?.screenshotsCount = json.optLong("screenshots_count")
                }

                if (json.has("sampling_drops")) {
                    session?.samplingDrops = json.optLong("sampling_drops")
                }

                if (json.has("session_storage_violation_drops")) {
                    session?.sessionStorageViolationDrops =
                        json.optLong("session_storage_violation_drops")
                }

                if (json.has("screenshots_storage_violation_drops")) {
                    session?.screenshotsStorageViolationDrops =
                        json.optLong("screenshots_storage_violation_drops")
                }

                if (json.has("aggregate_storage_violation")) {
                    session?.aggregateStorageViolation =
                        json.optBoolean("aggregate_storage_violation")
                }

                // Has no has() check; optJSONArray is null when the key is absent or not an array,
                // and then nothing is added. Entries join the default empty set, so duplicates
                // collapse.
                json.optJSONArray("errors")?.let {
                    val errors = it.toMutableStringSet()
                    errors?.let { e -> session?.errors?.addAll(e) }
                }

                if (json.has("sdk_sampled")) {
                    session?.isSDKSampled = json.optBoolean("sdk_sampled")
                }

                // Any exception thrown while parsing turns the whole result into null.
                session
            }.getOrNull()
        }
    }

    companion object
}
