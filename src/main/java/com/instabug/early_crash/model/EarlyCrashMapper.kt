/*
 * Converts an EarlyCrashRecord into the JSON sent for an early crash. It copies the state items
 * whose key and value are both non-null, then adds reported_at, title, threads_details and handled
 * set to false.
 */
package com.instabug.early_crash.model

import com.instabug.library.map.Mapper
import org.json.JSONObject

internal class EarlyCrashMapper : Mapper<EarlyCrashRecord, JSONObject> {

    override fun map(from: EarlyCrashRecord): JSONObject = toJson(from)

    private fun toJson(from: EarlyCrashRecord): JSONObject {
        return JSONObject().apply {
            from.state?.earlyStateItems?.forEach {
                if (it.key != null && it.value != null) put(it.key, it.value)
            }
            // The record's own timestamp is only used when the state carries no report time.
            from.reportedAt?.takeIf { (from.state?.reportedAt ?: 0L) == 0L }
                ?.let { put(KEY_REPORTED_AT, it.toLong()) }
            // These puts run after the state items, so they overwrite any state item that has the
            // same key.
            put(KEY_TITLE, from.id)
            put(KEY_THREADS, from.message)
            put("handled", false)
        }
    }

    private val EarlyCrashRecord.reportedAt: Number?
        get() = timestamp

    companion object {
        private const val KEY_REPORTED_AT = "reported_at"
        private const val KEY_TITLE = "title"
        private const val KEY_THREADS = "threads_details"
    }
}
